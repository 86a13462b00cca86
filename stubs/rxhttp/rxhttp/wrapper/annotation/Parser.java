// Stand-in for RxHttp's @Parser (rxhttp-annotation, not served): marks a custom Parser class; the
// to...<name> calls of that name (written by hand in stubs/rxhttp/rxhttp/) use it.
package rxhttp.wrapper.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
public @interface Parser {

    String name();
}
