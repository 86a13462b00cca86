// Stand-in for RxHttp's rxhttp.wrapper.parse.Parser (not served): turns an OkHttp Response into T.
package rxhttp.wrapper.parse;

import java.io.IOException;

import okhttp3.Response;

public interface Parser<T> {

    T onParse(Response response) throws IOException;
}
