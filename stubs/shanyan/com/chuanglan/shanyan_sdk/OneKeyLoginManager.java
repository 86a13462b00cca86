// Stand-in for the Shanyan one-key login SDK (com.chuanglan.shanyan_sdk, not served; its sign-in
// service is not present): OneKeyLoginManager. One-key login is unavailable: every request answers through its
// callback with a failure code (never 1000, the success code), so callers fall back to their own login.
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.util.Log;

import com.chuanglan.shanyan_sdk.listener.ActionListener;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class OneKeyLoginManager {
    private static final String TAG = "OneKeyLoginManager";
    private static final int CODE_UNAVAILABLE = 1023;
    private static final String MSG_UNAVAILABLE = "one-key login service not present";
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    private boolean debug;
    private int preLoginTimeout;
    private ActionListener actionListener;
    private ShanYanUIConfig portraitConfig;
    private ShanYanUIConfig landscapeConfig;

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setTimeOutForPreLogin(int seconds) {
        preLoginTimeout = seconds;
    }

    public void init(Context context, String appId, InitListener listener) {
        listener.getInitStatus(CODE_UNAVAILABLE, unavailable("init"));
    }

    public void getPhoneInfo(GetPhoneInfoListener listener) {
        listener.getPhoneInfoStatus(CODE_UNAVAILABLE, unavailable("getPhoneInfo"));
    }

    /** The carrier agreement of the number fetched in advance; none was fetched, so its fields are empty. */
    public String getOperatorInfo(Context context) {
        try {
            return new JSONObject().put("protocolName", "").put("protocolUrl", "").put("telecom", "").toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public void setActionListener(ActionListener listener) {
        actionListener = listener;
    }

    public void setAuthThemeConfig(ShanYanUIConfig portrait, ShanYanUIConfig landscape) {
        portraitConfig = portrait;
        landscapeConfig = landscape;
    }

    /** The auth page cannot open, so only openListener hears back; loginListener is never called. */
    public void openLoginAuth(boolean finishOnClick, OpenLoginAuthListener openListener, OneKeyLoginListener loginListener) {
        openListener.getOpenLoginAuthStatus(CODE_UNAVAILABLE, unavailable("openLoginAuth"));
    }

    /** No auth page is ever open, so there is nothing to close. */
    public void finishAuthActivity() {
    }

    private String unavailable(String request) {
        if (debug) {
            Log.d(TAG, request + ": " + MSG_UNAVAILABLE);
        }
        return MSG_UNAVAILABLE;
    }
}
