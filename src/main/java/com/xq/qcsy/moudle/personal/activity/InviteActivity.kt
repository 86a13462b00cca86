/*
 * Activity whose only work is handing BaseActivity a binding inflated from the invite image
 * layout.
 */
package com.xq.qcsy.moudle.personal.activity

import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.databinding.ActivityInviteImgBinding

class InviteActivity : BaseActivity<ActivityInviteImgBinding>() {

    override fun getViewBinding(): ActivityInviteImgBinding {
        return ActivityInviteImgBinding.inflate(layoutInflater)
    }
}
