/*
 * Shows a centered XPopup whose image, loaded from Img with Glide, works as a link: a tap opens a
 * screen picked by type, passes value along and closes the popup, while the close view closes it
 * through smartDismiss().
 */
package com.xq.qcsy.moudle.index.dialog

import android.content.Context
import com.bumptech.glide.Glide
import com.lxj.xpopup.core.CenterPopupView
import com.qmuiteam.qmui.kotlin.onClick
import com.xq.qcsy.R
import com.xq.qcsy.databinding.DialogChapinBinding
import com.xq.qcsy.moudle.classify.activity.GameDetilActivity
import com.xq.qcsy.moudle.index.activity.TopicActivity
import com.xq.qcsy.moudle.public_.activity.WebviewActivity
import com.xq.qcsy.utils.ActivityCollector

class ChaPinDialog(private val type: Int, private val value: String, private val value_text: String, private val Img: String, context: Context) :
    CenterPopupView(context) {
    override fun getImplLayoutId(): Int =
        R.layout.dialog_chapin

    override fun onCreate() {
        super.onCreate()

        DialogChapinBinding.bind(popupImplView).apply {

            Glide.with(context).load(Img).into(img)
            img.onClick {
                // Type 1 opens WebviewActivity with value as url and value_text as title, and
                // value_text is read only here. Types 2 and 3 pass value as id to
                // GameDetilActivity or TopicActivity. Any other number opens nothing.
                when (type) {
                    1 -> ActivityCollector.startActivityWithExtras(context, WebviewActivity::class.java, "url", value, "title", value_text)
                    2 -> ActivityCollector.startActivityWithExtras(context, GameDetilActivity::class.java, "id", value)
                    3 -> ActivityCollector.startActivityWithExtras(context, TopicActivity::class.java, "id", value)
                }
                // This runs after every type, including unmatched ones, so each tap on the image
                // ends with dismiss().
                this@ChaPinDialog.dismiss()
            }
            close.onClick {
                this@ChaPinDialog.smartDismiss()
            }

        }
    }
}
