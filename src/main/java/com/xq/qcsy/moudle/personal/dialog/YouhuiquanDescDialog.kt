package com.xq.qcsy.moudle.personal.dialog

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.qmuiteam.qmui.kotlin.onClick
import com.xq.qcsy.R
import com.xq.qcsy.databinding.DialogYouhuiquanDescBinding

/**
 * 优惠券使用说明: type, platform, game and validity of one coupon.
 */
class YouhuiquanDescDialog(
    private val typeText: String,
    private val gamePlatform: String,
    private val gameApp: String,
    private val validText: String,
    context: Context
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_youhuiquan_desc

    override fun onCreate() {
        super.onCreate()
        val binding = DialogYouhuiquanDescBinding.bind(popupImplView)
        binding.typeText.text = typeText
        binding.platformText.text = gamePlatform
        binding.gameText.text = gameApp
        binding.timeText.text = validText
        binding.closeButton.onClick {
            dismiss()
        }
    }
}
