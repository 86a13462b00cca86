/*
 * Stand-in for XPopup's XPopupUtils (com.lxj.xpopup.util, not served here): the window sizes
 * the popups measure themselves against.
 */
package com.lxj.xpopup.util;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

public class XPopupUtils {

    private XPopupUtils() {
    }

    /** Height of the app's display area (the screen less the navigation bar), in pixels. */
    public static int getAppHeight(Context context) {
        return appSize(context).y;
    }

    /** Width of the app's display area, in pixels. */
    public static int getAppWidth(Context context) {
        return appSize(context).x;
    }

    @SuppressWarnings("deprecation")
    private static Point appSize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        wm.getDefaultDisplay().getSize(point);
        return point;
    }
}
