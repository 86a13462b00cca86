/*
 * Reads the screen width and height in pixels and the status bar height in dp from the context's
 * resources.
 */
package com.qk.plugin.customservice.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class DpUtil {

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /**
     * 状态栏高度（dp）
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when no such system dimen exists, so the height falls back to 0.
        if (resourceId <= 0) {
            return 0;
        }
        // Divides pixels by density and truncates the result: 75 px at density 2.75 is 27.27,
        // returned as 27.
        return (int) (context.getResources().getDimensionPixelSize(resourceId) / getDisplayMetrics(context).density);
    }

    /**
     * 屏幕宽度（px）
     */
    public static int getScreenWidth(Context context) {
        return getDisplayMetrics(context).widthPixels;
    }

    /**
     * 屏幕高度（px）
     */
    public static int getScreenHeight(Context context) {
        return getDisplayMetrics(context).heightPixels;
    }
}
