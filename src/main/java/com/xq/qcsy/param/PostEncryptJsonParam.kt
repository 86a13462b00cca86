/*
 * Signs JSON POST requests and exposes them as RxHttp.postEncryptJson, the call ShareDialog makes.
 * With no body, it builds a fresh map of the timestamp, invite id, promote id and package name.
 * With a body, it puts those same four fields into the existing map. Either way, the map is
 * flattened and joined with '&' before the salt is appended. The result is hashed twice with MD5
 * into sign, and the whole map is sent as a UTF-8 JSON body.
 */
package com.xq.qcsy.param

import com.xq.qcsy.utils.GetAPKSignBlockDataUtil
import com.xq.qcsy.utils.LogUtils
import com.xq.qcsy.utils.MapUtils
import com.xq.qcsy.utils.TimeUtils
import com.xq.qcsy.utils.applicationContext
import com.xq.qcsy.utils.md5
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import rxhttp.wrapper.annotation.Param
import rxhttp.wrapper.param.JsonParam
import rxhttp.wrapper.param.Method
import rxhttp.wrapper.utils.GsonUtil

// Salt appended when building the request signature
private const val secret = "YOUR_SIGN_SECRET"

@Param(methodName = "postEncryptJson")
class PostEncryptJsonParam(urlPath: String?) : JsonParam(urlPath, Method.POST) {

    /**
     * This content type is used for every body the class returns.
     */
    private val MEDIA_TYPE_JSON: MediaType = "application/json; charset=utf-8".toMediaType()

    override fun getRequestBody(): RequestBody {
        var bodyParam = bodyParam

        var params: String
        // The null branch keeps the request signed even when the caller added no JSON fields.
        if (bodyParam == null) {
            var paramsMap = HashMap<String, Any>()
            val timestamp = TimeUtils.getCurrentTimestamp()
            paramsMap["timestamp"] = timestamp
            paramsMap["invite_id"] = GetAPKSignBlockDataUtil.inviteId
            paramsMap["promote_id"] = GetAPKSignBlockDataUtil.promoteId
            paramsMap["package_name"] = applicationContext.packageName
            // The sign is computed before it is stored, so it is not part of its own input.
            val sign = MapUtils.flattenNestedMap(paramsMap).joinToString("&") + secret
            LogUtils.logError("empty_params_arr", sign.removeSuffix(secret))
            paramsMap["sign"] = (sign.md5() + secret).md5()
            params = GsonUtil.toJson(paramsMap)
            LogUtils.logError("empty_params", params)
        } else {
            val timestamp = TimeUtils.getCurrentTimestamp()
            // These puts change the caller's body map, so the four fields appear in the sent JSON
            // as well as in the signed string.
            bodyParam.put("timestamp", timestamp)
            bodyParam.put("invite_id", GetAPKSignBlockDataUtil.inviteId)
            bodyParam.put("promote_id", GetAPKSignBlockDataUtil.promoteId)
            bodyParam.put("package_name", applicationContext.packageName)
            LogUtils.logError("map", MapUtils.flattenNestedMap(bodyParam).joinToString("&"))
            val sign = MapUtils.flattenNestedMap(bodyParam).joinToString("&") + secret
            LogUtils.logError("sign_str", sign.removeSuffix(secret))
            // The same double hash as the empty branch: MD5 of the salted string, then MD5 of that
            // digest with the salt appended again.
            bodyParam.put(
                "sign",
                (sign.md5() + secret).md5()
            )
            LogUtils.logError("params_str", sign.md5())
            LogUtils.logError("params", sign.removeSuffix(secret))
            LogUtils.logError("param1", sign.md5())
            LogUtils.logError("param2", (sign.md5() + secret).md5())
            params = GsonUtil.toJson(bodyParam)
            LogUtils.logError("params", params)
        }

        // In both branches, params holds the serialized map with sign already included.
        return RequestBody.create(MEDIA_TYPE_JSON, params)

    }
}
