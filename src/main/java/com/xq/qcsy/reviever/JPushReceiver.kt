/*
 * Receives JPush callbacks, and most of them only log at error level. Custom messages and
 * registration are passed on as broadcasts, and the message text goes under the "msg" extra.
 * Notification-button clicks are told apart by an extra string. The mobile-number, tag, tag-check
 * and alias callbacks defer to the superclass.
 */
package com.xq.qcsy.reviever

import android.content.Context
import android.content.Intent
import android.util.Log
import cn.jpush.android.api.CmdMessage
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver

class JPushReceiver() :JPushMessageReceiver() {
    private val logTag = "PushMessageReceiver"


    override fun onMessage(context: Context, customMessage: CustomMessage) {
        Log.e(logTag, "[onMessage] $customMessage")
        // The broadcast carries only the message body, without its title or extras, and listeners
        // must register for this exact action string.
        val msgIntent = Intent("com.jiguang.demo.message")
        msgIntent.putExtra("msg", customMessage.message)
        context.sendBroadcast(msgIntent)
    }

    override fun onNotifyMessageArrived(context: Context?, message: NotificationMessage) {
        Log.e(logTag, "[onNotifyMessageArrived] $message")
    }

    override fun onNotifyMessageDismiss(context: Context?, message: NotificationMessage) {
        Log.e(logTag, "[onNotifyMessageDismiss] $message")
    }
    override fun onNotifyMessageOpened(context: Context, message: NotificationMessage) {
        Log.e(logTag, "[onNotifyMessageOpened] $message")
    }

    override fun onMultiActionClicked(context: Context?, intent: Intent) {
        Log.e(logTag, "[onMultiActionClicked] 用户点击了通知栏按钮")
        // The !! throws if the click intent has no extras bundle at all. A bundle without the key
        // gives null, which the check below handles.
        val nActionExtra: String? = intent.getExtras()!!.getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA")

        //开发者根据不同 Action 携带的 extra 字段来分配不同的动作。
        if (nActionExtra == null) {
            Log.d(logTag, "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null")
            return
        }
        // Any value other than the three known extras falls to the final branch, so a new button
        // logs as undefined until it gets its own branch.
        if (nActionExtra == "my_extra1") {
            Log.e(logTag, "[onMultiActionClicked] 用户点击通知栏按钮一")
        } else if (nActionExtra == "my_extra2") {
            Log.e(logTag, "[onMultiActionClicked] 用户点击通知栏按钮二")
        } else if (nActionExtra == "my_extra3") {
            Log.e(logTag, "[onMultiActionClicked] 用户点击通知栏按钮三")
        } else {
            Log.e(logTag, "[onMultiActionClicked] 用户点击通知栏按钮未定义")
        }
    }

    override fun onRegister(context: Context, registrationId: String) {
         Log.e(logTag,"[onRegister] $registrationId")
        // The registration id is logged but not put into the broadcast, so receivers learn only
        // that registration happened.
        val intent = Intent("com.jiguang.demo.register")
        context.sendBroadcast(intent)
    }

    override fun onMobileNumberOperatorResult(
        context: Context?,
        message: JPushMessage?
    ) {
        // Passes the result through unchanged, as the tag, tag-check and alias results below also
        // do.
        super.onMobileNumberOperatorResult(context, message)
    }

    override fun onCommandResult(context: Context?, cmdMessage: CmdMessage) {
        Log.e(logTag, "[onCommandResult] $cmdMessage")
    }

    override fun onTagOperatorResult(context: Context?, message: JPushMessage?) {
        super.onTagOperatorResult(context, message)
    }

    override fun onCheckTagOperatorResult(context: Context?, message: JPushMessage?) {
        super.onCheckTagOperatorResult(context, message)
    }

    override fun onAliasOperatorResult(context: Context?, message: JPushMessage?) {
        super.onAliasOperatorResult(context, message)
    }

    override fun onConnected(context: Context?, l: Boolean) {
        // Only logs the connection state; nothing else here reacts to it.
        Log.e(logTag, "[onConnected] $l")
    }

    override fun onNotificationSettingsCheck(context: Context?, isOn: Boolean, source: Int) {
        super.onNotificationSettingsCheck(context, isOn, source)
        Log.e(logTag, "[onNotificationSettingsCheck] isOn:$isOn,source:$source")

    }
}
