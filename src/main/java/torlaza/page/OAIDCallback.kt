/*
 * Turns an OAID lookup result into a JSON object for a plugin callback, tagged with errCode 0 on
 * success or -1 otherwise.
 */
package torlaza.page

import com.tencent.qqmini.sdk.launcher.core.proxy.AsyncResult
import org.json.JSONObject

class OAIDCallback(private val callback: ((Any) -> Unit)?) : AsyncResult {
    override fun onReceiveResult(isSuccess: Boolean, payload: JSONObject?) {
        val callback = callback ?: return

        var result: JSONObject
        var errCode: Int

        if (isSuccess && payload != null) {
            result = payload
            errCode = 0
        } else {
            result = JSONObject()
            errCode = -1
        }

        // On success this writes into the received payload object itself.
        result.put("errCode", errCode)
        callback.invoke(result)
    }

}
