// Stand-in for RxHttp's rxhttp.wrapper.utils.Converter (not served): reads a response body into a
// type with GsonUtil.
package rxhttp.wrapper.utils

import com.google.gson.reflect.TypeToken
import okhttp3.Response
import java.io.IOException
import java.lang.reflect.Type

object Converter {

    @JvmStatic
    fun <R> convertTo(response: Response, rawType: Type, vararg types: Type): R =
        convert(response, TypeToken.getParameterized(rawType, *types).type)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <R> convert(response: Response, type: Type): R {
        if (!response.isSuccessful) throw IOException("HTTP ${response.code} ${response.request.url}")
        val body = response.body!!.string()
        return if (type == String::class.java) body as R else GsonUtil.fromJson(body, type)
    }
}
