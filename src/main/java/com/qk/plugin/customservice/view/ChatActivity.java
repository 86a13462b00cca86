/*
 * Hosts the shared customer-service WebView in an Activity and connects it to native features:
 * keyboard height, media picking, video compression and upload, file downloads, clipboard,
 * notifications, sounds and network state. Commands arrive as EventCenter events over EventBus.
 * Some are handled by onMessage on the main thread and others by onMsg on a background thread.
 * Replies go back to the page as JSON objects with an action and optional params, passed to
 * GBUtils.runOnWebView. Picking flows through openPicker, then onActivityResult with request 188,
 * then event 179 in onMsg; images are base64-encoded and sent together, while each video gets a
 * thumbnail, optional compression and an upload, all tied to one messageKey. Loading state lives
 * in the static pageLoaded flag and a 30-second uiHandler timeout that shows the error page unless
 * the page-loaded event arrived first.
 */
package com.qk.plugin.customservice.view;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.pili.droid.shortvideo.PLShortVideoTranscoder;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;
import com.qk.plugin.customservice.GlideEngine;
import com.qk.plugin.customservice.ImageFileCompressEngine;
import com.qk.plugin.customservice.QKCustomService;
import com.qk.plugin.customservice.ResultWrapper;
import com.qk.plugin.customservice.customview.ScrollWebView;
import com.qk.plugin.customservice.utils.ClassUtil;
import com.qk.plugin.customservice.utils.CommonUtils;
import com.qk.plugin.customservice.utils.DpUtil;
import com.qk.plugin.customservice.utils.EventCenter;
import com.qk.plugin.customservice.utils.GBUtils;
import com.qk.plugin.customservice.utils.MD5Utils;
import com.qk.plugin.customservice.utils.PermissionUtils;
import com.qk.plugin.customservice.utils.QKResourceUtil;
import com.qk.plugin.customservice.utils.SoftKeyBoardListener;
import com.qk.plugin.customservice.utils.UrlUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Timer;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements OnClickListener for the reconnect text and close container wired in bindViews; the
 * three scroll callbacks have empty bodies.
 */
public class ChatActivity extends AppCompatActivity implements View.OnClickListener, ScrollWebView.OnScrollChangeListener {
    /**
     * Static, so the loaded state is shared by every instance and outlives a single ChatActivity.
     * The page-loaded event sets it true and reconnect resets it; the timeout handler and
     * loadWebPage read it.
     */
    public static boolean pageLoaded = false;
    public String tag = this.getClass().getSimpleName();
    /**
     * Progress contract shared by uploadFile and downloadFile. progress is the number of bytes
     * still remaining, not bytes done, so listeners compute percent done as 100 -
     * 100*progress/total. done turns true on the chunk that finishes the transfer.
     */
    public interface ProgressCallback {
        void onProgress(long total, long progress, boolean done);
        void onSuccess(String result);
        void onError(Exception e);
    }
    /**
     * Target bit rates in bits per second, indexed by compression rank 0..8, from 500 kbps up to 8
     * Mbps. onMsg starts compression at rank 5, which is 2,000,000, and compressVideo steps down
     * one index per retry.
     */
    public  static  final  int[] bitRates={500*1000,800*1000,1000*1000,1200*1000,1600*1000,2*1000*1000,2500*1000,4*1000*1000,8*1000*1000};
    public ImageView loadMoreImage;
    public RelativeLayout loadPageLayout;
    public ImageView closeImage;
    public RelativeLayout closeContainer;

    public RelativeLayout errorPage;
    public ImageView noSingleImage;
    public TextView reconnectText;

    public int counter = 0;

    public LinearLayout webContainer;
    public String mediaType;
    public InputMethodManager inputMethodManager;
    public ConnectivityReceiver connectivityReceiver;
    public Timer loadTimer;

    /**
     * Directory name under external storage that receives saved media. Downloads resolve it
     * through createStorageDir, and saved base64 images pass it to CommonUtils.saveBase64ToFile.
     */
    public String saveDir = "customsdk";
    /**
     * Upload endpoint for videos. It stays empty until a select-image event carries an "api"
     * field, and each video upload posts to whatever value it holds at that moment.
     */
    public String apiUrl = "";

    /**
     * Reports soft keyboard changes to the page. Shown sends action setInputArea with the keyboard
     * height converted from pixels to dp; hidden sends keyboardHide with no params.
     */
    public  SoftKeyBoardListener.OnSoftKeyBoardChangeListener keyBoardListener = new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
        @Override
        public void onKeyboardShown(int height) {
            Log.e("keyBoardShow",""+height);
            JSONObject out = new JSONObject();
            try {
                JSONObject json = new JSONObject();
                DisplayMetrics dpi = DpUtil.getDisplayMetrics(ChatActivity.this);
                float density = dpi.density;
                out.put("action", "setInputArea");
                // Pixels are divided by density and truncated. For example, 840 px at density 2.75
                // gives 305.45, which is sent as 305.
                json.put("height",(int)(height/density));
                out.put("params",json);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.e(tag,"keyBoardShow "+out.toString());
            GBUtils.runOnWebView(out, QKCustomService.getInstance().getWebView(), ChatActivity.this);
        }

        @Override
        public void onKeyboardHidden(int height) {
            Log.e("keyBoardHide",""+height);
            JSONObject out = new JSONObject();
            try {

                out.put("action", "keyboardHide");

            } catch (Exception e) {
                e.printStackTrace();
            }
            GBUtils.runOnWebView(out, QKCustomService.getInstance().getWebView(), ChatActivity.this);
        }
    };

    /**
     * Load timeout. loadWebPage posts one message 30 s ahead, and when it fires the error page
     * shows only if the page-loaded event has not yet set pageLoaded. The handler is bound to the
     * main looper, so the view change happens on the UI thread.
     */
    public Handler uiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (pageLoaded) {
                errorPage.setVisibility(View.GONE);
            } else {
                errorPage.setVisibility(View.VISIBLE);

            }
        }
    };
    public boolean ready = true;

    /**
     * Clears the fullscreen flag so the status bar is visible, but lays content out behind a
     * transparent status bar with dark icons (LIGHT_STATUS_BAR). The navigation bar gets a fixed
     * light gray that EVENT_SET_NAVIGATION_COLOR can later replace.
     */
    public void setupWindow() {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(attributes);
        Window window = this.getWindow();

        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                |View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setNavigationBarColor(Color.parseColor("#EFEFF4"));
        window.setStatusBarColor(Color.TRANSPARENT);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Cutout mode exists only from API 28, so only there does content extend into short-edge
        // display cutouts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
    }

    /**
     * Hides the error page and clears pageLoaded before reloading, so the new 30 s timeout judges
     * only this attempt.
     */
    public final void reconnect() {
        errorPage.setVisibility(View.GONE);
        pageLoaded = false;
        try {
            if (loadTimer != null) {
                loadTimer.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadWebPage();
    }

    /**
     * Saves url as saveDir/fileName and reports setMediaSuccess, setMediaFail or setMediaRate to
     * the page. The save event 186 uses it for downloaded images as well as videos. The callbacks
     * arrive on OkHttp's worker thread, not the main thread.
     */
    public final void downloadVideo(String url, String fileName) {
        DecimalFormat df = new DecimalFormat("######0");
        downloadFile(url, saveDir, fileName, new ProgressCallback() {
            @Override
            public void onSuccess(String result) {
                JSONObject out = new JSONObject();
                try {

                    out.put("action", "setMediaSuccess");

                } catch (Exception e) {
                    e.printStackTrace();
                }
                GBUtils.runOnWebView(out, QKCustomService.getInstance().getWebView(), ChatActivity.this);
            }

            @Override
            public void onError(Exception e) {
                JSONObject out = new JSONObject();
                try {

                    out.put("action", "setMediaFail");

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                GBUtils.runOnWebView(out, QKCustomService.getInstance().getWebView(), ChatActivity.this);
            }

            @Override
            public void onProgress(long total, long progress, boolean done) {
                JSONObject out = new JSONObject();
                try {

                    out.put("action", "setMediaRate");
                    JSONObject json = new JSONObject();
                    // progress holds the bytes remaining, so this yields percent done. For
                    // example, total 1000 with 750 left gives 100 - 75 = 25, formatted with no
                    // decimals after the fixed label.
                    json.put("rate", "下载" + df.format(100 - 100.0 * progress / total));
                    out.put("params", json);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                GBUtils.runOnWebView(out, QKCustomService.getInstance().getWebView(), ChatActivity.this);
            }
        });
    }

    /**
     * Transcodes path at its own width and height with bitRates[rank], then checks the output
     * size. Output over 20 MB is transcoded again from the new file at the next lower rank, down
     * to rank 0, after which the file is uploaded anyway. rank must lie in 0..8 because it indexes
     * bitRates.
     */
    public void compressVideo(Context context, String path, int rank, String messageKey) {
        String dest = "";
        // Destination naming: "clip.mp4" becomes "clip_quick_copy_1.mp4", and a name without
        // ".mp4" such as "clip.mov" becomes "clip.mov_quick_copy_1.mp4". A path already carrying
        // the marker gets its number raised, so "clip_quick_copy_1.mp4" becomes
        // "clip_quick_copy_2.mp4". That branch expects only digits between the marker and ".mp4",
        // or Integer.valueOf throws.
        if (!path.contains("_quick_copy")) {
            dest = path.endsWith(".mp4") ? path.substring(0, path.length() - ".mp4".length()) + "_quick_copy_1.mp4" : path + "_quick_copy_1.mp4";
        } else {
            int index = path.indexOf("_quick_copy_");
            String substring = path.substring(index+"_quick_copy_".length(), path.length() - ".mp4".length());
            Integer lastCopyNumber = Integer.valueOf(substring);
            Integer newCopyNumber = lastCopyNumber + 1;
            dest = path.substring(0, index) + "_quick_copy_" + newCopyNumber + ".mp4";
            Log.e(tag,"substring "+substring);
            Log.e(tag,"dest "+dest);
        }
        PLShortVideoTranscoder shortVideoTranscoder = new PLShortVideoTranscoder(context, path, dest);

        // Reads the source dimensions so the transcode keeps the original resolution and only the
        // bit rate changes. extractMetadata returns strings, which are parsed in the transcode
        // call.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(path);
        String heightV = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        String widthV = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        try {
            retriever.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e(tag,"destPath "+dest);
        shortVideoTranscoder.transcode(Integer.parseInt(widthV), Integer.parseInt(heightV), getBitrate(rank), false, new PLVideoSaveListener() {
            @Override
            public void onSaveVideoSuccess(String destPath) {
                Log.e(tag, "plandroid " + destPath);
                File file = new File(destPath);
                int newRank = rank;
                Log.e(tag, "len " + (file.length() / 1024 / 1024));
                // Integer division floors to whole MiB, so a 20.9 MiB file counts as 20 and is
                // accepted. Only 21 MiB and above trigger another round.
                if ((file.length() / 1024 / 1024) > 20) {
                    if (newRank >= 1) {
                        // Retries from the compressed output, which receives the next copy number.
                        // The return skips uploading this oversized file.
                        compressVideo(context, destPath, newRank - 1, messageKey);
                        return;
                    } else {
                        // Reached at rank 0 with the file still over 20 MB. After the toast the
                        // code falls through and uploads the oversized file.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(context,"无法压缩到小于20M",Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
                // deleteFile is true because this output is a generated copy, so uploadVideo
                // removes it once every byte has been written to the request.
                uploadVideo(apiUrl, destPath, file, messageKey, true);
            }

            @Override
            public void onSaveVideoFailed(int errorCode) {
                Log.e(tag,"save failed: "+errorCode);
            }

            @Override
            public void onSaveVideoCanceled() {

            }

            @Override
            public void onProgressUpdate(float percentage) {
                // Throttle: an update within 500 ms of the last one sent is dropped unless
                // percentage has reached 1, so the final 100% always reaches the page.
                if (percentage < 1 && System.currentTimeMillis() - lastUpdateTime < 500) {
                    return;
                }
                lastUpdateTime = System.currentTimeMillis();
                DecimalFormat df = new DecimalFormat("######0");
                JSONObject out = new JSONObject();
                try {

                    out.put("action", "uploadVideoRate");
                    JSONObject params = new JSONObject();

                    params.put("messageKey", messageKey);
                    params.put("rate", "压缩中" + df.format(percentage * 100) + "%");
                    out.put("params", params);
                    Log.d("QKCustomService","onProgressUpdate:"+"压缩中" + df.format(percentage * 100) + "%");
                } catch (Exception e) {
                    Log.e("QKCustomService","onProgressUpdate err");
                    e.printStackTrace();
                }
                GBUtils.runOnWebView(out, QKCustomService.getInstance().getWebView(), ChatActivity.this);
            }

            // Per-listener timestamp, so each transcode run throttles on its own. It starts at 0,
            // so the first update always goes through.
            long lastUpdateTime = 0;

        });
    }

    /**
     * No bounds check here: a rank outside 0..8 throws ArrayIndexOutOfBoundsException.
     */
    public static  int getBitrate(int rank){
        return  bitRates[rank];
    }



    /**
     * Sends a still frame of the video to the page as action sendVideo, keyed by messageKey,
     * before any compression or upload starts. The later uploadVideoRate, uploadVideoSuccess and
     * uploadVideoFail messages carry the same key.
     */
    public final void sendVideoThumbnail(String path,String messageKey) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(path);
        // getFrameAtTime() with no time argument lets the retriever pick a representative frame.
        Bitmap bitmap = retriever.getFrameAtTime();
        try {
            retriever.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        JSONObject out = new JSONObject();
        try {
            out.put("action", "sendVideo");
            JSONObject params = new JSONObject();
            params.put("messageKey", messageKey);
            params.put("type","sendImage");
            params.put("fileType","video");
            params.put("data",CommonUtils.bitmapToBase64(bitmap,1));
            out.put("params", params);

        } catch (Exception e) {
            e.printStackTrace();
        }
        GBUtils.runOnWebView(out, QKCustomService.getInstance().getWebView(), ChatActivity.this);



    }

    /**
     * Posts filePath to url as a single-chunk multipart form (chunk 0 of chunks 1) on a new
     * OkHttpClient and reports through callback. The request body streams the file in reads of up
     * to 4096 bytes and reports after each one. The response text goes to onSuccess whatever the
     * HTTP status.
     */
    public final void uploadFile(String url, String filePath, ProgressCallback callback) {
        OkHttpClient client = new OkHttpClient();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("fileType", "video");
        builder.addFormDataPart("chunk", "0");
        builder.addFormDataPart("chunks", "1");
        File file = new File(filePath);
        // Strips the copy marker, so "clip_quick_copy_2.mp4" is sent as "clip2.mp4". The fileName
        // field appends "_" plus the current milliseconds to that name.
        String fileName = file.getName().replace("_quick_copy_","");
        builder.addFormDataPart("fileName", fileName+"_"+System.currentTimeMillis());

        builder.addFormDataPart("selectImage", fileName, new RequestBody() {
            @Override
            public MediaType contentType() {
                return MultipartBody.FORM;
            }

            @Override
            public void writeTo(BufferedSink BufferedSink) throws IOException {
                try (Source source = Okio.source(file)) {
                    Buffer buf = new Buffer();
                    // remaining starts at the full file length and counts down toward 0 as chunks
                    // are written.
                    long remaining = contentLength();
                    for (long readCount; (readCount = source.read(buf, 4096)) != -1; ) {
                        BufferedSink.write(buf, readCount);
                        // Arguments evaluate left to right, so remaining is reduced before
                        // remaining == 0 is tested. For a 10000-byte file, reads of 4096, 4096 and
                        // 1808 report 5904, 1808 and 0, with done true only on the last.
                        callback.onProgress(contentLength(),remaining-=readCount, remaining == 0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Rethrown as IOException, the only checked type writeTo may throw. OkHttp
                    // then fails the call, and onFailure passes the error to callback.onError.
                    throw new IOException(e);
                }
            }

            @Override
            public long contentLength() {
                return file.length();
            }
        });

        Request request = new Request.Builder()
                .url(url)
                .post(builder.build())
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(tag, "onFailure " + e.getMessage());
                if (callback != null)
                    callback.onError(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Reads the whole response body into memory and decodes it as UTF-8, both for the
                // log and for onSuccess.
                byte[] bytes = response.body().bytes();
                Log.e(tag, new String(bytes,"UTF-8"));
               if (callback != null)
                    callback.onSuccess(new String(bytes,"UTF-8"));
            }
        });

    }
    /**
     * Wraps uploadFile with page messages keyed by messageKey. It sends throttled uploadVideoRate
     * progress, then either uploadVideoSuccess with the url from the server reply or
     * uploadVideoFail. With deleteFile true, file is removed once the last byte is sent, before
     * the server has replied.
     */
    public final void uploadVideo(String url, String filePath, File file, String messageKey, boolean deleteFile) {
        uploadFile(url, filePath, new ProgressCallback() {
            long lastUpdateTime = 0;

            @Override
            public void onProgress(long total, long progress, boolean done) {
                Log.d("QKCustomService","upLoadFile onProgress total： "+total);
                // Same 500 ms throttle as compression, with done forcing the final update through.
                if (!done && System.currentTimeMillis() - lastUpdateTime < 500) {

                    return;
                }
                lastUpdateTime = System.currentTimeMillis();
                DecimalFormat df = new DecimalFormat("######0");
                JSONObject out = new JSONObject();
                try {

                    out.put("action", "uploadVideoRate");
                    JSONObject params = new JSONObject();
                    params.put("messageKey", messageKey);
                    params.put("type","sendImage");
                    // progress holds the bytes left. For example, total 10000 with 1808 left gives
                    // 100 - 18.08 = 81.92, which DecimalFormat's default half-even rounding shows
                    // as 82.
                    params.put("rate", "上传中" + df.format((100.0 - 100.0 * progress / total)) + "%");
                    out.put("params", params);
                    Log.d("QKCustomService","upLoadFile onProgress 上传中" + df.format((100.0 - 100.0 * progress / total)) + "%");
                } catch (Exception e) {
                    Log.e("QKCustomService","upLoadFile onProgress err");
                    e.printStackTrace();
                }
                GBUtils.runOnWebView(out, QKCustomService.getInstance().getWebView(), ChatActivity.this);
                if (done && deleteFile && file.exists()) {
                    file.delete();
                }
            }

            @Override
            public void onSuccess(String result) {
                Log.e(tag,"sss"+result);
                JSONObject out = new JSONObject(), params=null;
                try {
                    params = new JSONObject(result);
                    // Expects a reply shaped like {"data":{"url":...}}. The url is forwarded as
                    // params.url with the same messageKey.
                    params = params.optJSONObject("data");
                    String url = params.optString("url");
                    out.put("action", "uploadVideoSuccess");
                    params = new JSONObject();
                    params.put("messageKey", messageKey);
                    params.put("type","sendImage");
                    params.put("url",url);
                    Log.e("QKCustomService","onProgress onSuccess"+url);
                    out.put("params", params);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                GBUtils.runOnWebView(out, QKCustomService.getInstance().getWebView(), ChatActivity.this);

            }

            @Override
            public void onError(Exception e) {
                JSONObject out = new JSONObject(), params=null;
                try {

                    out.put("action", "uploadVideoFail");
                    params = new JSONObject();
                    params.put("messageKey", messageKey);
                    params.put("type","sendImage");
                    out.put("params", params);

                } catch (Exception ex) {
                    Log.e("QKCustomService","onProgress onFailure");
                    ex.printStackTrace();
                }
                GBUtils.runOnWebView(out, QKCustomService.getInstance().getWebView(), ChatActivity.this);
            }
        });
    }

    /**
     * Request 188 is the code openPicker passes to both the camera and the gallery. Its selection
     * is posted as event 179, wrapped with the mediaType remembered by openPicker, and onMsg
     * handles it on a background thread.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e(tag, "result size " + resultCode);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Code 181 only shows a toast.
                case 181:
                    Toast.makeText(this, "插件内移除扫码功能", Toast.LENGTH_SHORT).show();
                    break;
                case 188:

                    List<LocalMedia> result = PictureSelector.obtainSelectorList(data);
                    Log.e(tag, "result size " + result.size());

                    EventBus.getDefault().post(new EventCenter<>(new ResultWrapper(result, mediaType),179));
                    break;
            }
        }


    }

    /**
     * Does not call super, so Back never closes the Activity by itself; the press is handed to the
     * page's onBackButtonClick() script. Closing happens through finish, from the close button or
     * the MSG_END and 174 events.
     */
    @Override
    public void onBackPressed() {
        Log.e("qk.cs", "2222");
        QKCustomService.getInstance().getWebView().evaluateJavascript("onBackButtonClick()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {

            }
        });
    }

    /**
     * View ids are resolved by resource name at runtime through QKResourceUtil, so they cannot be
     * switch constants and are compared one by one.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == QKResourceUtil.getViewId(this, "tv_reconnect")) {
            reconnect();

        } else if (v.getId() == QKResourceUtil.getViewId(this, "close_container")) {
            finish();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.e(tag, "onConfigurationChanged ");
    }

    /**
     * Order matters here. setContentView must come before bindViews, which looks up the inflated
     * views. bindViews must come before loadWebPage, which touches errorPage, loadPageLayout and
     * closeContainer.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.e("ChatActivity", "onCreate");
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);


        setContentView(QKResourceUtil.getLayoutId(this, "qk_cs_activity_chat"));
        bindViews();
        setupWindow();
        float density = getApplicationContext().getResources().getDisplayMetrics().density;
        // Close area of 60 × 45 dp, pushed down by the status bar height scaled by density,
        // because setupWindow lets content draw behind the status bar.
        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams((int) (60 * density), (int) (45 * density));
        containerParams.topMargin = (int) (DpUtil.getStatusBarHeight(this) * density);
        closeContainer.setLayoutParams(containerParams);
        // An 18 dp icon, vertically centered and 16 dp from the left. At density 3 this is a 54 px
        // icon with a 48 px margin.
        int closeSize = (int) (18 * density);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(closeSize, closeSize);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        layoutParams.leftMargin = (int) (16 * density);
        closeImage.setLayoutParams(layoutParams);
        closeImage.setImageResource(QKResourceUtil.getDrawableId(this, "qk_image_close"));
        Glide.with(this).load(QKResourceUtil.getDrawableId(this, "qk_load_more")).into(loadMoreImage);
        loadWebPage();
        boolean notificationEnabled = PermissionUtils.isNotificationOpAllowed(this);
        Log.e(tag, "notificationEnabled " + notificationEnabled);
        SoftKeyBoardListener.attach(ChatActivity.this, keyBoardListener);
        String localLang = CommonUtils.getLocaleTag(this);
        Log.e(tag, "localLang " + localLang);
        // Listens for the connectivity broadcast so ConnectivityReceiver can tell the page when
        // the network comes or goes. It is unregistered in onDestroy.
        IntentFilter intFilter = new IntentFilter();
        intFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        connectivityReceiver = new ConnectivityReceiver();
        registerReceiver(connectivityReceiver, intFilter);
    }

    /**
     * Removes pending timeout messages so the 30 s check cannot touch views of a destroyed
     * Activity. It also unregisters from EventBus so neither subscriber runs afterward.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("qk.cs", "onDestroy");
        unregisterReceiver(connectivityReceiver);
        uiHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Used only by the select-image result in onMsg, and always called through runOnUiThread.
     */
    private void sendToWeb(JSONObject payload) {
        GBUtils.runOnWebView(payload, QKCustomService.getInstance().getWebView(), ChatActivity.this);
    }

    /**
     * Main-thread subscriber for page commands; the local constants name the event codes. onMsg
     * subscribes to the same EventCenter type, so both methods receive every event and each switch
     * skips the types meant for the other.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventCenter eventCenter) {
        final int MSG_PAGE_LOADED = 161;
        final int MSG_CALL_CAMERA = 162;
        final int MSG_END = 163;
        final int EVENT_INPUT_SHOW = 164;
        final int EVENT_INPUT_HIDE = 165;
        final int EVENT_COPY = 168;
        final int EVENT_CLEAN = 169;
        final int MSG_LOCAL_PUSH = 170;
        final int MSG_REMOTE_PUSH = 171;
        final int MSG_SELECT_IMAGE = 175;
        switch (eventCenter.getType()) {
            // Save-media event. It acts only when the storage write permission is already granted;
            // otherwise nothing is sent back. The data is a JSON string whose type is "2" for
            // video or "1" for image, with src holding the address.
            case 186:
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    String data = (String) eventCenter.getData();
                    JSONObject json = null;
                    try {
                        json = new JSONObject(data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String type = json.optString("type");
                    String url = json.optString("src");
                    if ("2".equals(type)) {// video
                        // The video file name is the src query parameter "key" plus ".mp4", so
                        // ...?key=abc is saved as abc.mp4.
                        String key = url != null ? UrlUtils.getQueryParam(url, "key") : null;

                        key += ".mp4";
                        if (TextUtils.isEmpty(url)) {
                            JSONObject out = new JSONObject();
                            try {

                                out.put("action", "setMediaFail");

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            GBUtils.runOnWebView(out, QKCustomService.getInstance().getWebView(), this);
                            return;
                        }
                        downloadVideo(url, key);

                    } else if ("1".equals(type)) {//image
                        if (TextUtils.isEmpty(url)) {
                            JSONObject out = new JSONObject();
                            try {

                                out.put("action", "setMediaFail");

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            GBUtils.runOnWebView(out, QKCustomService.getInstance().getWebView(), this);
                            return;
                        }
                        // A PNG data URL is decoded locally from the text after the first comma
                        // and written as qk_<millis>.jpg. Any other image source is downloaded
                        // under its last path segment.
                        if (url.startsWith("data:image/png;base64")) {
                            try {
                                String base64 = url.split(",")[1];
                                CommonUtils.saveBase64ToFile(base64, saveDir, "qk_" + System.currentTimeMillis() + ".jpg");
                                JSONObject out = new JSONObject();
                                try {

                                    out.put("action", "setMediaSuccess");

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                GBUtils.runOnWebView(out, QKCustomService.getInstance().getWebView(), this);
                            } catch (IOException e) {
                                JSONObject out = new JSONObject();
                                try {

                                    out.put("action", "setMediaFail");

                                } catch (Exception ex) {
                                    e.printStackTrace();
                                }
                                GBUtils.runOnWebView(out, QKCustomService.getInstance().getWebView(), this);
                            }
                        }else {
                            String fileName = UrlUtils.getLastPathSegment(url);
                            if (TextUtils.isEmpty(url)) {
                                JSONObject out = new JSONObject();
                                try {

                                    out.put("action", "setMediaFail");

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                GBUtils.runOnWebView(out, QKCustomService.getInstance().getWebView(), this);
                                return;
                            }
                            downloadVideo(url, fileName);
                        }
                    }
                }
                break;
            // Deletes the WebView's databases and its cache directories. deleteRecursive empties
            // each directory before removing it.
            case EVENT_CLEAN: {
                deleteDatabase("webview.db");
                deleteDatabase("webviewCache.db");
                File webviewCacheDir = new File(getExternalCacheDir().getAbsolutePath() + "/webcache");
                File webviewDatabase = new File(getCacheDir().getAbsolutePath() + "/webviewCache");
                if (webviewDatabase.exists()) {
                    deleteRecursive(webviewDatabase);
                }
                if (webviewCacheDir.exists()) {
                    deleteRecursive(webviewCacheDir);
                }
                break;
            }
            // Data is a JSON object whose data.text is copied to the clipboard as plain text with
            // a null label.
            case EVENT_COPY: {
                JSONObject json = (JSONObject) eventCenter.getData();
                JSONObject params = json.optJSONObject("data");
                String res = params.optString("text");
                ClipboardManager cmb = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText(null, res));
                break;
            }
            // Page-finished signal. It hides the loading and close overlays and sets pageLoaded,
            // so the pending timeout keeps the error page hidden.
            case MSG_PAGE_LOADED: {
                Log.e(tag, "qkLoadMore MSG_PAGE_LOADED");
                loadMoreImage.setVisibility(View.GONE);
                loadPageLayout.setVisibility(View.GONE);
                closeContainer.setVisibility(View.GONE);
                pageLoaded = true;
                break;
            }
            case MSG_END: {
                Log.e(tag, "chat end ");
                finish();
                break;
            }

            // Camera request. Only type is kept, as mediaType; openPicker logs maxSelectNum and
            // rate but opens the camera without using them.
            case MSG_CALL_CAMERA: {
                Log.e("MSG_CALL_CAMERA", eventCenter.toString());
                JSONObject data = (JSONObject) eventCenter.getData();
                String type = data.optString("type");
                String max = data.optString("maxSelectNum");
                String rate = data.optString("rate");
                openPicker(true, max, type, rate, "");
                break;
            }
            // Closes the Activity just like MSG_END; isTaskRoot is only logged.
            case 174: {
                Log.e("root", "" + isTaskRoot());
                finish();
                break;
            }
            // Gallery request. An api field, when present, replaces apiUrl for later video
            // uploads. A missing fileType array becomes [], whose text contains none of the type
            // words, so openPicker falls back to images only.
            case MSG_SELECT_IMAGE: {
                Log.e("MSG_SELECT_IMAGE1", eventCenter.toString());
                JSONObject data = (JSONObject) eventCenter.getData();
                String type = data.optString("type");
                String maxSelectNum = data.optString("maxSelectNum");
                String rate = data.optString("rate");
                if (data.has("api")){
                    apiUrl = data.optString("api");
                }
                JSONArray fileTypes = data.optJSONArray("fileType");
                if (fileTypes == null) {
                    fileTypes = new JSONArray();
                }
                openPicker(false, maxSelectNum, type, rate, fileTypes.toString());
                break;
            }
            // Both input events act on the shared WebView; hiding uses its window token.
            case EVENT_INPUT_SHOW: {
                inputMethodManager.showSoftInput(QKCustomService.getInstance().getWebView(), 0);
                break;
            }
            case EVENT_INPUT_HIDE: {
                inputMethodManager.hideSoftInputFromWindow(QKCustomService.getInstance().getWebView().getWindowToken(), 0);
                break;
            }
            case MSG_LOCAL_PUSH: {
                JSONObject data = (JSONObject) eventCenter.getData();

                String title = data.optString("title");
                String content = data.optString("content");
                String pack = data.optString("package");
                break;
            }
            // Shows a system notification with the given title, msg, icon and id only while the
            // app is not in the foreground.
            case MSG_REMOTE_PUSH: {

                JSONObject data = (JSONObject) eventCenter.getData();
                String title = data.optString("title");
                String msg = data.optString("msg");
                String icon = data.optString("icon");
                String id = data.optString("id");
                Log.e("AABC", "再来大哥1" + ClassUtil.isAppForeground(this));
                if (!ClassUtil.isAppForeground(this)) {

                    QKNotification.showNotificationWithIcon(this, getPackageName(), title, msg, icon, id);
                }

                break;
            }
        }
    }
    /**
     * Code 182 only shows a toast. For code 186, a denied first permission shows a toast pointing
     * to settings; this reads grantResults[0], so it expects at least one result.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 182) {
            Toast.makeText(this, "插件内移除扫码功能", Toast.LENGTH_SHORT).show();
        }

        if (requestCode == 186) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) { //没有权限
                Toast.makeText(this, "文件权限已被禁止,请在设置中打开", Toast.LENGTH_SHORT).show();

            }
        }
    }

    /**
     * Depth-first: children are deleted before their directory because File.delete fails on a
     * non-empty directory. A path that does not exist is left alone.
     */
    public void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.exists()) {
            if (fileOrDirectory.isDirectory()) {
                File[] listFiles = fileOrDirectory.listFiles();
                for (int i = 0; i < listFiles.length; i++) {
                    deleteRecursive(listFiles[i]);
                }
                fileOrDirectory.delete();
            } else {
                fileOrDirectory.delete();
            }
        }
    }

    /**
     * Background-thread subscriber. Blocking calls such as Glide's submit().get() are allowed
     * here, and every view change goes through runOnUiThread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMsg(EventCenter eventCenter) {
        final int MSG_SELECT_FINISH = 179;
        final int EVENT_SET_NAVIGATION_COLOR = 183;
        final int EVENT_SET_MSG = 184;
        final int MSG_SHOW_LOADING = 185;
        switch (eventCenter.getType()) {
            case MSG_SHOW_LOADING: {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (loadMoreImage != null) {
                            loadMoreImage.setVisibility(View.VISIBLE);
                            loadPageLayout.setVisibility(View.VISIBLE);
                            closeContainer.setVisibility(View.VISIBLE);
                        }
                    }
                });
                break;
            }
            // Turns picker results into one selectImage message. Each non-video item is loaded as
            // a bitmap and base64-encoded into paths. Each video is instead handled on its own
            // through a thumbnail plus upload and skipped with continue, so index counts only the
            // non-video items.
            case MSG_SELECT_FINISH: {
                ResultWrapper data = (ResultWrapper) eventCenter.getData();
                List<LocalMedia> result = data.localMediaList;
                if (result == null) {
                    Log.e("aa =", "+result.size()");
                    return;
                } else {
                    int size = result.size();
                    String[] paths = new String[size];
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LoadDialog.showLoading(ChatActivity.this);
                        }
                    });
                    int index = 0;
                    for (LocalMedia localMedia : result) {
                        Log.e("LocalMediatag",localMedia.getPath());
                        // Uses the compressed output when the compress engine produced one,
                        // otherwise the original path.
                        String mPath = localMedia.isCompressed() ? localMedia.getCompressPath() : localMedia.getPath();
                        Log.e("LocalMediatag1",localMedia.getMimeType());
                        String d = "";
                        try {
                            // For images this file-based encoding is later overwritten by the
                            // bitmap encoding, which is what ends up in paths for every non-video
                            // item.
                            if (PictureMimeType.isHasImage(localMedia.getMimeType())){
                                File path = Glide.with(ChatActivity.this)
                                        .asFile()
                                        .load(mPath)
                                        .submit()
                                        .get();
                                d = CommonUtils.fileToBase64(path);
                            }
                            if (PictureMimeType.isHasVideo(localMedia.getMimeType())) {

                                File file = new File(mPath);
                                // Size in whole MiB by integer division, so len > 20 means at
                                // least 21 MiB. Those files start compression at rank 5 (2 Mbps);
                                // smaller ones upload the original with deleteFile false so it is
                                // kept.
                                long len = file.length() / 1024 / 1024;
                                Log.e(tag, "len is " + len);
                                // Drops the last four characters, assuming a dot plus a
                                // three-letter extension, so "clip.mp4" becomes "clip". Its MD5
                                // becomes messageKey, which links the thumbnail, progress and
                                // result messages.
                                String fileName = file.getName().substring(0, file.getName().length() - 4);
                                String messageKey = MD5Utils.md5(fileName);
                                sendVideoThumbnail(mPath,messageKey);
                                if (len > 20) {
                                    compressVideo(ChatActivity.this, mPath, 5, messageKey);
                                } else {
                                    uploadVideo(apiUrl, mPath, file, messageKey, false);
                                }

                                Log.e("CHAT", "len s" + (file.length()/1024/1024));

                                continue;
                            }
                            String path = mPath;
                            Bitmap bitmap = Glide.with(ChatActivity.this)
                                    .asBitmap()
                                    .load(path)
                                    .submit()
                                    .get();
                            Log.e("LocalMediatag5",bitmap.toString());
                            d = CommonUtils.bitmapToBase64(bitmap,result.size());
                            Log.e("LocalMediatag6",d.toString());
                        } catch (Exception e) {

                            // A failing item still takes a slot, holding whatever d had reached,
                            // often an empty string. An empty slot makes the check below cancel
                            // the whole batch.
                            e.printStackTrace();
                        }
                        Log.e("LocalMediatag2",d.toString());
                        paths[index] = d;
                        index++;
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LoadDialog.dismissDialog();
                        }
                    });
                    try {
                        JSONObject payload = new JSONObject();
                        // Copies only the filled slots. With 3 picked items of which 1 is a video,
                        // index is 2 and the array holds the two image strings.
                        JSONArray json = new JSONArray(Arrays.copyOf(paths, index));
                        Log.e("LocalMediatag3",json.toString());
                        // With no non-video items (only videos, or nothing usable) no selectImage
                        // message is sent; the dialog has already been dismissed.
                        if (index == 0) {
                            return;
                        }
                        // A single empty encoding cancels the whole batch, so the page receives
                        // either every image or none.
                        for (int i = 0; i < index; i++) {
                            String path = (String) json.get(i);
                            if (path == null || path.length() == 0) {
                                return;
                            }
                        }
                        Log.e("LocalMediatag4",json.toString());

                        JSONObject out = new JSONObject();
                        // type comes from the ResultWrapper that onActivityResult built.
                        out.put("type", data.getMessage());
                        out.put("path", json);
                        Log.e("gamebox params ", out.toString());
                        payload.put("action", "selectImage");
                        payload.put("params", out);

                        runOnUiThread(() -> {
                            sendToWeb(payload);
                        });
                    } catch (Exception e) {
                        Log.e("gamebox params1 ", e.toString());
                        e.printStackTrace();
                    }
                }
                break;
            }
            // Data is a JSON string with a, r, g and b as 0–255 ints. A missing channel reads as
            // 0, so {"r":255} gives fully transparent red. The window change runs on the UI
            // thread.
            case EVENT_SET_NAVIGATION_COLOR: {
                String data = (String) eventCenter.getData();
                try {
                    JSONObject json = new JSONObject(data);
                    int a = json.optInt("a");
                    int r = json.optInt("r");
                    int g = json.optInt("g");
                    int b = json.optInt("b");
                    int color = Color.argb(a, r, g, b);
                    runOnUiThread(() -> getWindow().setNavigationBarColor(color));

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            // New-message alert that follows the ringer mode. Normal mode vibrates 500 ms and
            // plays the raw sound named by data; vibrate mode only vibrates; silent does nothing.
            // stopVibration or stopVoice set to "1" turns off that part.
            case EVENT_SET_MSG: {
                String data = (String) eventCenter.getData();

                try {
                    JSONObject json = new JSONObject(data);
                    String soundName = json.optString("data");
                    AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                    int currentVolume = am.getRingerMode();
                    boolean stopVibration = "1".equals(json.optString("stopVibration"));
                    boolean stopVoice = "1".equals(json.optString("stopVoice"));

                    switch (currentVolume) {
                        case AudioManager.RINGER_MODE_NORMAL:
                            if (!stopVibration) {
                                Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                                vibrator.vibrate(500);
                            }
                            if (!stopVoice) {
                                int resid = QKResourceUtil.getRawId(ChatActivity.this, soundName);
                                // Builds an android.resource URI from the raw resource id found by
                                // name, so RingtoneManager can play a bundled sound.
                                Uri uri = Uri.parse("android.resource://" + getPackageName() + "/" + resid);
                                Ringtone r = RingtoneManager.getRingtone(ChatActivity.this, uri);
                                r.play();
                            }
                            break;
                        case AudioManager.RINGER_MODE_SILENT:
                            break;
                        case AudioManager.RINGER_MODE_VIBRATE:
                            if (!stopVibration) {
                                Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                                vibrator.vibrate(500);
                            }
                            break;
                    }

                } catch (Exception e) {

                    e.printStackTrace();
                }
                break;
            }
        }
    }

    /**
     * Streams the response in 2048-byte reads into createStorageDir(saveKey)/fileName on OkHttp's
     * worker thread. It reports the remaining bytes after each read and calls onSuccess after the
     * flush. Both streams are closed in finally, whether the download succeeds or fails.
     */
    public void downloadFile(final String url, final String saveKey, final String fileName, final ProgressCallback callback) {
        Request request = new Request.Builder().url(url).build();


        OkHttpClient okHttpClient = new OkHttpClient();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;

                String savePath = createStorageDir(saveKey);
                Log.e(tag, "savePath " + savePath);
                try {
                    is = response.body().byteStream();
                    // OkHttp reports -1 when the server sends no length; sum then never equals
                    // total, so done stays false throughout.
                    long total = response.body().contentLength();
                    File dir = new File(savePath);
                    File file = new File(dir, fileName);
                    // The canonical-path check rejects a name that resolves outside the directory,
                    // such as "../x", before anything is written.
                    if (!file.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
                        throw new IOException("Invalid file name: " + fileName);
                    }
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    Log.e(tag, "savePath " + savePath + "total" + total);
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;

                        // 下载中
                        callback.onProgress(total, total - sum, sum == total);
                    }
                    fos.flush();
                    // 下载完成
                    callback.onSuccess("");
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onError(e);
                } finally {
                    try {
                        if (is != null)
                            is.close();
                        if (fos != null)
                            fos.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Resolves each view by resource name, wires the click listener, sizes the error image, then
     * moves the shared WebView into this Activity.
     */
    public final void bindViews() {
        loadMoreImage = (ImageView) findViewById(QKResourceUtil.getViewId(this, "img_load_more"));
        loadPageLayout = (RelativeLayout) findViewById(QKResourceUtil.getViewId(this, "load_page"));
        closeImage = (ImageView) findViewById(QKResourceUtil.getViewId(this, "image_close"));
        closeContainer = (RelativeLayout) findViewById(QKResourceUtil.getViewId(this, "close_container"));

        errorPage = (RelativeLayout) findViewById(QKResourceUtil.getViewId(this, "error_page"));
        noSingleImage = (ImageView) findViewById(QKResourceUtil.getViewId(this, "no_single"));
        reconnectText = (TextView) findViewById(QKResourceUtil.getViewId(this, "tv_reconnect"));

        closeContainer.setOnClickListener(this);
        reconnectText.setOnClickListener(this);

        int deviceWidth = DpUtil.getScreenWidth(this);
        // The error image is a square of screen width / 2.5, so 1080 px gives 432 px. It is placed
        // one sixth of the screen height from the top.
        int errorPageImgSize = (int) (deviceWidth / 2.5);
        RelativeLayout.LayoutParams errorImgParams = new RelativeLayout.LayoutParams(errorPageImgSize, errorPageImgSize);
        errorImgParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        errorImgParams.topMargin = (DpUtil.getScreenHeight(this) / 6);
        noSingleImage.setLayoutParams(errorImgParams);


        webContainer = (LinearLayout) findViewById(QKResourceUtil.getViewId(this, "rl_wb_chat"));
        LinearLayout.LayoutParams wvParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        // The WebView is held by QKCustomService rather than by this Activity. A View can have
        // only one parent, so it is detached from any other container before being added here.
        View webView = QKCustomService.getInstance().getWebView();
        ViewParent viewParent = webView.getParent();
        if (viewParent != null) {
            if (viewParent == webContainer) {
            } else {
                ViewGroup parent = (ViewGroup) viewParent;
                parent.removeView(webView);
            }
        }
        webContainer.addView(QKCustomService.getInstance().getWebView(), wvParams);

    }

    /**
     * Returns the absolute path of dirName under the external storage root. mkdirs returns false
     * when the directory already exists, and createNewFile then leaves the existing directory
     * untouched.
     */
    public final String createStorageDir(String dirName) {
        File f = new File(Environment.getExternalStorageDirectory() + "/" + dirName);
        if (!f.mkdirs()) {
            try {

                f.createNewFile();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return f.getAbsolutePath();
    }

    /**
     * Stores type in mediaType for onActivityResult, then opens either the camera (isUseMaterial
     * true, any media type) or the gallery, both with result code 188. The named slide animations
     * apply to the picker opening.
     */
    public final void openPicker(boolean isUseMaterial, String maxSelectNum, String type, String rate, String fileType) {
        Log.e(tag, "camera " + isUseMaterial + "maxNum" + maxSelectNum + "type = " + type + " rate " + rate);
        mediaType = type;
        PictureSelector selector =PictureSelector.create(ChatActivity.this);
        if (isUseMaterial) {
            ArrayList<String> mimeTypes = new ArrayList<>();
            selector.openCamera(SelectMimeType.ofAll())
                    .forResultActivity(188);
        } else {
            boolean supportImage = fileType.contains("image");
            boolean supportGif = fileType.contains("gif");
            boolean supportVideo = fileType.contains("video");
            // fileType is matched by substring. All three words give any media, video alone gives
            // video, and image alone gives image. Every other mix, such as image with video but no
            // gif, keeps images only, while gif selection follows the gif word on its own.
            int mime = SelectMimeType.ofImage();


            if (supportGif && supportImage && supportVideo) {
                mime = SelectMimeType.ofAll();
            }

            if (supportVideo && !supportGif && !supportImage) {
                mime = SelectMimeType.ofVideo();
            }
            if (supportImage && !supportGif && !supportVideo) {
                mime = SelectMimeType.ofImage();
            }

            selector.openGallery(mime)
                    .setImageEngine(GlideEngine.getInstance())// Engine
                    .setMaxSelectNum(Integer.parseInt(maxSelectNum))
                    .isGif(supportGif)
                    .setCompressEngine(new ImageFileCompressEngine()).forResult(188);
        }
        overridePendingTransition(QKResourceUtil.getAnimId(this, "qk_cs_in_from_bottom"), QKResourceUtil.getAnimId(this, "qk_cs_out_from_right"));
    }

    /**
     * Shows the error page at once when offline, and reloads QKCustomService.lastUrl only if the
     * shared WebView has not finished a page. It then installs the link interceptor and restarts
     * the 30 s timeout.
     */
    public void loadWebPage() {
        if (CommonUtils.isNetworkAvailable(this)) {
            errorPage.setVisibility(View.GONE);
        } else {
            Toast.makeText(this, "网络未连接", Toast.LENGTH_SHORT).show();
            errorPage.setVisibility(View.VISIBLE);
        }
        Log.e(tag, "isLoaded " + pageLoaded);

        if (pageLoaded == false) {
            loadPageLayout.setVisibility(View.VISIBLE);
        }
        Log.e("Chat URL", QKCustomService.lastUrl);
        Log.e("Chat URL isLoad ", " " + QKCustomService.getInstance().pageFinished);
        if (QKCustomService.getInstance().pageFinished == false) {
            QKCustomService.getInstance().getWebView().loadUrl(QKCustomService.lastUrl);
            loadPageLayout.setVisibility(View.VISIBLE);
            closeContainer.setVisibility(View.VISIBLE);
        } else {
            loadPageLayout.setVisibility(View.GONE);
            closeContainer.setVisibility(View.GONE);
        }
        // Replaces any client set earlier on the shared WebView, each time a load is attempted.
        QKCustomService.getInstance().getWebView().setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Links with this scheme and host are handed to another Activity with the fixed
                // action instead of loading in the page. FLAG_ACTIVITY_NEW_TASK is required
                // because the start goes through the application context.
                if (Objects.equals(request.getUrl().getScheme(), "xiongqi") && Objects.equals(request.getUrl().getHost(), "customer")) {
                    Intent intent = new Intent();
                    intent.setAction("com.xq.qcsy");
                    intent.setData(Uri.parse(request.getUrl().toString()));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getApplicationContext().startActivity(intent);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
        // Clears earlier timeouts so only one 30 s check is pending per load attempt; the handler
        // does not read the message's what value.
        uiHandler.removeCallbacksAndMessages(null);
        uiHandler.sendEmptyMessageDelayed(1, 30000);

    }


    @Override
    public void onScrollToTop(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

    }

    @Override
    public void onScrollToBottom(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

    }

    @Override
    public void onScrollMiddle(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

    }


    @Override
    public void finish() {
        super.finish();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Inner receiver that, on each connectivity broadcast, sends networdenable or networkdisable
     * to the page depending on whether an active network is available. getSystemService here is
     * the enclosing Activity's.
     */
    public class ConnectivityReceiver extends BroadcastReceiver {

        public ConnectivityReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager mConnectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = mConnectivity.getActiveNetworkInfo();
            JSONObject out = new JSONObject();
            try {
                if (info != null && info.isAvailable()) {
                    out.put("action", "networdenable");
                } else {
                    out.put("action", "networkdisable");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            GBUtils.runOnWebView(out, QKCustomService.getInstance().getWebView(), ChatActivity.this);
        }
    }
}
