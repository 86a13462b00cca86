/*
 * Writes to Logcat only when ConfigUtils.debugMode is true and the message is non-null. The
 * one-argument forms use the fixed tags "debug" and "erro".
 */
package com.xq.qcsy.utils

import android.util.Log

import com.xq.qcsy.config.ConfigUtils

object LogUtils {

    fun logDebug(tag: String, message: String?) {
        if (ConfigUtils.debugMode) {
            message?.let { Log.d(tag, it) }
        }
    }

    fun logDebug(message: String?) {
        logDebug("debug", message)
    }

    fun logErrorMessage(message: String?) {
        if (ConfigUtils.debugMode) {
            logError("erro", message)
        }
    }

    fun logError(tag: String, message: String?) {
        if (ConfigUtils.debugMode) {
            message?.let { Log.e(tag, it) }
        }
    }

}
