package com.xq.qcsy.param

import com.xq.qcsy.utils.GetAPKSignBlockDataUtil
import com.xq.qcsy.utils.MapUtils
import com.xq.qcsy.utils.TimeUtils
import com.xq.qcsy.utils.applicationContext
import com.xq.qcsy.utils.md5
import okhttp3.RequestBody
import rxhttp.wrapper.annotation.Param
import rxhttp.wrapper.param.FormParam
import rxhttp.wrapper.param.Method

// Salt appended when building the request signature
private const val secret = "YOUR_SIGN_SECRET"

/**
 * The annotation exposes this class as RxHttp.postEncryptForm.
 */
@Param(methodName = "postEncryptForm")
class PostEncryptFormParam(urlPath: String?) : FormParam(urlPath, Method.POST) {
    /**
     * Copies the form fields into a map and adds the timestamp, invite id, promote id and package
     * name. It builds a sign from the sorted map, then appends the four fields and the sign to the
     * form before the body is encoded.
     */
    override fun getRequestBody(): RequestBody {
        val bodyParam = bodyParam
        var params = HashMap<String, Any>()
        for (item in bodyParam.toList()) {
            params[item.key] = item.value
        }
        val timestamp = TimeUtils.getCurrentTimestamp()
        params["timestamp"] = timestamp
        params["invite_id"] = GetAPKSignBlockDataUtil.inviteId
        params["promote_id"] = GetAPKSignBlockDataUtil.promoteId
        params["package_name"] = applicationContext.packageName
        // The sign string is built before sign itself exists, so sign never signs itself. The salt
        // constant is appended after the joined pairs.
        val sign = MapUtils.sortMapByKey(params).joinToString("&") + secret
        add("timestamp", timestamp)
        // The values are read back from params so the form carries exactly what was signed.
        add("invite_id", params["invite_id"])
        add("promote_id", params["promote_id"])
        add("package_name", params["package_name"])
        // The sign is a two-step MD5: first hash the salted string, then hash that digest with the
        // salt appended again.
        add("sign", (sign.md5() + secret).md5())
        return super.getRequestBody()

    }
}
