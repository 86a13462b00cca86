/*
 * Reports whether the app may post notifications. isNotificationOpAllowed picks the check by API
 * level: on Android O and later it calls areNotificationsEnabled, and below O it queries the
 * app-ops service. Both paths reach non-public framework methods through reflection, using the
 * app's own package name and uid. They differ when reflection fails: the O-and-later check then
 * reports enabled, while the older check reports disabled.
 */
package com.qk.plugin.customservice.utils;

import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class PermissionUtils {
    /**
     * Gets the service object from the manager's non-public getService method and asks it about
     * this package and uid. Any exception yields true, including a missing method or a result that
     * is not a boolean.
     */
    public static boolean areNotificationsEnabled(Context appContext) {
        ApplicationInfo appInfo = appContext.getApplicationInfo();
        String pkg = appContext.getApplicationContext().getPackageName();
        int uid = appInfo.uid;

        try {
            // 获取通知管理器对象
            NotificationManager mNotificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
            // 获取NotificationManagerService的引用
            Method method = mNotificationManager.getClass().getDeclaredMethod("getService");
            method.setAccessible(true);
            Object mNotificationManagerService = method.invoke(mNotificationManager);
            Method areNotificationsEnabled = mNotificationManagerService.getClass().getDeclaredMethod(
                    "areNotificationsEnabledForPackage",
                    String.class,
                    Integer.TYPE
            );
            areNotificationsEnabled.setAccessible(true);
            Object ret = areNotificationsEnabled.invoke(mNotificationManagerService, pkg, uid);
            return (boolean) ret;
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * app上下文对象调用此方法检查通知权限是否开启
     */
    public static boolean isNotificationOpAllowed(Context appContext) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return areNotificationsEnabled(appContext);
        } else {
            // 获取AppOpsManager对象
            AppOpsManager mAppOps = (AppOpsManager) appContext.getSystemService(Context.APP_OPS_SERVICE);
            ApplicationInfo appInfo = appContext.getApplicationInfo();
            String pkg = appContext.getApplicationContext().getPackageName();
            int uid = appInfo.uid;

            Class appOpsClass;
            try {
                appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
                // The op code is read from a static field, so the object passed to get below is
                // ignored.
                Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");

                int value = (int) opPostNotificationValue.get(Integer.class);
                // Only MODE_ALLOWED counts as allowed. Every other mode returns false, and so does
                // any reflection failure caught below.
                return (int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
    }
}
