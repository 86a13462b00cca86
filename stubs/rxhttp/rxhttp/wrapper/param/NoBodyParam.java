// Stand-in for RxHttp's rxhttp.wrapper.param.NoBodyParam (not served): a request without body.
package rxhttp.wrapper.param;

import okhttp3.RequestBody;

public class NoBodyParam extends AbstractParam<NoBodyParam> {

    public NoBodyParam(String url, Method method) {
        super(url, method);
    }

    @Override
    public RequestBody getRequestBody() {
        return null;
    }
}
