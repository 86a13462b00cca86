// Stand-in for RxHttp's RxHttpPlugins (com.github.liujingxing.rxhttp:rxhttp, not served): holds the
// OkHttpClient that requests run on, the debug switch and the callback that assembles every Param.
package rxhttp;

import java.util.function.Consumer;

import okhttp3.OkHttpClient;
import rxhttp.wrapper.param.Param;

public final class RxHttpPlugins {

    private static final RxHttpPlugins plugins = new RxHttpPlugins();

    private OkHttpClient okClient;
    private boolean debug;
    private Consumer<? super Param<?>> onParamAssembly;

    private RxHttpPlugins() {
    }

    public static RxHttpPlugins init(OkHttpClient okHttpClient) {
        plugins.okClient = okHttpClient;
        return plugins;
    }

    /**
     * Only stores the flag in this stub; RxHttp's setDebug also switches on its own logging of
     * requests and responses.
     */
    public RxHttpPlugins setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public RxHttpPlugins setOnParamAssembly(Consumer<? super Param<?>> onParamAssembly) {
        this.onParamAssembly = onParamAssembly;
        return this;
    }

    public static synchronized OkHttpClient getOkHttpClient() {
        if (plugins.okClient == null) {
            plugins.okClient = new OkHttpClient.Builder().build();
        }
        return plugins.okClient;
    }

    public static boolean isDebug() {
        return plugins.debug;
    }

    public static Param<?> onParamAssembly(Param<?> source) {
        if (source == null || !source.isAssemblyEnabled()) return source;
        Consumer<? super Param<?>> consumer = plugins.onParamAssembly;
        if (consumer != null) {
            consumer.accept(source);
        }
        return source;
    }
}
