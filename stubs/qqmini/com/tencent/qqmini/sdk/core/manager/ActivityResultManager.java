// Stand-in for the Tencent QQ mini-game SDK (com.tencent.qqmini, not served; its game engine is not
// present): ActivityResultManager, which hands the host's activity results to the engine's
// listeners. With no engine nobody registers one, so a result is only logged.
package com.tencent.qqmini.sdk.core.manager;

import android.content.Intent;

import com.tencent.qqmini.sdk.launcher.log.QMLog;

public class ActivityResultManager {
    private static final ActivityResultManager INSTANCE = new ActivityResultManager();

    public static ActivityResultManager g() {
        return INSTANCE;
    }

    public void notifyActivityResultListener(int requestCode, int resultCode, Intent data) {
        QMLog.d("ActivityResultManager", "requestCode=" + requestCode + ",resultCode=" + resultCode + ": no listener");
    }
}
