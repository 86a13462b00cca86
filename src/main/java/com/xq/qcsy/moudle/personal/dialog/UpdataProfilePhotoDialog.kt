package com.xq.qcsy.moudle.personal.dialog

import android.app.Activity
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.lxj.xpopup.core.BottomPopupView
import com.qk.plugin.customservice.GlideEngine
import com.qmuiteam.qmui.kotlin.onClick
import com.xq.qcsy.R
import com.xq.qcsy.databinding.DialogUpdataProfilePhotoBinding

/**
 * 修改头像: takes a photo or picks one picture; the result comes back to the activity's
 * onActivityResult with request code 101.
 */
class UpdataProfilePhotoDialog(private val activity: Activity) : BottomPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.dialog_updata_profile_photo

    override fun onCreate() {
        super.onCreate()
        val binding = DialogUpdataProfilePhotoBinding.bind(popupImplView)
        binding.photo.onClick {
            PictureSelector.create(activity)
                .openCamera(SelectMimeType.ofImage())
                .forResultActivity(101)
            dismiss()
        }
        binding.picture.onClick {
            PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(1)
                .isDisplayCamera(false)
                .setImageEngine(GlideEngine.getInstance())
                .forResult(101)
            dismiss()
        }
        binding.cancel.onClick {
            dismiss()
        }
    }
}
