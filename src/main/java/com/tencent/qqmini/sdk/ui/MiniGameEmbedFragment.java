/*
 * Hosts a mini game inside a caller's activity. onCreateView reads launch extras from the hosting
 * activity's Intent, builds a MiniGameRenderView and starts the game by app id or, failing that,
 * by link. Lifecycle callbacks are forwarded to the render view, activity results go to
 * ActivityResultManager, and orientation changes reported by the render view are applied to the
 * activity. Launch results arrive on resultReceiver and are relayed to the caller's receiver from
 * the Intent; a nonzero code finishes the activity.
 */
package com.tencent.qqmini.sdk.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.mobileqq.triton.filesystem.GamePackage;
import com.tencent.qqmini.minigame.render.GameRenderUIProxy;
import com.tencent.qqmini.minigame.render.MiniGameRenderView;
import com.tencent.qqmini.sdk.core.manager.ActivityResultManager;
import com.tencent.qqmini.sdk.launcher.log.QMLog;
import com.tencent.qqmini.sdk.launcher.model.ExtParams;
import com.tencent.qqmini.sdk.launcher.model.LaunchParam;
import com.tencent.qqmini.sdk.launcher.ui.MiniBaseFragment;

import java.lang.ref.WeakReference;

/**
 * 游戏展示Fragment，集成到接入方自己的Activity里面
 */
public class MiniGameEmbedFragment extends MiniBaseFragment implements GameRenderUIProxy.OrientationChangeListener {

    private static final String TAG = "MiniGameEmbedFragment";
    /**
     * Created in onCreateView. It stays null when setup stops early on a missing Intent or
     * Context, which is why every lifecycle method checks it.
     */
    public MiniGameRenderView renderView;
    /**
     * Set from the "mini_receiver" extra; it stays null when the Intent carries none. Because the
     * reference is weak, its target may be gone by the time a result arrives.
     */
    public WeakReference<ResultReceiver> resultReceiverRef = null;

    /**
     * Passed to the engine inside ExtParams. Its Handler is bound to the main looper, so
     * onReceiveResult runs on the main thread.
     */
    public final ResultReceiver resultReceiver = new ResultReceiver(new Handler(Looper.getMainLooper())) {
        @Override
        public void onReceiveResult(int resultCode, Bundle resultData) {
            QMLog.d(TAG, "launch result resultCode:" + resultCode);
            // The code is relayed before the failure check, so the caller sees a failure code even
            // though the activity then finishes.
            if (resultReceiverRef != null && resultReceiverRef.get() != null) {
                resultReceiverRef.get().send(resultCode, resultData);
            }
            // launch 小程序失败的时候finish
            if (resultCode != 0) {
                finishActivity();
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        Intent intent = null;
        // Launch data comes from the hosting activity's Intent, not from fragment arguments.
        // Returning null leaves the fragment with no view while the activity finishes.
        if (getActivity() != null) {
            intent = getActivity().getIntent();
        }
        if (intent == null) {
            QMLog.e(TAG, "onCreateView intent is null!");
            finishActivity();
            return null;
        }
        Context context = getContext();
        if (context == null) {
            QMLog.e(TAG, "onCreateView context is null!");
            finishActivity();
            return null;
        }


        renderView = new MiniGameRenderView(context); // 创建游戏画布
        // Registering this fragment lets the render view report orientation changes to onChange.
        renderView.setOrientationChangeListener(this);

        if (renderView == null) {
            QMLog.e(TAG, "miniGameRenderView miniGameRenderView is null!");
            finishActivity();
            return null;
        }

        String appId = intent.getStringExtra("key_appid");
        String appLink = intent.getStringExtra("mini_link");
        int scene = intent.getIntExtra("key_scene", 0);
        String customInfo = intent.getStringExtra("mini_customInfo");
        String reportData = intent.getStringExtra("mini_report_data");
        // Only a weak reference to the caller's receiver is kept, so this fragment does not hold
        // the caller alive.
        ResultReceiver callerReceiver = intent.getParcelableExtra("mini_receiver");
        if (callerReceiver != null) {
            resultReceiverRef = new WeakReference<>(callerReceiver);
        }

        // 准备小程序启动参数
        LaunchParam launchParam = new LaunchParam();
        launchParam.reportData = reportData;
        launchParam.scene = scene;

        // 给小游戏引擎扩展启动参数
        intent.setExtrasClassLoader(ExtParams.class.getClassLoader());
        // ExtParams carries the scene together with this fragment's resultReceiver, and that is
        // the path by which launch results come back here.
        ExtParams mExtParams = new ExtParams(scene, resultReceiver);
        mExtParams.setCustomInfo(customInfo);
        // The app id takes precedence over the link: with both extras set, only the appId is used.
        // With neither set, the activity is finished, but the render view is still returned.
        if (!TextUtils.isEmpty(appId)) {
            renderView.startMiniAppId(appId, launchParam, mExtParams); // 根据appid启动游戏
        } else if (!TextUtils.isEmpty(appLink)) {
            renderView.startMiniAppLink(appLink, launchParam, mExtParams); // 根据Applink启动游戏
        } else {
            QMLog.e(TAG, "miniGameRenderView appId invalid, " + appId);
            finishActivity();
        }
        return renderView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is also handed to ActivityResultManager, so listeners registered there
        // receive results delivered to this fragment.
        ActivityResultManager.g().notifyActivityResultListener(requestCode, resultCode, data);
    }

    @Override
    public void onChange(@NonNull GamePackage.Orientation orientation) {
        QMLog.d(TAG, "onChange orientation:" + orientation);
        Activity activity = getActivity();
        if (activity != null) {
            // No orientation is requested on an activity that is finishing or destroyed.
            // Orientations other than PORTRAIT and LANDSCAPE leave the activity unchanged.
            if (!activity.isDestroyed() && !activity.isFinishing()) {
                if (orientation == GamePackage.Orientation.PORTRAIT) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else if (orientation == GamePackage.Orientation.LANDSCAPE) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each lifecycle callback calls super first and then the matching render-view method,
        // guarded for the case where onCreateView stopped before creating the view.
        if (renderView != null) {
            renderView.onDestroy();
        }
        QMLog.d(TAG, "onDestroy");
    }


    @Override
    public void onPause() {
        super.onPause();
        if (renderView != null) {
            renderView.onPause();
        }
        QMLog.d(TAG, "onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (renderView != null) {
            renderView.onResume();
        }
        QMLog.d(TAG, "onResume");
    }

    @Override
    public void onStart() {
        super.onStart();
        if (renderView != null) {
            renderView.onStart();
        }
        QMLog.d(TAG, "onStart");
    }

    @Override
    public void onStop() {
        super.onStop();
        if (renderView != null) {
            renderView.onStop();
        }
        QMLog.d(TAG, "onStop");
    }

    /**
     * Finish activity if it is not already finishing or destroyed
     */
    public final void finishActivity() {
        Activity activity = getActivity();
        // getActivity() returns null once the fragment is detached, and in that case nothing
        // happens.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            activity.finish();
        }
    }
}
