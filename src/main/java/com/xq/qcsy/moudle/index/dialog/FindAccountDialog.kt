/*
 * Shows account info, given as HTML, in a centered popup. The markup is first rewritten so that
 * every img tag fills the width, then loaded into a WebView that is built in code and added to the
 * container view.
 */
package com.xq.qcsy.moudle.index.dialog

import android.content.Context
import android.webkit.WebView
import com.lxj.xpopup.core.CenterPopupView
import com.qmuiteam.qmui.kotlin.onClick
import com.xq.qcsy.R
import com.xq.qcsy.databinding.DialogFindAccountBinding
import org.jsoup.Jsoup

class FindAccountDialog(context: Context, private val account_info: String) :
    CenterPopupView(context) {

    /**
     * 实现 H5 中的图片根据屏幕宽度自适应缩放的功能
     *
     * @param htmlText 返回的 H5 文本，其中可能固定了图片的宽高。
     * @return 返回处理后的文本，强制内置图片根据屏幕宽度进行相应的缩放。
     */
    private fun  scaleImagesToWidth(htmlText: String): String {
        val document = Jsoup.parse(htmlText)
        // 获取并遍历所有的 img 标签
        val images = document.getElementsByTag("img")
        if (images.size > 0) {
            for (img in images) {
                // 为 img 标签设置 style 属性来缩放图片
                img.attr("style", "width: 100%")
            }
        }
        // 返回处理后的 HTML 文本
        return document.toString()
    }
    override fun getImplLayoutId(): Int =
        R.layout.dialog_find_account

    override fun onCreate() {
        super.onCreate()

        DialogFindAccountBinding.bind(popupImplView).apply {
            val web=WebView(context)
            // The rewritten markup is shown, not account_info itself, with a null base URL and
            // utf-8 encoding.
            web.loadDataWithBaseURL(null, scaleImagesToWidth(account_info), "text/html", "utf-8", null)
            container.addView(web)

            close.onClick {
                this@FindAccountDialog.smartDismiss()
            }
        }
    }
}
