/*
 * Shows the first VIP offer in a centered popup. Tapping the main view sends a user with a
 * non-empty stored token to FirstVipActivity and anyone else to one-key login, and the close view
 * only dismisses.
 */
package com.xq.qcsy.moudle.index.dialog

import android.app.Activity
import com.lxj.xpopup.core.CenterPopupView
import com.qmuiteam.qmui.kotlin.onClick
import com.xq.qcsy.R
import com.xq.qcsy.databinding.DialogFirstVipBinding
import com.xq.qcsy.moudle.index.activity.FirstVipActivity
import com.xq.qcsy.utils.ActivityCollector
import com.xq.qcsy.utils.OneKeyInitUtils
import com.xq.qcsy.utils.getPrefString

class FirstVipDialog(private val activity: Activity) :
    CenterPopupView(activity) {
    override fun getImplLayoutId(): Int =
        R.layout.dialog_first_vip

    override fun onCreate() {
        super.onCreate()
        DialogFirstVipBinding.bind(popupImplView).apply {
            main.onClick {
                //判断是否登录
                val token = getPrefString("token")
                // The token is read with getPrefString under the key token. An empty value counts
                // as not logged in, so one-key login is started with this activity.
                if (token.isNotEmpty()) {
                    ActivityCollector.startActivityWithExtras(activity,
                        FirstVipActivity::class.java)
                } else {
                    OneKeyInitUtils.startOneKeyLogin(activity)
                }
                // dismiss() runs on both branches, whether or not a token was found.
                this@FirstVipDialog.dismiss()
            }
            close.onClick {
                this@FirstVipDialog.dismiss()
            }
        }
    }
}
