/*
 * Routes SDK log calls to android.util.Log, choosing the Log method from the numeric level and
 * passing the Throwable only when one is given.
 */
package com.tencent.qqmini.sdk.core.generated.proxy;

import android.util.Log;

import com.tencent.qqmini.sdk.launcher.core.proxy.LogProxy;

public class LogProxyImpl extends LogProxy {

    @Override
    public void log(int level, String tag, String msg, Throwable te) {

        // Level 2 maps to debug, 3 to info, 4 to warn and 5 to error. Any other value, such as 1
        // or 6, falls to verbose.
        switch (level){
            case 3:
                // Each case follows the same pattern: the two-argument overload when te is null,
                // otherwise the overload that also prints the stack trace.
                if(te == null){
                    Log.i(tag,msg);
                }else {
                    Log.i(tag, msg,te);
                }
                break;
            case 2:
                if(te == null){
                    Log.d(tag,msg);
                }else {
                    Log.d(tag, msg,te);
                }
                break;
            case 4:
                if(te == null){
                    Log.w(tag,msg);
                }else {
                    Log.w(tag, msg,te);
                }
                break;
            case 5:
                if(te == null){
                    Log.e(tag,msg);
                }else {
                    Log.e(tag, msg,te);
                }
                break;
            default:
                if(te == null){
                    Log.v(tag,msg);
                }else {
                    Log.v(tag, msg,te);
                }
                break;
        }
    }
}
