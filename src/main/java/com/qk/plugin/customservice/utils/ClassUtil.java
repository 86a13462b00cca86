/*
 * Tells whether the app's own process is in the foreground, using ActivityManager's
 * running-process list.
 */
package com.qk.plugin.customservice.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class ClassUtil {

    /**
     * 应用进程是否在前台
     */
    public static boolean isAppForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        // A null list is reported as not foreground.
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.processName.equals(context.getPackageName())) {
                // The first process named exactly like the package decides the result. Only
                // IMPORTANCE_FOREGROUND counts, so a merely visible process gives false.
                return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }
}
