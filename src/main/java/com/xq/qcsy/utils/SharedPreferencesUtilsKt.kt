/*
 * Reads and clears values in one private SharedPreferences file named by ConfigUtils.gameName,
 * always opened through the application context so no Activity is needed. The String-receiver
 * extensions do the reads, and the plain functions below all delegate to them.
 */
package com.xq.qcsy.utils

import android.content.Context
import com.xq.qcsy.application.QinCaiGameApplication
import com.xq.qcsy.config.ConfigUtils

/**
 * 根据key获取int类型的SP
 * @receiver String
 * @return Int
 */
fun String.getPrefInt() : Int {
    val sp = QinCaiGameApplication.appContext
        .getSharedPreferences(ConfigUtils.gameName, Context.MODE_PRIVATE)
    // A missing key gives 0, so callers can't tell an absent value from a stored 0.
    return sp.getInt(this,0)
}

/**
 * 根据key获取String类型的SP
 * @receiver String
 * @return String
 */
fun String.getPrefString() : String{
    val sp = QinCaiGameApplication.appContext
        .getSharedPreferences(ConfigUtils.gameName, Context.MODE_PRIVATE)
    return sp.getString(this,"").toString()
}

/**
 * An extension on String compiles to the same JVM signature as a top-level function taking a
 * String, so JvmName keeps the two from clashing.
 */
@JvmName("getPrefIntOf")
fun getPrefInt(key: String): Int {
    return key.getPrefInt()
}

@JvmName("getPrefStringOf")
fun getPrefString(key: String): String {
    return key.getPrefString()
}

fun get(key: String): String {
    return key.getPrefString()
}

fun getSpString(key: String): String {
    return key.getPrefString()
}

/**
 * 清除登录SP
 */
fun clearLoginPrefs(){
    val sp = QinCaiGameApplication.appContext
        .getSharedPreferences(ConfigUtils.gameName, Context.MODE_PRIVATE)
    val edit = sp.edit()
    // Login state is cleared by writing empty strings rather than removing the keys, so readers
    // get "" either way; apply() writes asynchronously.
    edit.putString("token","")
    edit.putString("userid","")
    edit.apply()
}
