/*
 * Provides small string helpers for URLs and for manifest meta-data. parseQueryParams builds on
 * getQueryString, and getQueryParam builds on parseQueryParams. The lowercasing done in
 * getQueryString therefore applies to every key and value they return.
 */
package com.qk.plugin.customservice.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class UrlUtils {
    // 获取路径的最后一段
    public static String getLastPathSegment(String str) {
        // String.split drops trailing empty pieces, so "a/b/c" and "a/b/c/" both give "c".
        String[] temp = str.split("/");
        String result = temp[temp.length - 1];
        return result;

    }

    // 读取meta-data的值并去掉前两个字符
    public static String getMetaDataValue(Context pContext, String key) {

        ApplicationInfo appInfo;
        String msg = "";
        try {
            appInfo = pContext.getPackageManager()
                    .getApplicationInfo(pContext.getPackageName(),
                            PackageManager.GET_META_DATA);

            Bundle metaData = appInfo.metaData;
            Log.e("getMetaData",String.valueOf(metaData));
            msg = metaData != null ? metaData.getString(key) : null;
            Log.e("getMetaData1",String.valueOf(msg));
            // A value such as "ab123" becomes "123". A two-character value becomes empty and is
            // then replaced by "0" below, as are a missing key and missing meta-data.
            if (msg != null && msg.length() >1) {
                msg = msg.substring(2, msg.length());
                Log.e("getMetaData2",msg);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "0";
        }
        if (TextUtils.isEmpty(msg)) {
            msg = "0";
        }
        Log.e("getMetaData5",msg);
        return msg;

    }

    //获取参数
    public static String getQueryString(String url) {
        String lowerCaseUrl = url.trim().toLowerCase();
        final String[] split = lowerCaseUrl.split("[?]");
        if (lowerCaseUrl.length()>1){
            return split.length > 1 ? split[split.length - 1] : null;
        }

        return null;
    }

    //获取字典
    public static Map parseQueryParams(String url) {
        Map queryParams = new HashMap<>();
        final String queryString = getQueryString(url);
        if (queryString == null) return queryParams;
        final String[] split = queryString.split("[&]");
        for (String s : split) {
            final String[] kv = s.split("[=]");
            if (kv.length > 1) {
                // For "c=x=y" only "x" is kept. A later duplicate key replaces an earlier one, and
                // a bare key such as "b" maps to an empty string.
                queryParams.put(kv[0], kv[1]);
            } else {
                if (!kv[0].isEmpty()) {
                    queryParams.put(kv[0], "");
                }
            }
        }
        return queryParams;
    }

    //获取php单参
    public static String getQueryParam(String url, String key) {
        return (String) parseQueryParams(url).get(key);
    }
}
