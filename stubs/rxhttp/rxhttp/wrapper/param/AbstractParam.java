// Stand-in for RxHttp's rxhttp.wrapper.param.AbstractParam (not served): url, method, headers and
// the assembly switch shared by every Param; builds the OkHttp Request.
package rxhttp.wrapper.param;

import okhttp3.Headers;
import okhttp3.Request;

@SuppressWarnings("unchecked")
public abstract class AbstractParam<P extends Param<P>> implements Param<P> {

    private final String url;
    private final Method method;
    private final Headers.Builder headersBuilder = new Headers.Builder();
    private boolean isAssemblyEnabled = true;

    public AbstractParam(String url, Method method) {
        this.url = url;
        this.method = method;
    }

    @Override
    public P addHeader(String key, String value) {
        headersBuilder.add(key, value);
        return (P) this;
    }

    @Override
    public P setAssemblyEnabled(boolean enabled) {
        isAssemblyEnabled = enabled;
        return (P) this;
    }

    @Override
    public boolean isAssemblyEnabled() {
        return isAssemblyEnabled;
    }

    /**
     * Builds from the url exactly as given, because this stub keeps no query parameters, tag or
     * cache setting, unlike RxHttp's AbstractParam.
     */
    @Override
    public Request buildRequest() {
        return new Request.Builder()
            .url(url)
            .method(method.name(), getRequestBody())
            .headers(headersBuilder.build())
            .build();
    }
}
