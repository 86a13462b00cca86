// Stand-in for RxHttp's rxhttp.wrapper.param.Param (not served): one request being put together
// (url, method, headers, parameters) and the OkHttp Request built from it.
package rxhttp.wrapper.param;

import okhttp3.Request;
import okhttp3.RequestBody;

public interface Param<P extends Param<P>> {

    P addHeader(String key, String value);

    P setAssemblyEnabled(boolean enabled);

    boolean isAssemblyEnabled();

    RequestBody getRequestBody();

    Request buildRequest();
}
