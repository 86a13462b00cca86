/*
 * Shows recharge notes in a centered popup, with text built at creation and a close view that
 * calls smartDismiss().
 */
package com.xq.qcsy.moudle.index.dialog

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.qmuiteam.qmui.kotlin.onClick
import com.xq.qcsy.R
import com.xq.qcsy.databinding.DialogRechargeDescBinding

class DescDialog(context: Context) :
    CenterPopupView(context) {
    override fun getImplLayoutId(): Int =
        R.layout.dialog_recharge_desc

    override fun onCreate() {
        super.onCreate()

        DialogRechargeDescBinding.bind(popupImplView).apply {
            // The app_name string resource is put in front of the fixed sentence, so the text
            // follows whatever name the resources give.
            content.text =
                "${
                    resources.getString(
                        R.string.app_name
                    )
                }客服会优先处理备注清晰的订单哦！您可以参考以下填写："
            close.onClick {
                this@DescDialog.smartDismiss()
            }
        }
    }
}
