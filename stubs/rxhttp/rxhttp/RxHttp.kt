// Stand-in for the RxHttp classes that rxhttp-compiler generates (not served; written by hand): the
// factory methods, one per Param kind, and the calls that put a request together.
package rxhttp

import android.util.Log
import com.xq.qcsy.param.PostEncryptFormParam
import com.xq.qcsy.param.PostEncryptJsonParam
import okhttp3.Call
import okhttp3.Request
import rxhttp.wrapper.param.FormParam
import rxhttp.wrapper.param.JsonParam
import rxhttp.wrapper.param.Method
import rxhttp.wrapper.param.NoBodyParam
import rxhttp.wrapper.param.Param
import java.io.File
import java.util.concurrent.TimeUnit

@Suppress("UNCHECKED_CAST")
open class RxHttp<P : Param<P>, R : RxHttp<P, R>> protected constructor(val param: P) : BaseRxHttp() {

    private var connectTimeoutMillis = 0L

    fun addHeader(key: String, value: String): R {
        param.addHeader(key, value)
        return this as R
    }

    fun setAssemblyEnabled(enabled: Boolean): R {
        param.setAssemblyEnabled(enabled)
        return this as R
    }

    fun connectTimeout(connectTimeout: Long): R {
        connectTimeoutMillis = connectTimeout
        return this as R
    }

    fun buildRequest(): Request {
        // The request, and this assembly hook, are built anew on every call, whereas the library's
        // RxHttp builds its request once and reuses it.
        RxHttpPlugins.onParamAssembly(param)
        val request = param.buildRequest()
        // Logs only method and URL, where the library's debug log also shows headers and bodies.
        if (RxHttpPlugins.isDebug()) Log.d("RxHttp", "${request.method} ${request.url}")
        return request
    }

    override fun newCall(): Call {
        val request = buildRequest()
        var okClient = RxHttpPlugins.getOkHttpClient()
        if (connectTimeoutMillis > 0) {
            okClient = okClient.newBuilder()
                .connectTimeout(connectTimeoutMillis, TimeUnit.MILLISECONDS)
                .build()
        }
        return okClient.newCall(request)
    }

    companion object {
        @JvmStatic
        fun get(url: String): RxHttpNoBodyParam = RxHttpNoBodyParam(NoBodyParam(url, Method.GET))

        @JvmStatic
        fun postForm(url: String): RxHttpFormParam = RxHttpFormParam(FormParam(url, Method.POST))

        @JvmStatic
        fun postJson(url: String): RxHttpJsonParam = RxHttpJsonParam(JsonParam(url, Method.POST))

        @JvmStatic
        fun postEncryptForm(url: String): RxHttpFormParam = RxHttpFormParam(PostEncryptFormParam(url))

        @JvmStatic
        fun postEncryptJson(url: String): RxHttpJsonParam = RxHttpJsonParam(PostEncryptJsonParam(url))
    }
}

open class RxHttpNoBodyParam(param: NoBodyParam) : RxHttp<NoBodyParam, RxHttpNoBodyParam>(param)

open class RxHttpFormParam(param: FormParam) : RxHttp<FormParam, RxHttpFormParam>(param) {

    fun add(key: String, value: Any?): RxHttpFormParam {
        param.add(key, value)
        return this
    }

    fun addFile(key: String, file: File): RxHttpFormParam {
        param.addFile(key, file)
        return this
    }
}

open class RxHttpJsonParam(param: JsonParam) : RxHttp<JsonParam, RxHttpJsonParam>(param) {

    fun add(key: String, value: Any?): RxHttpJsonParam {
        param.add(key, value)
        return this
    }

    fun addAll(jsonObject: String): RxHttpJsonParam {
        param.addAll(jsonObject)
        return this
    }
}
