/*
 * Confirm-or-cancel popup that records the user's choice in ConfigUtils.shown, true for enter and
 * false for concel, and dismisses itself either way. It makes no permission request of its own.
 */
package com.xq.qcsy.moudle.public_.dialog

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.qmuiteam.qmui.kotlin.onClick
import com.xq.qcsy.R
import com.xq.qcsy.config.ConfigUtils
import com.xq.qcsy.databinding.DialogPermssionConfirmBinding

class PermissionConfirmDialog (context: Context):CenterPopupView(context) {


    override fun getImplLayoutId(): Int = R.layout.dialog_permssion_confirm


    override fun onCreate() {
        super.onCreate()
        var binding = DialogPermssionConfirmBinding.bind(popupImplView)

        binding.enter.onClick {
            ConfigUtils.shown = true
            dismiss()
        }
        binding.concel.onClick {
            ConfigUtils.shown = false
            dismiss()
        }
    }
}
