/*
 * Centered popup that shows the caller's desc text and a button that opens the customer service
 * entry.
 */
package com.xq.qcsy.moudle.classify.dialog

import android.app.Activity
import com.lxj.xpopup.core.CenterPopupView
import com.qmuiteam.qmui.kotlin.onClick
import com.xq.qcsy.R
import com.xq.qcsy.databinding.DialogErrorDiscountBinding
import com.xq.qcsy.utils.ActivityCollector

class ErrorDiscountDialog(
    context: Activity,
    val desc: String
) : CenterPopupView(context) {

    /**
     * Assigned in onCreate from popupImplView, before desc is shown or the click handler is set.
     */
    private lateinit var binding: DialogErrorDiscountBinding

    override fun onCreate() {
        super.onCreate()
        binding = DialogErrorDiscountBinding.bind(popupImplView)
        binding.desc.text  = desc
        binding.kefu.onClick {
            // The customer entry is opened through the dialog's context before smartDismiss() is called.
            ActivityCollector.openCustomerEntry(context)
            smartDismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_error_discount
    }
}
