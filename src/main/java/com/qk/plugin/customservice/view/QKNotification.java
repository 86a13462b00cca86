/*
 * Posts chat notifications with a large icon fetched from a URL. showNotificationWithIcon
 * downloads the image on a background task and falls back to a bundled raw image when the download
 * yields nothing. It hands the result to showNotification, which calls sendNotification.
 * sendNotification registers the broadcast receiver once, builds a notification that opens
 * ChatActivity, sets up a sound channel on Android O and later, and posts it under an incrementing
 * id. The static packageName and appContext, set on each show call, are what the receiver reads
 * when it handles a broadcast.
 */
package com.qk.plugin.customservice.view;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.qk.plugin.customservice.utils.GBUtils;
import com.qk.plugin.customservice.utils.QKResourceUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class QKNotification {
    /**
     * Incremented after every post, so notifications get ids 0, 1, 2 and so on, and each is kept
     * rather than replacing the previous one.
     */
    public static int notificationId = 0;
    public static Context appContext;
    public static boolean receiverRegistered;
    public static String packageName = "";

    public static void showNotificationWithIcon(final Context pContext, final String packageN, final String pTitle, final String pContent, final String url, final String pParams) {
        // Overwritten on each call, so the receiver always uses the latest package and context,
        // not those of the notification that was tapped.
        packageName = packageN;
        appContext = pContext;
        // The task type is raw, so the URL array passes through Object and is cast back in
        // doInBackground, while onPostExecute runs the bitmap handling on the main thread.
        new AsyncTask() {

            public Bitmap downloadBitmap(String... params) {
                Bitmap bitmap = null;
                HttpURLConnection connection = null;
                try {
                    URL slackCdn = new URL(params[0]);
                    connection = (HttpURLConnection) slackCdn.openConnection();
                    // Only the connect step has a 6000 ms limit; no read timeout is set.
                    connection.setConnectTimeout(1000 * 6);
                    connection.setDoInput(true);
                    connection.setUseCaches(false);
                    connection.connect();
                    // A response other than 200 leaves bitmap null without an exception, which
                    // leads the caller to the fallback image just as a failed download does.
                    if (200 == connection.getResponseCode()) {
                        InputStream inputStream = connection.getInputStream();
                        bitmap = BitmapFactory.decodeStream(inputStream);
                        inputStream.close();
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    return null;
                } catch (IOException e) {
                    e.printStackTrace();
                    return null;
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                return bitmap;
            }

            public void onBitmapLoaded(Bitmap bitmap) {
                super.onPostExecute(bitmap);
                // The fallback is the raw resource named qk_kf_head; if decoding it also fails,
                // the notification gets a null large icon.
                if (bitmap == null) {
                    bitmap = BitmapFactory.decodeResource(pContext.getResources(), QKResourceUtil.getRawId(pContext, "qk_kf_head"));
                }
                showNotification(pContext, bitmap, pTitle, pContent, pParams);
            }

            @Override
            public Object doInBackground(Object[] params) {
                return downloadBitmap((String[]) params);
            }

            @Override
            public void onPostExecute(Object o) {
                onBitmapLoaded((Bitmap) o);
            }
        }.execute(new String[]{url});
    }

    public static class NotificationClickReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context arg0, Intent arg1) {
            // 响应通知的点击事件
            Log.i("gamebox", "BROADCAST ON RECEIVEE");
            // An empty packageName means no show call has set a target yet, so the broadcast is
            // ignored.
            if (!packageName.equals("")) {
                GBUtils.getInstance();
                // The launch is tried only if GBUtils reports the package installed; if it is
                // installed but has no launch intent, a toast is shown instead.
                if (GBUtils.isPackageInstalled(appContext, packageName)) {
                    PackageManager packageManager = appContext.getPackageManager();
                    Intent i = packageManager.getLaunchIntentForPackage(packageName);
                    if (i == null) {
                        Toast.makeText(appContext, "未安装", Toast.LENGTH_LONG).show();
                    } else {
                        // NEW_TASK lets the launch work even when the stored context is not an
                        // activity.
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        appContext.startActivity(i);
                    }
                }
            }

        }

    }

    public static NotificationClickReceiver clickReceiver = new NotificationClickReceiver();

    public static void registerClickReceiver(Context context) {
        Log.e("gamebox", "Regeist Receiver");
        IntentFilter filter = new IntentFilter();
        filter.addAction("REFRESH");
        // Registered as not exported, so only REFRESH broadcasts from this app reach it.
        ContextCompat.registerReceiver(context, clickReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        receiverRegistered = true;
    }


    public static void sendNotification(Context context, Bitmap largeBitmap, String contentTitle, String conetentText, String pParams) {
        // The flag is set and never cleared, so registration happens once per process, with the
        // first context passed in.
        if (!receiverRegistered) {
            registerClickReceiver(context);
        }
        Intent intent = new Intent("REFRESH");
        intent.setClass(context, ChatActivity.class);
        // The same request code and intent are used each time, so all notifications share one
        // pending intent that opens ChatActivity.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        int version = Build.VERSION.SDK_INT;
        AudioAttributes attribute = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build();
        // The sound comes from the raw resource named message; on O and later the channel's sound
        // settings govern instead.
        builder.setSound(Uri.parse("android.resource://" + context.getPackageName() + "/" + QKResourceUtil.getRawId(context,"message")));
        builder.setLargeIcon(largeBitmap).setSmallIcon(QKResourceUtil.getDrawableId(context,"ic_launcher")).setAutoCancel(true).setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE).setContentTitle(contentTitle + "").setContentText(conetentText).setContentIntent(pendingIntent);
        if (version >= Build.VERSION_CODES.O) {
            String id = "10086";
            CharSequence name = "gamebox";
            String description = "gamebox_notifi";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            // The channel is rebuilt on every send under the fixed id. Once it exists the system
            // keeps its existing settings, so later changes to sound or importance here do not
            // apply.
            NotificationChannel mChannel = new NotificationChannel(id, name, importance);
            mChannel.setDescription(description);

            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

            if (version >= Build.VERSION_CODES.Q) {
                mChannel.setAllowBubbles(true);
            }
            mChannel.setShowBadge(true);
            mChannel.enableVibration(true);
            mChannel.enableLights(true);
            AudioAttributes audioAttributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build();
            int id1 = QKResourceUtil.getRawId(context, "message");
            Uri ringtoneUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + id1);

            Log.e("gamebox", "message :" + id1);
            Log.e("gamebox", "new_dynamic :" + ringtoneUri);

            final Ringtone rt = RingtoneManager.getRingtone(context.getApplicationContext(), ringtoneUri);
            // Plays the ringtone directly, in addition to the channel sound set below.
            rt.play();
            mChannel.setSound(ringtoneUri, audioAttributes);
            notificationManager.createNotificationChannel(mChannel);

            builder.setChannelId(id);
        }
        notificationManager.notify(notificationId++, builder.build());
        Log.d("gamebox", "sendNotification af notify:" + conetentText);

    }

    public static void showNotification(Context context, Bitmap largeBitmap, String contentTitle, String conetentText, String pParams) {

                sendNotification(context, largeBitmap, contentTitle, conetentText, pParams);

    }
}
