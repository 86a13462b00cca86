/*
 * Centered popup that reuses the loading layout. It spins loadingIcon with roate_loading and
 * closes itself when that animation ends. As a result, how long it stays on screen is set by the
 * animation resource, not by any timer here.
 */
package com.xq.qcsy.moudle.classify.dialog

import android.content.Context
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.lxj.xpopup.core.CenterPopupView
import com.xq.qcsy.R
import com.xq.qcsy.databinding.DialogLoadingBinding

class UnLockDiscountDialog(context: Context) : CenterPopupView(context) {
    private lateinit var binding: DialogLoadingBinding
    override fun onCreate() {
        super.onCreate()
        binding = DialogLoadingBinding.bind(popupImplView)
        // Loads a new Animation instance each time the popup is created.
        val loading = AnimationUtils.loadAnimation(context, R.anim.roate_loading) //加载动画资源文件
        binding.loadingIcon.startAnimation(loading) //给组件绑定动画

        // The listener is attached in the same onCreate call as startAnimation. Animation
        // callbacks arrive during later drawing, so the end event is still caught.
        loading.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(p0: Animation?) {
                // dismiss() is called only when roate_loading ends. If that animation repeats forever,
                // this is never reached.
                dismiss()
            }

            // Nothing happens when the animation starts or repeats.
            override fun onAnimationStart(p0: Animation?) {
            }


            override fun onAnimationRepeat(p0: Animation?) {
            }

        })
    }

    override fun getImplLayoutId() = R.layout.dialog_loading
}
