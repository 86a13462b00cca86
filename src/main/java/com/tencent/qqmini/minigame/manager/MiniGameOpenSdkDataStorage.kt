/*
 * Persists open SDK settings (QQ and wx app IDs plus a use-oauth flag) in the "QQMiniGameOpenSDK"
 * MMKV store. It also keeps them as a cached OpenSdkConfig. When the cache is empty,
 * getOpenSdkConfig rebuilds it from the stored keys. initOpenSdkConfig and
 * updateOpenSdkConfigAppId write both the cache and the store. Rebuilds and writes share a lock on
 * the OpenSdkConfig class. The key-value wrappers fall back to the default, or do nothing, when
 * mmkvDelegate is null.
 */
package com.tencent.qqmini.minigame.manager

import android.text.TextUtils

import com.tencent.qqmini.MMKVDelegate
import com.tencent.qqmini.minigame.opensdk.config.OpenSdkConfig
import com.tencent.qqmini.sdk.launcher.AppLoaderFactory
import com.tencent.qqmini.sdk.launcher.log.QMLog

object MiniGameOpenSdkDataStorage {
    @JvmField
    var mmkvDelegate: MMKVDelegate? = MMKVDelegate(AppLoaderFactory.g().context, "QQMiniGameOpenSDK").also {
        it.importFromSharedPreferences(AppLoaderFactory.g().context, "mini_game_sdk_open_sdk_external")
    }

    /**
     * Volatile so the unlocked null check in getOpenSdkConfig sees a config set by another thread.
     */
    @JvmField
    @Volatile
    var openSdkConfig: OpenSdkConfig? = null
    const val KEY_WX_LOGIN_STATE = "key_wx_login_state"

    @JvmStatic
    fun clear() {
        mmkvDelegate?.clear()
    }

    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return mmkvDelegate?.getBoolean(key, defaultValue) ?: defaultValue
    }

    @JvmStatic
    fun getString(key: String, defaultValue: String?): String? {
        // The default is also returned when the delegate itself yields null.
        return mmkvDelegate?.getString(key, defaultValue) ?: defaultValue
    }

    @JvmStatic
    fun removeKey(key: String) {
        mmkvDelegate?.removeKey(key)
    }

    @JvmStatic
    fun saveBoolean(key: String, value: Boolean) {
        mmkvDelegate?.saveBoolean(key, value)
    }

    @JvmStatic
    fun saveString(key: String, value: String?) {
        mmkvDelegate?.saveString(key, value)
    }

    /**
     * False when no config is cached and none can be built from storage.
     */
    fun getIsUseOauth(): Boolean {
        return getOpenSdkConfig()?.isUseOauth ?: false
    }

    fun getOpenSdkConfig(): OpenSdkConfig? {
        if (openSdkConfig == null) {
            //使用存在MMKV里的数据
            val tempQqOpenAppId = getString("key_open_sdk_qq_app_id", null)
            val tempWxOpenAppId = getString("key_open_sdk_wx_app_id", null)
            val tempIsUseOauth = getBoolean("key_open_sdk_use_oauth", false)
            QMLog.d("MiniGameOpenSdkDataProvider", "get config from mmkv isUseOauth:"
                    + tempIsUseOauth + " qqOpenAppId:" + tempQqOpenAppId + " wxOpenAppId:" + tempWxOpenAppId)
            // A config is built only if at least one app ID is non-empty. If the stored QQ ID is
            // "" and no wx ID is stored, null is returned and nothing is cached, so every later
            // call rereads the store.
            if (!TextUtils.isEmpty(tempQqOpenAppId) || !TextUtils.isEmpty(tempWxOpenAppId)) {
                synchronized(OpenSdkConfig::class.java) {
                    // Checked again inside the lock, so a config set meanwhile by
                    // initOpenSdkConfig is not overwritten by this rebuild.
                    if (openSdkConfig == null) openSdkConfig = OpenSdkConfig.Builder()
                            .setQqOpenAppId(tempQqOpenAppId)
                            .setWxOpenAppId(tempWxOpenAppId)
                            .setUseOauth(tempIsUseOauth)
                            .build(AppLoaderFactory.g().context)
                }
            }
        }
        QMLog.d("MiniGameOpenSdkDataProvider", "getOpenSdkConfig: $openSdkConfig")
        return openSdkConfig
    }

    fun getQQOpenAppId(): String? {
        return getOpenSdkConfig()?.qqOpenAppId
    }

    fun getWXOpenAppId(): String? {
        return getOpenSdkConfig()?.wxOpenAppId
    }

    fun initOpenSdkConfig(config: OpenSdkConfig) {
        QMLog.d("MiniGameOpenSdkDataProvider", "initOpenSdkConfig: $config")
        // An existing config is replaced whole, not merged; this is only logged.
        if (openSdkConfig != null) {
            QMLog.i("MiniGameOpenSdkDataProvider", "open sdk already init, reset!")
        }
        synchronized(OpenSdkConfig::class.java) {
            openSdkConfig = config
            saveString("key_open_sdk_qq_app_id", config.qqOpenAppId)
            saveString("key_open_sdk_wx_app_id", config.wxOpenAppId)
            saveBoolean("key_open_sdk_use_oauth", config.isUseOauth)
        }
    }

    fun updateOpenSdkConfigAppId(qqOpenAppId: String?, wxOpenAppId: String?) {
        QMLog.d("MiniGameOpenSdkDataProvider", "updateOpenSdkConfigAppId qqAppId:" + qqOpenAppId + " wxAppId:" + wxOpenAppId)
        synchronized(OpenSdkConfig::class.java) {
            // With no cached config, only storage changes. Calling this with "a" and "b", then
            // getOpenSdkConfig, builds a config with those IDs and the stored use-oauth flag.
            openSdkConfig?.let {
                it.qqOpenAppId = qqOpenAppId
                it.wxOpenAppId = wxOpenAppId
            }
            saveString("key_open_sdk_qq_app_id", qqOpenAppId)
            saveString("key_open_sdk_wx_app_id", wxOpenAppId)
        }
        // Reads openSdkConfig outside the lock, so it may log a value set by a later caller.
        QMLog.d("MiniGameOpenSdkDataProvider", "after updateOpenSdkConfigAppId openSdkConfig$openSdkConfig")
    }
}
