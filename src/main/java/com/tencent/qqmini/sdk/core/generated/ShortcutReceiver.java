/*
 * Shows a fixed toast whenever this receiver gets a broadcast; it reads neither the Context nor
 * the Intent, so every broadcast routed here has the same effect.
 */
package com.tencent.qqmini.sdk.core.generated;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.xq.qcsy.utils.ToastUtilsKtKt;

/**
 * 快捷方式创建成功的回调
 */
public class ShortcutReceiver  extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // 说明创建快捷方式成功了，在再这里执行业务逻辑
        ToastUtilsKtKt.showToast("接收到快捷方式创建回调。", 0);
    }
}
