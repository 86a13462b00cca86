/*
 * Runs on the UI thread once an agreement query returns, and decides whether the player must sign
 * before the game goes on. A successful query for a compulsory, unsigned agreement with text
 * builds a non-cancelable dialog whose text carries link spans. Pressing agree asks the channel
 * proxy to sign, and SignResultListener finishes the flow. Any other successful result is stored
 * as accepted and the callback runs at once. A failed query calls the callback without storing
 * anything.
 */
package user.agreement

import android.content.DialogInterface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.widget.TextView
import com.tencent.qqmini.minigame.R
import com.tencent.qqmini.sdk.core.proxy.ProxyManager
import com.tencent.qqmini.sdk.launcher.AppLoaderFactory
import com.tencent.qqmini.sdk.launcher.core.proxy.ChannelProxy
import com.tencent.qqmini.sdk.launcher.log.QMLog
import app.task.CustomLinkMovement
import app.task.LinkClickableSpan
import app.task.LinkInfo
import user.agreement.UserAgreementManager.TAG
import qm_m.qm_a.qm_b.qm_c.qm_k.qm_f.DialogBuilder

class AgreementDialogTask(
    val params: UserAgreementResultHandler,
    val isSuccess: Boolean,
    val agreementData: UserAgreementData?
) : Runnable {
    override fun run() {
        val data = agreementData
        var isShow = false
        if (isSuccess && data != null) {
            if (data.isCompulsory && !data.isSigned) {
                isShow = true
            }
            QMLog.d(TAG, "requestUserAgreement callback, isSucc:$isSuccess,isShow:$isShow")
            // An agreement that should be shown but has empty text falls to the else branch and is
            // stored as accepted, the same as one that needs no signing.
            if (isShow && !TextUtils.isEmpty(data.text)) {
                val activity = params.activity
                // The agree action signs data.version, and the dialog stays open until
                // SignResultListener sees success.
                val f: (DialogInterface) -> Unit = { di ->
                    ProxyManager.get(ChannelProxy::class.java)
                        .signMiniGameUserAgreement(
                            params.appId,
                            data.version,
                            SignResultListener(di, params.appId, params.callback, activity)
                        )
                }
                if (!(activity.isDestroyed || activity.isFinishing)) {
                    val agreementContent = data.text
                    val linkList = ArrayList<LinkInfo>()
                    for (link in data.linkInfos) {
                        linkList.add(LinkInfo(link.linkText, link.url))
                    }
                    val spannable = SpannableString(agreementContent)
                    for (link in linkList) {
                        // Every occurrence of each link text gets its own span: after a match at
                        // index i the search resumes at i + 1, so a phrase that appears twice gets
                        // two spans.
                        var index = agreementContent.indexOf(link.text)
                        while (index >= 0 && index < agreementContent.length) {
                            val span = LinkClickableSpan(activity, link, true, null)
                            spannable.setSpan(span, index, index + link.text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            val stringBuilder = link.text
                            index = agreementContent.indexOf(stringBuilder, index + 1)
                        }
                    }
                    // The dialog receives the plain string here, and the styled spannable is set
                    // on its text view below so the spans are kept.
                    val dialog = DialogBuilder.createDialog(
                        activity,
                        230,
                        data.title,
                        spannable.toString(),
                        R.string.mini_sdk_disagree,
                        R.string.mini_sdk_agree,
                        DialogClickListener(f),
                        DisagreeClickListener(activity)
                    )
                    if (dialog != null) {
                        val textView = dialog.findViewById<TextView>(R.id.dialogText)
                        textView?.text = spannable
                        textView?.isClickable = true
                        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the text is drawn at 13 dp.
                        textView?.setTextSize(1, 13f)
                        // Without a link-aware movement method the spans would not receive taps.
                        textView?.movementMethod = CustomLinkMovement.instance
                        // Because the dialog is not cancelable, back presses and outside taps
                        // cannot skip the agreement, and only the two buttons close it.
                        dialog.setCancelable(false)
                        dialog.show()
                    }
                }
            } else {
                QMLog.d(TAG, "ua dialog no show,enter game")
                val appid = params.appId
                val miniAppProxy = params.proxy
                val account = miniAppProxy.account
                val factory = AppLoaderFactory.g()
                val sharedPreferences = factory.context.getSharedPreferences("minigame_user_agreement", 0)
                // The key has the form ua_<account>_<appId>, so account 1001 and appid abc give
                // ua_1001_abc, and the next checkUserAgreement takes the signed path.
                sharedPreferences.edit().putBoolean("ua_" + account + "_" + appid, true).apply()
                params.callback()
            }
        } else {
            params.callback()
            QMLog.d(TAG, "request faile,enter game")
        }
    }
}
