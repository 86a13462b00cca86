/*
 * Shows a centered popup with close and recharge buttons; recharge closes the popup and opens
 * WalletActivity through ActivityCollector. SelectPayTypeDialog opens it when order creation fails
 * with error code 10005.
 */
package com.xq.qcsy.moudle.index.dialog

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.qmuiteam.qmui.kotlin.onClick
import com.xq.qcsy.R
import com.xq.qcsy.databinding.DialogWalletBinding
import com.xq.qcsy.moudle.personal.activity.WalletActivity
import com.xq.qcsy.utils.ActivityCollector

class WalletDialog(context: Context) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.dialog_wallet
    override fun onCreate() {
        super.onCreate()
        val viewBind = DialogWalletBinding.bind(popupImplView)
        // Close uses smartDismiss, while recharge calls dismiss directly.
        viewBind.closeButton.onClick {
            smartDismiss()
        }
        viewBind.rechargeButton.onClick {
            // dismiss() runs before WalletActivity is started.
            dismiss()
            ActivityCollector.startActivityWithExtras(
                context, WalletActivity::class.java)
        }
    }
}
