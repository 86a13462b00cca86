// Stand-in for the BaseRxHttp class and the CallFactory extensions that RxHttp generates or ships
// (com.github.liujingxing.rxhttp, not served; written by hand): run the request on OkHttp and parse
// the answer, as an Await, a Flow (results arrive on the collector's dispatcher) or an Observable
// (subscribed on the IO scheduler).
package rxhttp

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import com.xq.qcsy.parser.ResponseParser
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.parse.Parser
import rxhttp.wrapper.parse.TypeParser
import rxhttp.wrapper.utils.Converter
import java.io.IOException
import java.lang.reflect.Type
import kotlin.coroutines.resumeWithException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

abstract class BaseRxHttp {

    abstract fun newCall(): Call

    fun <T : Any> toObservable(type: Type): Observable<T> = toObservable(classParser(type))

    fun <T : Any> asClass(type: Class<T>): Observable<T> = toObservable(type)

    /**
     * Disposing the Observable does not cancel the OkHttp call here, as fromCallable runs it to
     * the end; the library's Observable cancels the call on dispose.
     */
    private fun <T : Any> toObservable(parser: Parser<T>): Observable<T> =
        Observable.fromCallable { newCall().execute().use { parser.onParse(it) } }
            .subscribeOn(Schedulers.io())

    companion object {
        @JvmStatic
        fun <T> wrapResponseParser(type: Type): Parser<T> = ResponseParser(type)
    }
}

@PublishedApi
internal fun <T> classParser(type: Type): Parser<T> = object : TypeParser<T>(type) {
    override fun onParse(response: Response): T = Converter.convert(response, types[0])
}

@OptIn(ExperimentalStdlibApi::class)
@PublishedApi
internal inline fun <reified T> javaTypeOf(): Type = typeOf<T>().javaType

fun <T> BaseRxHttp.toAwait(parser: Parser<T>): Await<T> = object : Await<T> {
    override suspend fun await(): T = newCall().await(parser)
}

inline fun <reified T> BaseRxHttp.toAwait(): Await<T> = toAwait(classParser<T>(javaTypeOf<T>()))

inline fun <reified T> BaseRxHttp.toAwaitResponse(): Await<T> =
    toAwait(BaseRxHttp.wrapResponseParser<T>(javaTypeOf<T>()))

inline fun <reified T> BaseRxHttp.toFlow(): Flow<T> = toFlow(toAwait<T>())

inline fun <reified T> BaseRxHttp.toFlowResponse(): Flow<T> = toFlow(toAwaitResponse<T>())

fun <T> toFlow(await: Await<T>): Flow<T> = await.asFlow()

fun <T> Await<T>.asFlow(): Flow<T> = flow { emit(await()) }

inline fun <reified T : Any> BaseRxHttp.toObservable(): Observable<T> = toObservable(javaTypeOf<T>())

inline fun <reified T : Any> BaseRxHttp.asClass(): Observable<T> = toObservable(javaTypeOf<T>())

private suspend fun <T> Call.await(parser: Parser<T>): T = suspendCancellableCoroutine { continuation ->
    continuation.invokeOnCancellation { cancel() }
    enqueue(object : Callback {
        override fun onFailure(call: Call, e: IOException) {
            continuation.resumeWithException(e)
        }

        override fun onResponse(call: Call, response: Response) {
            continuation.resumeWith(runCatching { response.use { parser.onParse(it) } })
        }
    })
}
