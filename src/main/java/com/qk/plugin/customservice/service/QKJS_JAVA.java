/*
 * Serves as the JavaScript bridge for a web page. Script calls callAndroidFunction with a JSON
 * string whose action field picks a handler, and most handlers post an EventCenter with a payload
 * and an integer code on the default EventBus for other components to act on. A few actions answer
 * directly, such as network type, version code and cache size. Download actions queue files with
 * the system DownloadManager and save each download id with its name and path in a map. A receiver
 * registered in the constructor takes that entry back on completion and pushes a JSON status to
 * the service's WebView.
 */
package com.qk.plugin.customservice.service;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.MimeTypeMap;
import android.webkit.WebView;

import com.qk.plugin.customservice.QKCustomService;
import com.qk.plugin.customservice.utils.EventCenter;
import com.qk.plugin.customservice.utils.GBUtils;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class QKJS_JAVA {

    public Context context;
    public final WebView webView;

    /**
     * Creates and registers the completion receiver on the passed context, so completions are
     * heard from the moment the bridge exists.
     */
    public QKJS_JAVA(Context context, WebView webView) {
        this.context = context;
        this.webView = webView;
        DownloadCompleteReceiver receiver = new DownloadCompleteReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        context.registerReceiver(receiver, intentFilter);
    }

    /**
     * Inner, non-static class so that it can read this instance's downloads map and its fallback
     * fields.
     */
    public class DownloadCompleteReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                // Defaults to -1 when the broadcast carries no id.
                long downId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                Log.e("qk.cs", "download sucess： " + downId);
                // A null URI means the manager has no file for this id, and then nothing is
                // reported to the page.
                Uri uri = downloadManager.getUriForDownloadedFile(downId);
                if (uri != null) {
                    // remove both reads and clears the entry, so each id is reported from the map
                    // at most once. Ids that are not in the map fall back to the last name and
                    // path kept by downloadByName, or to empty strings if it never ran.
                    String[] info = downloads.remove(downId);
                    JSONObject obj = new JSONObject();
                    try {
                        obj.put("action", "download");
                        obj.put("rate", "100");
                        obj.put("filename", info != null ? info[0] : getFileName(QKJS_JAVA.this));
                        obj.put("status", "1");
                        obj.put("path", info != null ? info[1] : getFilePath(QKJS_JAVA.this));
                        // Sends the status to the WebView held by QKCustomService, not to this
                        // bridge's webView field.
                        GBUtils.runOnWebView(obj, QKCustomService.getInstance().getWebView(), (Activity) context);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Returns a string to the calling script: "1" for every listed action and for unknown ones, a
     * number string for the query actions, and "0" when anything throws. Example:
     * {"action":"download"} with no params leaves params null, the next step throws
     * NullPointerException, and the catch below makes the reply "0".
     */
    @JavascriptInterface
    public String callAndroidFunction(String value) {
        String action = null;
        try {
            JSONObject object = new JSONObject(value);
            action = object.optString("action");
            Log.e("qk.cs", "action is: " + action);
            Log.e("qk.cs", "params is: " + value);
            // A missing action gives an empty string from optString, which falls to the default
            // branch.
            switch (action) {

                case "getNetType":
                    return Integer.toString(getNetworkType2(context));
                case "getVersion":
                    return getVersionCode(context);
                case "clearCache":
                case "clearWebViewCache":
                    // Both cache action names share one event code; the payload is the params
                    // object, which may be null.
                    EventBus.getDefault().post(new EventCenter<>(object.optJSONObject("params"), 169));
                    return "1";
                case "getWebViewCacheSize":
                    // The cache size is read twice, once for the log and once for the reply; a
                    // failure in either returns "0" from this case instead of the outer catch.
                    try {
                        GBUtils.getInstance();
                        Log.e("gamebox", "cacheSize" + GBUtils.getCacheSize(context));
                        GBUtils.getInstance();
                        return GBUtils.getCacheSize(context) + "";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return "0";
                case "showNotification":
                    EventBus.getDefault().post(new EventCenter<>(object.optJSONObject("params"), 170));
                    return "1";
                case "download":
                    JSONObject params = object.optJSONObject("params");
                    // The page-chosen name becomes the saved file name and, through its extension,
                    // the MIME type.
                    String url = params.optString("url");
                    String name = params.optString("name");
                    downloadByName(context, url, name);
                    return "1";
                case "downloadFile":
                    JSONObject data = object.optJSONObject("data");
                    String url1 = data.optString("url");
                    String mime = data.optString("MimeType");
                    String title = data.optString("Title");
                    String des = data.optString("Description");
                    // Unlike download, the file name here is the last path segment of the URL.
                    enqueueDownload(context, url1, mime, title, des);
                    return "1";
                case "QQ_joinGroup":
                    JSONObject data1 = object.optJSONObject("data");
                    String key = data1.optString("key");
                    // The boolean result of the launch is dropped; the page gets "1" once this
                    // line returns.
                    joinQQGroup(context, key);
                    return "1";
                case "pushMessage":
                    JSONObject object1 = object.optJSONObject("data");
                    // Two events go out in order: the message payload first, then a true flag
                    // under the code that showFloatPoint also uses.
                    EventBus.getDefault().post(new EventCenter<>(object1, 171));
                    EventBus.getDefault().post(new EventCenter<>(true, 178));
                    return "1";
                case "showFloat":
                    EventBus.getDefault().post(new EventCenter<>(object.optJSONObject("data"), 176));
                    return "1";
                case "hideFloat":
                    EventBus.getDefault().post(new EventCenter<>("", 177));
                    return "1";
                case "showFloatPoint":
                    JSONObject data2 = object.optJSONObject("data");
                    boolean show = data2.optBoolean("show");
                    EventBus.getDefault().post(new EventCenter<>(show, 178));
                    return "1";
                case "openUrl":
                    JSONObject data3 = object.optJSONObject("data");
                    String inputUrl = data3.optString("url");
                    EventBus.getDefault().post(new EventCenter<>(inputUrl, 180));
                    return "1";
                case "qrcode":
                    EventBus.getDefault().post(new EventCenter<>("", 181));
                    return "1";
                case "selectImage":
                    EventBus.getDefault().post(new EventCenter<>(object.optJSONObject("params"), 175));
                    return "1";
                case "showSoftInput":
                    EventBus.getDefault().post(new EventCenter<>("", 164));
                    return "1";
                case "hideSoftInput":
                    EventBus.getDefault().post(new EventCenter<>("", 165));
                    return "1";
                case "closeService":
                    EventBus.getDefault().post(new EventCenter<>("", 174));
                    return "1";
                case "setActionBarColor":
                    EventBus.getDefault().post(new EventCenter<>(object.optJSONObject("params"), 166));
                    return "1";
                case "setNavigationBarColor":
                    EventBus.getDefault().post(new EventCenter<>("", 167));
                    return "1";
                case "pageLoaded":
                    EventBus.getDefault().post(new EventCenter<>("", 161));
                    return "1";
                case "setBottomViewColor":
                    // Here and in setMedia the data object is sent as text; a missing data object
                    // throws on toString and the reply becomes "0".
                    EventBus.getDefault().post(new EventCenter<>(object.optJSONObject("data").toString(), 183));
                    return "1";
                case "copyText":
                    // The whole request object is the payload, not only its params.
                    EventBus.getDefault().post(new EventCenter<>(object, 168));
                    return "1";
                case "callCamera":
                    EventBus.getDefault().post(new EventCenter<>(object.optJSONObject("params"), 162));
                    return "1";
                case "playSound":
                    JSONObject object3 = object.optJSONObject("data");
                    String voiceData = object3.optString("data");
                    EventBus.getDefault().post(new EventCenter<>(voiceData, 184));
                    return "1";
                case "showWaitPage":
                    EventBus.getDefault().post(new EventCenter<>("", 185));
                    return "1";
                case "setMedia":
                    EventBus.getDefault().post(new EventCenter<>(object.optJSONObject("data").toString(), 186));
                    return "1";
                default:
                    return "1";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "0";
    }

    /**
     * Queues a download into the folder from getDownloadUri and names the file after the text
     * following the URL's last slash, so a URL ending in /a/b.zip gives b.zip. Any failure,
     * including a name that getDownloadUri rejects, is rethrown as RuntimeException, and
     * callAndroidFunction turns that into "0".
     */
    public final void enqueueDownload(Context context, String url, String mimeType, String title, String description) {
        try {
            String fileName = url.substring(url.lastIndexOf("/") + 1);
            Uri uri = Uri.parse(url);
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            // Allows both Wi-Fi and mobile data, and the notification stays after completion.
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
            Uri downloadUri = getDownloadUri(context, fileName);
            Log.e("path", downloadUri.toString());
            request.setDestinationUri(downloadUri);
            request.allowScanningByMediaScanner();
            request.setVisibleInDownloadsUi(true);
            request.setShowRunningNotification(true);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setTitle(title);
            request.setDescription(description);
            request.setMimeType(mimeType);
            // enqueue returns the id that the completion broadcast later carries, so it serves as
            // the map key.
            downloads.put(downloadManager.enqueue(request), new String[]{fileName, downloadUri.toString()});
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    /**
     * Name and path of the latest downloadByName call, read by the receiver only when an id is not
     * in downloads.
     */
    public String fileName = "";
    public String filePath = "";
    /**
     * A concurrent map, because the bridge thread writes it while the receiver reads it on the
     * main thread.
     */
    private final Map<Long, String[]> downloads = new ConcurrentHashMap<>();
    public static String getFileName(QKJS_JAVA instance) {
        return instance.fileName;
    }
    public static String getFilePath(QKJS_JAVA instance) {
        return instance.filePath;
    }

    /**
     * Sets up the same request as enqueueDownload, but the page-given name sets the file name,
     * title and MIME type. The name and path are also kept in the fallback fields before the id is
     * recorded.
     */
    public final void downloadByName(Context context, String url, String name) {
        try {
            Uri uri = Uri.parse(url);
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
            Uri downloadUri = getDownloadUri(context, name);
            Log.e("path", downloadUri.toString());
            request.setDestinationUri(downloadUri);
            request.allowScanningByMediaScanner();
            request.setVisibleInDownloadsUi(true);
            request.setShowRunningNotification(true);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setTitle(name);
            request.setDescription("下载中");
            // MimeTypeMap returns null for an unknown extension.
            request.setMimeType(getMimeType(name));
            filePath = downloadUri.toString();
            fileName = name;
            downloads.put(downloadManager.enqueue(request), new String[]{name, downloadUri.toString()});
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    /**
     * Puts the file in app-specific external Downloads, in a folder from getAppDirName, when
     * external storage is mounted, and in internal files otherwise. The canonical check keeps the
     * file inside that folder: with base /d/quick_X, the name ../x.apk resolves to /d/x.apk and is
     * rejected, and an empty name resolves to the base itself and is rejected too.
     */
    public final Uri getDownloadUri(Context context, String fileName) {
        File fileDir;
        File file;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            fileDir = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString(), getAppDirName(context));
        } else {
            fileDir = context.getApplicationContext().getFilesDir();
        }
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        file = new File(fileDir, fileName);
        try {
            String basePath = fileDir.getCanonicalPath();
            String targetPath = file.getCanonicalPath();
            // Appending the separator stops a sibling such as /d/quick_XY from passing as having
            // the prefix /d/quick_X.
            if (!targetPath.startsWith(basePath + File.separator)) {
                throw new IllegalArgumentException("invalid file name: " + fileName);
            }
        } catch (IOException e) {
            throw new IllegalArgumentException("invalid file name: " + fileName, e);
        }
        return Uri.fromFile(file);
    }

    /**
     * Prefixes the app label with quick_, so the label Demo gives quick_Demo; if the lookup
     * throws, quick_service is used.
     */
    public static String getAppDirName(Context context) {
        String appName = "";
        try {
            appName = appName + context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).
                    loadLabel(context.getPackageManager());
            return "quick_" + appName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "quick_service";
    }

    /**
     * 获取应用版本号
     */
    public String getVersionCode(Context context) {
        // Stays 0, and so the reply is "0", when the package lookup fails.
        int versionCode = 0;
        try {
            versionCode = context.getApplicationContext().getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return Integer.toString(versionCode);
    }

    public String getMimeType(String filename) {
        // Takes the text after the last dot, lowercased, so Game.APK gives apk; with no dot,
        // lastIndexOf is -1 and the whole name is used.
        String extensionName = filename.substring(filename.lastIndexOf(".") + 1, filename.length()).toLowerCase();
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        String type = mime.getMimeTypeFromExtension(extensionName);
        return type;
    }

    /**
     * Folds the telephony type into the codes listed on getNetworkType2: LTE gives 4, the listed
     * 2G and 3G families give 2 and 3, and any other type gives 6.
     */
    public int getMobileNetworkType(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        int netType = telephonyManager.getNetworkType();
        switch (netType) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return 2;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return 4;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return 3;
            default:
                return 6;
        }
    }

    /**
     * 获取网络类型
     * 0-未连接
     * 5-Wifi
     * 2-2G
     * 3-3G
     * 4-4G
     * 6-其他移动网络
     */
    public int getNetworkType2(Context context) {
        // Stays 0 when no network is active or connected, and also for connected types other than
        // Wi-Fi and mobile.
        int networkType = 0;

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        if (ni != null && ni.isConnected()) {
            int type = ni.getType();
            if (type == ConnectivityManager.TYPE_WIFI) {
                networkType = 5;
            } else if (type == ConnectivityManager.TYPE_MOBILE) {
                networkType = getMobileNetworkType(context);
            }
        }
        return networkType;
    }

    /**
     * 判断软件是否安装
     */
    public boolean isPackageInstalled(Context context, String packageName) {

        // A null or empty name returns false without asking the package manager.
        if (packageName == null || "".equals(packageName))
            return false;
        try {
            // A lookup without an exception counts as installed; the flag also matches apps
            // uninstalled with their data kept.
            context.getPackageManager()
                    .getApplicationInfo(packageName,
                            PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /****************
     * 发起手Q客户端申请加群流程
     *
     * @param key 由官网生成的key
     * @return 返回true表示呼起手Q成功，返回false表示呼起失败
     ******************/
    public boolean joinQQGroup(Context context, String key) {
        // Launches only if that package is installed, with the key appended as given to the end of
        // the URI; a launch that throws returns false.
        if (isPackageInstalled(context, "com.tencent.mobileqq")) {
            Intent intent = new Intent();
            intent.setData(Uri
                    .parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D"
                            + key));
            try {
                context.startActivity(intent);
                return true;
            } catch (Exception e) {
                return false;
            }
        } else {
            return false;
        }
    }

}
