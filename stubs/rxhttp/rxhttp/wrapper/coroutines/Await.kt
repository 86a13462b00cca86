// Stand-in for RxHttp's rxhttp.wrapper.coroutines.Await (not served): a request whose result is
// awaited in a coroutine.
package rxhttp.wrapper.coroutines

interface Await<T> {

    suspend fun await(): T
}
