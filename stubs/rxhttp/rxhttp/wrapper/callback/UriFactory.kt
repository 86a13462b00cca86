// Stand-in for RxHttp's rxhttp.wrapper.callback.UriFactory (not served): names the Uri a download
// is written to (insert) and the one already there for a resumed download (query).
package rxhttp.wrapper.callback

import android.content.Context
import android.net.Uri
import okhttp3.Response
import java.io.IOException

abstract class UriFactory(val context: Context) {

    @Throws(IOException::class)
    abstract fun insert(response: Response): Uri

    open fun query(): Uri? = null
}
