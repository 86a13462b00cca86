/*
 * Opens a mini app from a home-screen shortcut. Both onCreate and onNewIntent pass their Intent to
 * parseShortcutScheme, which reads the "shortcut_appid" extra, starts that app through MiniSDK and
 * then finishes this activity.
 */
package com.tencent.qqmini.sdk.core.generated;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.tencent.qqmini.sdk.MiniSDK;
import com.xq.qcsy.R;

public class SchemeActivity extends Activity {

    /**
     * Returns false only for a null Intent. A missing extra is not checked, so a null appId is
     * passed on as is.
     */
    private boolean parseShortcutScheme(Intent intent) {
        if(intent == null){
            return false;
        }
        String appId = intent.getStringExtra("shortcut_appid");
        MiniSDK.startMiniAppById(this, appId);
        finish();
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scheme);
        parseShortcutScheme(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        parseShortcutScheme(intent);
    }
}
