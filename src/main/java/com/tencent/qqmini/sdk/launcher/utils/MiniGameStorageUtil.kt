/*
 * Key-value store for mini game settings, wrapping one MMKVDelegate opened under a fixed id. The
 * delegate is built in the object's init block on first use, and every static helper then forwards
 * to it. Getters return the caller's default when the delegate is null, and setters then do
 * nothing.
 */
package com.tencent.qqmini.sdk.launcher.utils

import android.content.Context

import com.tencent.qqmini.MMKVDelegate
import com.tencent.qqmini.sdk.launcher.AppLoaderFactory

object MiniGameStorageUtil {
    private const val MMAAP_ID = "QQMiniGameSDK"
    private var mmkvDelegate: MMKVDelegate? = null

    /**
     * Runs once, on first access to the object, so AppLoaderFactory must already supply a context
     * by then.
     */
    init {
        val appLoaderContext: Context = AppLoaderFactory.g().getContext()
        mmkvDelegate = MMKVDelegate(appLoaderContext, MMAAP_ID)
        // Migrate values stored in the legacy SharedPreferences file into MMKV
        mmkvDelegate!!.importFromSharedPreferences(appLoaderContext, "pre_miniapp")
    }

    @JvmStatic
    fun clear() {
        mmkvDelegate?.clear()
    }

    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return mmkvDelegate?.getBoolean(key, defaultValue) ?: defaultValue
    }

    @JvmStatic
    fun getInt(key: String, defaultValue: Int): Int {
        return mmkvDelegate?.getInt(key, defaultValue) ?: defaultValue
    }

    @JvmStatic
    fun getLong(key: String, defaultValue: Long): Long {
        return mmkvDelegate?.getLong(key, defaultValue) ?: defaultValue
    }

    @JvmStatic
    fun getString(key: String, defaultValue: String?): String? {
        // The elvis also falls back when the stored value is null, so a missing key with a null
        // default yields null.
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
    fun saveInt(key: String, value: Int) {
        mmkvDelegate?.saveInt(key, value)
    }

    @JvmStatic
    fun saveLong(key: String, value: Long) {
        mmkvDelegate?.saveLong(key, value)
    }

    @JvmStatic
    fun saveString(key: String, value: String?) {
        mmkvDelegate?.saveString(key, value)
    }
}
