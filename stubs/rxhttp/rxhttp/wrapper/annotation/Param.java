// Stand-in for RxHttp's @Param (rxhttp-annotation, not served): marks a custom Param class; the
// RxHttp factory method of that name (written by hand in stubs/rxhttp/rxhttp/RxHttp.kt) uses it.
package rxhttp.wrapper.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
public @interface Param {

    String methodName();
}
