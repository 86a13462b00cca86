/*
 * Wraps one MMKV store, opened by mmapID when the object is built, behind typed get, save and
 * remove calls that pass straight through to it. A separate step copies a SharedPreferences file
 * into the store and then empties that file.
 */
package com.tencent.qqmini

import android.content.Context

import com.tencent.qqmini.mmkv.MMKV

class MMKVDelegate(context: Context, mmapID: String) {
    @JvmField
    val mmkv: MMKV

    init {
        // MMKV.initialize runs on every construction, before the store named by mmapID is opened.
        MMKV.initialize(context)
        mmkv = MMKV.mmkvWithID(mmapID, 2)
    }

    fun clear() {
        mmkv.clearAll()
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return mmkv.decodeBool(key, defaultValue)
    }

    fun getString(key: String, defaultValue: String?): String? {
        return mmkv.decodeString(key, defaultValue)
    }

    fun getInt(key: String, defaultValue: Int): Int {
        return mmkv.decodeInt(key, defaultValue);
    }

    fun getLong(key: String, defaultValue: Long): Long {
        return mmkv.decodeLong(key, defaultValue);
    }

    fun removeKey(key: String) {
        mmkv.removeValueForKey(key)
    }

    fun saveBoolean(key: String, value: Boolean) {
        mmkv.encode(key, value)
    }

    fun saveString(key: String, value: String?) {
        mmkv.encode(key, value)
    }

    fun saveInt(key: String, value: Int) {
        mmkv.encode(key, value)
    }

    fun saveLong(key: String, value: Long) {
        mmkv.encode(key, value)
    }

    fun importFromSharedPreferences(context: Context, spName: String) {
        val preferences = context.getSharedPreferences(spName, Context.MODE_PRIVATE)
        mmkv.importFromSharedPreferences(preferences)
        // Clearing the source file after the copy means a later call with the same spName finds
        // nothing left to import. The apply call writes the clear asynchronously.
        preferences.edit().clear().apply()
    }
}
