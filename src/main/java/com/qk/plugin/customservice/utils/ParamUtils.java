/*
 * Reads identifiers from companion SDK classes by reflection at runtime, so this module compiles
 * and loads without them. Each getter looks up a class by name, obtains a singleton or calls a
 * method, and converts the result with String.valueOf. Any exception becomes a logged fallback:
 * "0" for getProductCodeOrDefault and an empty string for the others. The getters share no state,
 * and each call repeats the lookup.
 */
package com.qk.plugin.customservice.utils;

import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.Method;

public class ParamUtils {

    /**
     * 传入值为空时，通过反射读取 com.quicksdk.Extend 的 qk_plugin_product_code
     *
     * @return productCode 读取失败或为空时返回 "0"
     * @param productCode 外部传入父渠道号
     */
    public static String getProductCodeOrDefault(String productCode) {
        // A non-empty argument is returned as given; the reflective lookup runs only for null or
        // empty input.
        if (TextUtils.isEmpty(productCode)) {
            try {
                Class qk = Class.forName("com.quicksdk.Extend");
                // Invoking with a null receiver calls getInstance as a static method. If it is not
                // static, the call throws and is caught.
                Object o = qk.getDeclaredMethod("getInstance").invoke(null);
                Method getExtrasConfig = qk.getDeclaredMethod("getExtrasConfig", String.class);
                productCode = String.valueOf(getExtrasConfig.invoke(o, "qk_plugin_product_code"));
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("qk.cs", "getProductCode fail,qk class is null");
                productCode = "0";
            }
            // This also covers a lookup that succeeds but yields empty text.
            if (TextUtils.isEmpty(productCode)) {
                productCode = "0";
            }
        }
        return productCode;
    }

    /**
     * 通过反射读取 com.quicksdk.utility.AppConfig 的 product_code
     *
     * @return productCode 读取失败时返回空字符串
     */
    public static String getProductCode() {
        String productCode = "";
        try {
            Class qk = Class.forName("com.quicksdk.utility.AppConfig");
            Object o = qk.getDeclaredMethod("getInstance").invoke(null);
            Method getConfigValue = qk.getDeclaredMethod("getConfigValue", String.class);
            // setAccessible lets the call reach the method even when it is not public.
            getConfigValue.setAccessible(true);
            productCode = String.valueOf(getConfigValue.invoke(o, "product_code"));
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("qk.cs", "getProductCode fail,qk class is null");
        }

        // Applies only to an empty returned value; a failed lookup has already kept the empty
        // initial value.
        if (TextUtils.isEmpty(productCode)) {
            productCode = "";
        }

        return productCode;
    }

    /**
     * 通过反射读取 com.quicksdk.utility.AppConfig 的 channel_type
     *
     * @return 渠道类型，读取失败时返回空字符串
     */
    public static String getChannelType() {
        String productCode = "";
        try {
            // Uses the same AppConfig path as getProductCode, but reads the channel_type key.
            Class qk = Class.forName("com.quicksdk.utility.AppConfig");
            Object o = qk.getDeclaredMethod("getInstance").invoke(null);
            Method getConfigValue = qk.getDeclaredMethod("getConfigValue", String.class);
            getConfigValue.setAccessible(true);//打开权限，不然运行时提示不允许访问
            productCode = String.valueOf(getConfigValue.invoke(o, "channel_type"));
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("qk.cs", "getProductCode fail,qk class is null");
        }

        if (TextUtils.isEmpty(productCode)) {
            productCode = "";
        }

        return productCode;
    }


    /**
     * 通过反射从 com.quicksdk.User 的用户信息中读取 token
     *
     * @return token，读取失败时返回空字符串
     */
    public static String getToken() {
        String token = "";
        try {
            Class qk = Class.forName("com.quicksdk.User");
            Object userDel = qk.getDeclaredMethod("getInstance").invoke(null);
            // Uses two reflective steps: first the user-info object from the User singleton, then
            // getToken on that object's runtime class. getDeclaredMethod sees only methods
            // declared on that exact class, not inherited ones, so a method declared in a
            // superclass is not found and the result is empty.
            Method getUserInfo = qk.getDeclaredMethod("getUserInfo");
            getUserInfo.setAccessible(true);
            Object userInfo = getUserInfo.invoke(userDel);
            Method getToken = userInfo.getClass().getDeclaredMethod("getToken");
            getToken.setAccessible(true);
            Object invoke = getToken.invoke(userInfo);
            token = String.valueOf(invoke);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("qk.cs", "getProductCode fail,qk class is null");
        }

        if (TextUtils.isEmpty(token)) {
            token = "";
        }

        return token;
    }

    /**
     * 通过反射从 com.quicksdk.User 的用户信息中读取 UID
     *
     * @return uid，读取失败时返回空字符串
     */
    public static String getUid() {
        String uid = "";
        try {
            Class qk = Class.forName("com.quicksdk.User");
            Object userDel = qk.getDeclaredMethod("getInstance").invoke(null);
            Method getUserInfo = qk.getDeclaredMethod("getUserInfo");
            getUserInfo.setAccessible(true);
            Object userInfo = getUserInfo.invoke(userDel);
            // Uses the same two-step chain as getToken, but reads the method named getUID.
            Method getUid = userInfo.getClass().getDeclaredMethod("getUID");
            getUid.setAccessible(true);
            Object invoke = getUid.invoke(userInfo);
            uid = String.valueOf(invoke);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("qk.cs", "getProductCode fail,qk class is null");
        }

        if (TextUtils.isEmpty(uid)) {
            uid = "";
        }

        return uid;
    }

    /**
     * 通过反射调用 com.quickgamesdk.QGManager 的 getProductCode
     *
     * @return productCode，读取失败时返回空字符串
     */
    public static String getQgProductCode() {
        String productCode = "";
        try {
            Class qkSdkCx = Class.forName("com.quickgamesdk.QGManager");
            Method productCodeMethod = qkSdkCx.getDeclaredMethod("getProductCode");
            productCodeMethod.setAccessible(true);
            // Passes the class object as the receiver. A static method ignores it, while an
            // instance method throws here and the result falls back to empty.
            Object invoke = productCodeMethod.invoke(qkSdkCx);
            productCode = String.valueOf(invoke);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("qk.cs", "getProductCode fail,qk class is null");
        }

        if (TextUtils.isEmpty(productCode)) {
            productCode = "";
        }

        return productCode;
    }

    /**
     * 通过反射调用 com.quickgamesdk.QGManager 的 getAuthToken
     *
     * @return authToken，读取失败时返回空字符串
     */
    public static String getQgAuthToken() {
        String authToken = "";
        try {
            Class qkSdkCx = Class.forName("com.quickgamesdk.QGManager");
            Method authTokenMethod = qkSdkCx.getDeclaredMethod("getAuthToken");
            authTokenMethod.setAccessible(true);
            // Uses the same static-call pattern as getQgProductCode, reading getAuthToken.
            Object invoke = authTokenMethod.invoke(qkSdkCx);
            authToken = String.valueOf(invoke);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("qk.cs", "getProductCode fail,qk class is null");
        }

        if (TextUtils.isEmpty(authToken)) {
            authToken = "";
        }

        return authToken;
    }

    /**
     * 通过反射调用 com.quickgamesdk.QGManager 的 getUID
     *
     * @return uid，读取失败时返回空字符串
     */
    public static String getQgUid() {
        // The variable named token holds the value returned by getUID.
        String token = "";
        try {
            Class qkSdkCx = Class.forName("com.quickgamesdk.QGManager");
            Method getTokenMethod = qkSdkCx.getDeclaredMethod("getUID");
            getTokenMethod.setAccessible(true);
            Object invoke = getTokenMethod.invoke(qkSdkCx);
            token = String.valueOf(invoke);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("qk.cs", "getProductCode fail,qk class is null");
        }

        if (TextUtils.isEmpty(token)) {
            token = "";
        }

        return token;
    }
}
