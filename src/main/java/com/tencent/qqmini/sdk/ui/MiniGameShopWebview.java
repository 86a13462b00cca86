/*
 * Web view for the mini-game shop. show() binds the activity to the channel proxy, initializes the
 * view, resolves the shop URL, copies the SDK cookie string into the system CookieManager under
 * that URL's host, and then loads the page. setEmbeddedGame stores a render-mode flag in the
 * view's arguments Bundle, creating the Bundle when none exists.
 */
package com.tencent.qqmini.sdk.ui;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.tencent.qqmini.sdk.core.proxy.ProxyManager;
import com.tencent.qqmini.sdk.launcher.core.proxy.ChannelProxy;
import com.tencent.qqmini.sdk.manager.CommonManager;

import minigame.internal.core.web.cookie.CookieStringProvider;

public class MiniGameShopWebview extends  MiniWebView {


    public MiniGameShopWebview(Context context) {
        super(context);
    }

    public MiniGameShopWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MiniGameShopWebview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MiniGameShopWebview(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void show(Activity activity, String url) {
        ChannelProxy channelProxy = ProxyManager.get(ChannelProxy.class);
        if (channelProxy != null) {
            channelProxy.setActivity(activity);
        }
        initWebview(activity);
        url = CommonManager.getMiniGameShopUrl(url);
        String cookie= CookieStringProvider.getCookieString(false,true);
        if(!TextUtils.isEmpty(cookie)){
            // Spaces are stripped so that each piece after splitting on ';' is a bare name=value
            // pair. For example, "a=1; b=2" becomes "a=1" and "b=2".
            cookie = cookie.replace(" ","");
        }
        if(!TextUtils.isEmpty(cookie)){
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            String[] split = cookie.split(";");
            for (String s : split) {
                // Each pair is set against the host alone, without scheme or path.
                cookieManager.setCookie(Uri.parse(url).getHost(),s);
            }
            try {
                // CookieSyncManager.sync flushes cookies for the legacy sync API.
                CookieSyncManager.getInstance().sync();
            } catch (Exception exception) {
                // cookie sync failure is ignored
            }
        }
        // Loading only after the cookies are set lets the first request send them.
        loadUrl(url);
    }

    public void setEmbeddedGame(boolean embedded) {
        Bundle mArgument = this.getArguments();
        if (mArgument == null) {
            mArgument = new Bundle();
        }
        // Existing argument entries are kept; only this key is written.
        mArgument.putBoolean("key_mini_game_render_mode", embedded);
        this.setArguments(mArgument);
    }
}
