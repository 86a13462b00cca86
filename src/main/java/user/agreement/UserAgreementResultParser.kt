/*
 * Turns the JSON reply of the agreement query into UserAgreementData and forwards it to the
 * wrapped callback, which is either the dialog handler or the update check. Missing fields fall
 * back to the opt defaults of false or an empty string, so a sparse reply still yields data.
 */
package user.agreement

import com.tencent.qqmini.sdk.launcher.core.proxy.AsyncResult
import com.tencent.qqmini.sdk.launcher.log.QMLog
import org.json.JSONObject

class UserAgreementResultParser(
    private val callback: ((Boolean, UserAgreementData?) -> Unit)?
) : AsyncResult {
    override fun onReceiveResult(isSuccess: Boolean, result: JSONObject?) {
        if (isSuccess && result != null) {
            val isCompulsory = result.optBoolean("is_compulsory")
            val appId = result.optString("appid")
            val version = result.optString("version")
            val isSigned = result.optBoolean("isSigned")
            val title = result.optString("title")
            val text = result.optString("text")
            // A missing links array gives an empty list, so no spans are added.
            val links = result.optJSONArray("links")
            val linkInfos = ArrayList<UserAgreementLink>()
            if (links != null) {
                val count = links.length()
                for (i in 0 until count) {
                    val linkObj = links.optJSONObject(i)
                    val linkText = linkObj.optString("linkText")
                    val url = linkObj.optString("url")
                    linkInfos.add(UserAgreementLink(linkText, url))
                }
            }
            val data = UserAgreementData(isCompulsory, appId, version, isSigned, title, text, linkInfos)
            this.callback?.invoke(isSuccess, data)
        } else {
            // A failure or a null body is reported as (false, null), and AgreementDialogTask
            // handles that by starting the game without storing a flag.
            this.callback?.invoke(false, null)
            QMLog.w(UserAgreementManager.TAG, "requestUserAgreement fail isSuccess:$isSuccess")
        }
    }
}
