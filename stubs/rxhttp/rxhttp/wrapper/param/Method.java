// Stand-in for RxHttp's rxhttp.wrapper.param.Method (not served): the HTTP method of a Param.
package rxhttp.wrapper.param;

public enum Method {
    GET,
    POST
}
