/*
 * Serves the launcher's login hooks by handing them to the ExternalLoginManager singleton.
 * checkLogin posts a LoginPromptTask to the UI handler, then lets the manager handle login, and
 * fails the listener when it declines. refreshToken first resets the login type and pushes that
 * login info to MiniSDK. It then passes the token problem to MiniGameProxy, with the manager as
 * the callback. setLoginInfo swaps the manager's login info under a lock on the
 * ExternalLoginManager class.
 */
package com.tencent.qqmini.minigame.external.proxy.impl

import minigame.external.login.core.manager.account.LoginPromptTask
import minigame.external.login.core.manager.account.ExternalLoginManager
import minigame.external.login.core.manager.account.LoginListenerWrapper

import android.app.Activity

import com.tencent.qqmini.sdk.MiniSDK
import com.tencent.qqmini.sdk.core.manager.ThreadManager
import com.tencent.qqmini.sdk.core.proxy.ProxyManager
import com.tencent.qqmini.sdk.launcher.core.proxy.MiniGameProxy
import com.tencent.qqmini.sdk.launcher.log.QMLog
import com.tencent.qqmini.sdk.launcher.model.LoginInfo
import com.tencent.qqmini.sdk.launcher.model.MiniAppInfo
import com.tencent.qqmini.sdk.launcher.model.OpenSdkLoginInfo
import com.tencent.qqmini.sdk.launcher.shell.IMiniGameExternalDelegate

class MiniGameExternalDelegate : IMiniGameExternalDelegate {
    override fun checkLogin(activity: Activity, miniAppInfo: MiniAppInfo,
                            loginListener: IMiniGameExternalDelegate.ILoginListener?) {
        val loginManager = ExternalLoginManager.getInstance()
        // The prompt task is only posted here, so it runs later on the UI thread and not inline
        // with handleLogin.
        ThreadManager.getUIHandler().post(LoginPromptTask(activity))
        val handleLogin = loginManager.handleLogin(activity, miniAppInfo, LoginListenerWrapper(loginListener))
        // A true result leaves the outcome to the wrapper. A false one fails the listener at once,
        // and a null listener gets no call.
        if (!handleLogin) {
            QMLog.i("ExternalLoginManager", "not handle login")
            loginListener?.onFail()
        }
    }

    override fun refreshToken(activity: Activity, miniAppInfo: MiniAppInfo, scene: Int,
                              loginListener: IMiniGameExternalDelegate.ILoginListener?) {
        val loginManager = ExternalLoginManager.getInstance()
        QMLog.d("ExternalLoginManager", "refreshToken scene:$scene")
        // The login type is reset and pushed to MiniSDK even when no MiniGameProxy exists. In that
        // case the listener is failed at once.
        val gameProxy = ProxyManager.get(MiniGameProxy::class.java)
        val loginInfo = loginManager.loginInfo
        // With no stored login info, a fresh OpenSdkLoginInfo is built and sent to MiniSDK without
        // being saved on the manager.
        val hostLoginInfo: OpenSdkLoginInfo = loginInfo?.getOpenSdkLoginInfo() ?: OpenSdkLoginInfo()
        hostLoginInfo.setLoginType(0)
        MiniSDK.setLoginInfo(activity, null, hostLoginInfo)
        if (gameProxy != null) {
            // pendingListeners is emptied before the proxy is asked, and only afterwards is this
            // call's listener registered.
            loginManager.pendingListeners.clear()
            ThreadManager.getUIHandler().post(LoginPromptTask(activity))
            val handle = gameProxy.handleTokenInvalid(activity, miniAppInfo, 2, loginManager)
            if (loginListener != null) {
                // The listener is queued only when the proxy takes the request. A null listener is
                // neither queued nor failed.
                if (handle) {
                    loginManager.addLoginListener(loginListener)
                } else {
                    QMLog.i("ExternalLoginManager", "not handle refreshToken")
                    loginListener.onFail()
                }
            }
        } else {
            QMLog.i("ExternalLoginManager", "no game proxy for refreshToken")
            loginListener?.onFail()
        }
    }

    override fun setLoginInfo(newLoginInfo: LoginInfo) {
        val loginManager = ExternalLoginManager.getInstance()
        synchronized(ExternalLoginManager::class.java) {
            var replaceLoginInfo = newLoginInfo
            // Merge the new open sdk and account info into an existing login info, if there is one
            val loginInfo = loginManager.loginInfo
            loginInfo?.let {
               it.setOpenSdkLoginInfo(newLoginInfo.getOpenSdkLoginInfo())
               it.setAccountInfo(newLoginInfo.getAccountInfo())
                replaceLoginInfo= it
            }
            // With no existing info, newLoginInfo itself is stored. Otherwise the old object stays
            // in place, keeping its other fields, and only its open sdk and account info are
            // replaced.
            loginManager.loginInfo = replaceLoginInfo
        }
    }
}
