/*
 * Gathers static helpers for a hosting app: checking installed packages, listing assets, measuring
 * and formatting cache size, and delivering JSON to a WebView page. Cache measurement feeds
 * getFolderSize, run over the internal cache and, when storage is mounted, the external cache,
 * into formatSize. Delivery starts in runOnWebView, which posts sendToJs to the WebView's thread.
 * sendToJs may show a loading dialog, and onJsCallbackResult dismisses it when the page's script
 * returns.
 */
package com.qk.plugin.customservice.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.qk.plugin.customservice.view.LoadDialog;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.Timer;

import org.json.JSONObject;

/**
 * gamebox 工具包
 */
public class GBUtils {
    /**
     * Created lazily by getInstance; the class keeps no per-instance state.
     */
    public static GBUtils instance;
    public static Timer timer = new Timer();

    /**
     * 判断手机上是否安装指定包名的软件
     *
     * @param context
     * @param packageName 包名
     * @return
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        // A null or empty name returns false without querying. A name that is not installed throws
        // NameNotFoundException, which leaves packageInfo null.
        if (packageName == null || packageName.isEmpty()) {
            return false;
        }
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }

    /**
     * 获得asset下子目录的所有文件名称
     *
     * @param context
     * @param path    子目录路径
     * @return 文件名数组，出错时返回null
     */
    public static String[] listAssets(Context context, String path) {
        String[] list = null;
        // 获得assets目录下的所有文件及目录名
        try {
            // An empty path lists the root of the assets folder.
            list = context.getResources().getAssets().list(path);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return list;
    }


    // 取得文件夹大小
    public static long getFolderSize(File file) {
        long size = 0;
        try {
            // listFiles returns null for a non-directory or unreadable folder. The resulting
            // exception is caught, and the sum gathered so far is returned.
            File[] fileList = file.listFiles();

            for (int i = 0; i < fileList.length; i++) {
                // 如果下面还有文件
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);

                } else {
                    size = size + fileList[i].length();

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }


    // 将字节数格式化为字符串，不足1024时带Byte单位，否则为保留两位小数的KB数值
    public static String formatSize(double size) {
        String fileSizeString = "";
        double kiloByte = size / 1024;
        // Below 1024 the raw value gets Byte appended, so 512 gives 512.0Byte. Otherwise the
        // kilobyte value is rounded half up to two places with no unit, so 1536 gives 1.50.
        if (kiloByte < 1) {
            return size + "Byte";
        }

        // Building from the decimal string keeps the printed digits of the double rather than its
        // exact binary expansion.
        BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
        fileSizeString = result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString();
        return fileSizeString;
    }

    public static GBUtils getInstance() {
        if (instance == null) {
            instance = new GBUtils();
        }
        return instance;
    }


    /**
     * 获取缓存大小
     *
     * @param context
     * @return
     */
    public static String getCacheSize(Context context) {
        String szCacheSize = "";
        long lCacheInternalSize = getFolderSize(context.getCacheDir());
        // The external cache is added only when external storage is mounted.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            long lCacheSize = lCacheInternalSize + getFolderSize(context.getExternalCacheDir());
            szCacheSize = formatSize(lCacheSize);
        } else {
            szCacheSize = formatSize(lCacheInternalSize);
        }
        return szCacheSize;
    }

    /**
     * 运行在webview中[jsBridge]
     * @param json
     * @param webview
     */
    public static void runOnWebView(JSONObject json, WebView webview, Activity context){

        try {
            // Posting moves the script call onto the WebView's thread, which WebView methods
            // require. An exception thrown inside the posted task is not caught here.
            webview.post(() -> sendToJs(json,context,webview));
        }catch (Exception e ){
            Log.e("QKCustomService","Gamebox  调用JS方法出现异常："+e.toString());
        }
    }

    public static void sendToJs(JSONObject json,Activity context,WebView webview) {
        String callback = json.toString();
        // NO_WRAP Base64 limits the payload to letters, digits, +, / and =, so it fits inside the
        // single-quoted script literal without escaping.
        callback = Base64.encodeToString(callback.getBytes(), Base64.NO_WRAP);
        Log.e("callJsFunc", callback.toString());
        // For encoded text over 512000 characters, a loading dialog is shown until the page
        // returns a result.
        if(callback.length() > 500*1024){
            LoadDialog.showLoading(context);
        }
        webview.evaluateJavascript("javascript:onNativeCallback('" + callback + "')", new ValueCallback<String>() {

            @Override
            public void onReceiveValue(String s) {
                // The result arrives as JSON text. The dismiss call runs every time, even for
                // small payloads that showed no dialog.
                onJsCallbackResult(s);
            }
        });
    }

    public static void onJsCallbackResult(String s){
        LoadDialog.dismissDialog();
        Log.e("onNativeCallback", "onReceiveValue"+ s);
    }
}
