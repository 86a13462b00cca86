/*
 * Resolves the channel parameters invite_id, promote_id and version_code that a packaging tool
 * writes into the APK signing block. initChannelInfo must be called to load them; until then
 * promoteId holds the manifest meta-data value and the other two hold "0". readChannelFromApk
 * reads the block entry through PayloadReader and accepts it as JSON, or unscrambles it first with
 * decodeChannel. getValueByKey then picks out each field, with a fallback for each key.
 */
package com.xq.qcsy.utils

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64

import com.meituan.android.walle.PayloadReader

import java.io.File

import org.json.JSONException
import org.json.JSONObject

/**
 * 功能模块：获取打包工具传的渠道参数
 */
object GetAPKSignBlockDataUtil {

    /**
     * Evaluated when the object is first used, so appContext must already be set by then.
     */
    var promoteId = readPromoteIdFromManifest(appContext)//推广ID
        private set

    var inviteId = "0"//邀请ID
        private set

    var versionCode = "0"//版本号
        private set


    /**
     * 初始化 APK 渠道信息
     * @param context 上下文
     */
    fun initChannelInfo(context: Context?) {
        // With a non-null context, channelValue is never null, because readChannelFromApk returns
        // "" on failure. Each missing key then falls back inside getValueByKey.
        val channelValue = context?.let { readChannelFromApk(it) } //V2签名
        inviteId = channelValue?.getValueByKey("invite_id")!!
        promoteId = channelValue.getValueByKey("promote_id")
        versionCode = channelValue.getValueByKey("version_code")
    }

    /**
     * 获取Manifest里的标记值
     * @param content 应用上下文
     */
    fun readPromoteIdFromManifest(content: Context): String {
        try {
            val applicationInfo: ApplicationInfo = content.packageManager
                .getApplicationInfo(content.packageName, PackageManager.GET_META_DATA)
            val metaData: Bundle = applicationInfo.metaData
            // Bundle.getInt gives 0 when promote_id is absent, so this case and the exception path
            // both produce "0".
            val readValue = metaData.getInt("promote_id")
            return readValue.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return "0"
    }

    /**
     * 读取渠道包里的渠道值(V2签名)
     * @param content 上下文
     */
    fun readChannelFromApk(content: Context): String {
        var readValue = ""
        try {
            val apkPath = content.packageResourcePath
            //V2签名读取方式
            val channelInfo: String? = PayloadReader.getString(
                File(apkPath), 1903654775
            )
            LogUtils.logError("getStrByWall-1", channelInfo)
            if (channelInfo != null) {
                // Trimming removes every leading and trailing character at or below a space before
                // the JSON test.
                val trimStr = channelInfo.trim { it <= ' ' }
                LogUtils.logError("getStrByWall-2", trimStr)
                try {
                    //判断读取到的字符串是否可以转成json
                    JSONObject(trimStr)
                    //如果转换成功代表这一串字符串就是目标字符串，不需要解码
                    readValue = trimStr
                } catch (e: Exception) {
                    //转码异常，代表这个字符串经过了编码，需要解码
                    readValue = decodeChannel(trimStr)
                }
            }
        } catch (e: Exception) {
        }

        LogUtils.logError("getStrByWall", "V2 打包参数：$readValue")
        return readValue
    }

    /**
     * Reverses the scrambling in five steps: count and strip every "=", take the trailing digit n,
     * move the first n characters (reversed) to the end, restore the "=" padding, and
     * Base64-decode. For example, "cbaXYZ3==" gives 2 pads and n = 3, splits into "cba" and "XYZ",
     * and decodes "XYZabc==". A non-digit last character or invalid Base64 throws, and the outer
     * catch in readChannelFromApk turns that into "".
     */
    fun decodeChannel(channel: String): String {
        var time = countOccurrences(channel, "=")
        var newStr = channel.replace("=", "")
        var addStrLength:String = newStr.substring(newStr.length-1)
        newStr = newStr.substring(0,newStr.length-1)
        var subStr = newStr.substring(0,Integer.parseInt(addStrLength))
        var lowSubSstr = newStr.substring(Integer.parseInt(addStrLength))
        newStr = lowSubSstr+StringBuilder(subStr).reverse()
        newStr = newStr.run {
            var endStr = this
            for (i in 1..time) {
                endStr+="="
            }
            endStr
        }
        return String(Base64.decode(newStr.toByteArray(),Base64.DEFAULT))
    }

    /**
     * Counts non-overlapping matches by jumping past each hit, so "a==" holds 2 of "=" and "aaa"
     * holds 1 of "aa".
     */
    fun countOccurrences(str: String, target: String): Int {
        var count = 0
        var index = 0

        while (index != -1) {
            index = str.indexOf(target, index)
            if (index != -1) {
                count++
                index += target.length
            }
        }

        return count
    }


    /**
     * 根据json字符串key值获取值
     * @receiver json字符串
     * @param key valueKey
     * @return value
     */
    fun String?.getValueByKey(key: String): String {
        //增加默认值逻辑，判断读取到的key值是否为promote_id，如果是，则取默认的promoteId值
        val defaultVal = if (key == "promote_id") readPromoteIdFromManifest(appContext) else "0"

        if (TextUtils.isEmpty(this)) {
            return defaultVal
        }

        try {
            return JSONObject(this!!).getString(key)
        } catch (e: JSONException) {
            LogUtils.logError("getValueByKey", e.message)
        }

        // Reached when the JSON fails to parse or lacks the key. The fallback is the same as for
        // empty input above.
        return if (key=="promote_id") readPromoteIdFromManifest(appContext) else "0" //key不存在返回默认值（保证不会崩溃）
    }


}
