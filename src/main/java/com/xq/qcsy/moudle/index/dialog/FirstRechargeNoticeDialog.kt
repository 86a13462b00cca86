package com.xq.qcsy.moudle.index.dialog

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.qmuiteam.qmui.kotlin.onClick
import com.xq.qcsy.R
import com.xq.qcsy.databinding.DialogRechargeFirstNoticeBinding
import com.xq.qcsy.utils.ActivityCollector

class FirstRechargeNoticeDialog(context: Context) :
    CenterPopupView(context) {
    override fun getImplLayoutId(): Int =
        R.layout.dialog_recharge_first_notice

    override fun onCreate() {
        super.onCreate()
        DialogRechargeFirstNoticeBinding.bind(popupImplView).apply {
            // The recharge button only calls smartDismiss() and opens no screen itself.
            recharge.onClick {
                this@FirstRechargeNoticeDialog.smartDismiss()
            }
            kefu.onClick {
                // The customer entry is started before smartDismiss(), while the popup is still showing.
                ActivityCollector.openCustomerEntry(context)
                this@FirstRechargeNoticeDialog.smartDismiss()
            }
        }
    }
}
