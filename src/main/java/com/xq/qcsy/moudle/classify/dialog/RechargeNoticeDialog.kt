/*
 * Centered popup showing a recharge notice. Its first line contains the app name taken from
 * resources. The enter button closes the popup and opens QuickRechargeActivity.
 */
package com.xq.qcsy.moudle.classify.dialog

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.qmuiteam.qmui.kotlin.onClick
import com.xq.qcsy.R
import com.xq.qcsy.databinding.DialogRechargeNoticeBinding
import com.xq.qcsy.moudle.index.activity.QuickRechargeActivity
import com.xq.qcsy.utils.ActivityCollector

class RechargeNoticeDialog(context: Context) : CenterPopupView(context) {
    private lateinit var binding: DialogRechargeNoticeBinding

    override fun onCreate() {
        super.onCreate()
        binding = DialogRechargeNoticeBinding.bind(popupImplView)
        // Reads the app name from R.string.app_name at runtime and places it inside fixed text, so
        // the notice follows the app's label.
        val content = "1、游戏折扣是" + resources.getString(R.string.app_name) + "平台为用户争取的专属福利，严禁以任何形式外泄；"
        binding.content.text = content
        // The handler is the popup's only action, and it both closes the notice and moves on to
        // recharging.
        binding.enter.onClick {
            // dismiss() is called before QuickRechargeActivity is started from the dialog's context.
            dismiss()
            ActivityCollector.startActivityWithExtras(context,QuickRechargeActivity::class.java)
        }
    }

    override fun getImplLayoutId() = R.layout.dialog_recharge_notice
}
