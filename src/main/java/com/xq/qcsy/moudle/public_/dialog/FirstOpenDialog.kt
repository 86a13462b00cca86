/*
 * Shows the first-launch agreement popup: an HTML notice whose links open the agreement screen,
 * plus two permission lines built from the app name. Declining reports a refused policy grant to
 * the Umeng SDK and ends the process. Accepting reports consent and sets ConfigUtils.ready before
 * dismissing. linkifyHtml and setLinkClickable turn every URLSpan into a ClickableSpan, so taps
 * route to XieyiActivity inside the app instead of to a browser.
 */
package com.xq.qcsy.moudle.public_.dialog

import android.content.Context
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import com.lxj.xpopup.core.CenterPopupView
import com.qmuiteam.qmui.kotlin.onClick
import com.umeng.commonsdk.UMConfigure
import com.xq.qcsy.R
import com.xq.qcsy.config.ConfigUtils
import com.xq.qcsy.databinding.DialogFirstOpenBinding
import com.xq.qcsy.moudle.login.XieyiActivity
import com.xq.qcsy.utils.ActivityCollector
import com.xq.qcsy.utils.LogUtils
import kotlin.system.exitProcess

class FirstOpenDialog(context: Context):CenterPopupView(context) {


    override fun getImplLayoutId(): Int = R.layout.dialog_first_open
    // 解析HTML并添加点击事件
    fun linkifyHtml(html: String): CharSequence {
        val spanned = Html.fromHtml(html)
        val spannable = SpannableStringBuilder(spanned)


        // Collects every anchor span over the whole converted text; text with no links comes back
        // unchanged in a builder.
        val urls = spannable.getSpans(0, spanned.length, URLSpan::class.java)
        for (span in urls) {

            setLinkClickable(spannable, span)
            LogUtils.logErrorMessage("eeeee")
        }

        return spannable
    }

    fun setLinkClickable(spannable: SpannableStringBuilder, span: URLSpan) {
        // Start, end and flags are read before removeSpan, because after removal the span no
        // longer has a position in the builder.
        val start = spannable.getSpanStart(span)
        val end = spannable.getSpanEnd(span)
        val flags = spannable.getSpanFlags(span)

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                // 这里处理你的点击事件
                val url = span.url

                // A URL containing this substring opens XieyiActivity with type register. Every
                // other link, here the second one, opens it with type privacy.
                if(url.contains("baidu")){


                    ActivityCollector.startActivityWithExtras(
                        context, XieyiActivity::class.java, "type", "register"
                    )

                }else{

                    ActivityCollector.startActivityWithExtras(
                        context, XieyiActivity::class.java, "type", "privacy"
                    )
                }

                LogUtils.logError("url","URL-click:"+span.url)
            }

            override fun updateDrawState(ds: TextPaint) {
                // Replaces the default link look with R.color.color_3685F7 and an underline.
                ds.color = resources.getColor(R.color.color_3685F7)
                ds.isUnderlineText = true
            }
        }

        // The old URLSpan is removed first so only the ClickableSpan handles the tap, and the same
        // flags keep the span behaving as before on edits.
        spannable.removeSpan(span)
        spannable.setSpan(clickableSpan, start, end, flags)
    }

    override fun onCreate() {
        super.onCreate()

        val contract = DialogFirstOpenBinding.bind(popupImplView)
        contract.content.text = linkifyHtml("请您务必审慎阅读、充分理解<a href='https:www.baidu.com'>《服务协议》</a>和<a href='https:www.google.com'>《隐私协议》</a>各条款内容，包括但不限于：为 了向您提供内容分享和安全风控，我们可能需要收集、使用、储存个人信息（非强制获取，若无权限则可能导致部分功能无法正常使用点击同意按钮代表您已经同意签署协议和以下约定。")
        contract.content.movementMethod = LinkMovementMethod.getInstance() // 启用链接点击事项

        contract.storageTip.text = "1、允许" + resources.getString(R.string.app_name) + "申请存储空间权限，用于下载和安装游戏；"
        contract.deviceTip.text = "2、允许" + resources.getString(R.string.app_name) + "申请设备信息权限，用于屏幕适配、设备识别和安全风控。"
        contract.concel.onClick {
            //退出 并不初始化友盟
            UMConfigure.submitPolicyGrantResult(context, false);
            dismiss()
            // exitProcess(0) stops the whole app right after the dismiss, so nothing past this
            // dialog runs once the user declines.
            exitProcess(0)
        }
        contract.enter.onClick {

            //同意 并初始化友盟
            UMConfigure.submitPolicyGrantResult(context, true);

            // ready becomes true only through this button in this file, after the grant has been
            // submitted.
            ConfigUtils.ready = true
            dismiss()
        }
    }
}
