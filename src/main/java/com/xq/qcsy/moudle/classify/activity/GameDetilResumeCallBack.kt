/*
 * Popup callback for the game detail screen. It returns false from onBackPressed, and dismissing
 * the popup reloads the coupon list in the activity's lifecycle scope.
 */
package com.xq.qcsy.moudle.classify.activity

import androidx.lifecycle.lifecycleScope
import com.lxj.xpopup.core.BasePopupView
import com.xq.qcsy.myinterface.XPopupAbstractCallBack
import kotlinx.coroutines.launch

class GameDetilResumeCallBack(
    private val activity: GameDetilActivity
) : XPopupAbstractCallBack() {

    override fun onBackPressed(view: BasePopupView?): Boolean {
        return false
    }

    override fun onDismiss(view: BasePopupView?) {
        activity.lifecycleScope.launch {
            activity.loadCouponList()
        }
    }
}
