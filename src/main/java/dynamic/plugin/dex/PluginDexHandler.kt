/*
 * Forwards calls to a dynamically loaded plugin. callPlugin wraps the arguments, fixes them to six
 * slots and passes them to plugin with the method's ordinal. getOrCreateClassLoader lazily builds
 * one loader per handler. Both fields are set from outside, and callPlugin returns null while
 * plugin is null.
 */
package dynamic.plugin.dex

import com.tencent.qqmini.sdk.launcher.log.QMLog
import mini.app.game.runtime.dynamic.PluginHost
import dynamic.plugin.exception.ArgWrapper

class PluginDexHandler : PluginHost.PluginInvoker {
    @JvmField
    var plugin: PluginHost? = null
    @JvmField
    var classLoader: DynamicDexClassLoader? = null

    override fun callPlugin(method: PluginMethod, args: List<Any?>): Any? {
        // Null arguments stay null and are not wrapped.
        var parsedArgs: MutableList<Any?> = args.map { arg ->
            arg?.let {
               ArgWrapper.wrap(it)
            }
        }.toMutableList()
        // the plugin always takes exactly six argument slots: trim or pad with nulls
        if(parsedArgs.size>=6) {
            parsedArgs = parsedArgs.subList(0, 6)
        } else{
            repeat(6-parsedArgs.size){
                parsedArgs.add(null)
            }
        }
        var result: Any? = null
        // The enum ordinal is the method id, so reordering PluginMethod changes which plugin
        // method is called.
        val int = method.ordinal
        try {
            result = plugin?.invoke(int, parsedArgs[0], parsedArgs[1], parsedArgs[2], parsedArgs[3], parsedArgs[4], parsedArgs[5])
        }catch (e : Throwable){
            // Any Throwable is logged and null returned, so a failure looks the same as a null
            // result.
            QMLog.e(TAG, "callPlugin Throwable:$e")
        }
        return result
    }


    fun getOrCreateClassLoader(dexPath:String,nativeLibraryDir:String):DynamicDexClassLoader {
        // Only the first call's dexPath and nativeLibraryDir are used; later arguments are
        // ignored.
        if (this.classLoader == null) {
            this.classLoader = DynamicDexClassLoader.getInstance(dexPath,javaClass.classLoader!!,nativeLibraryDir) as DynamicDexClassLoader
        }
        return this.classLoader!!
    }

    companion object {
        private const val TAG = "DynamicCore_PluginDexHandler"
    }

}
