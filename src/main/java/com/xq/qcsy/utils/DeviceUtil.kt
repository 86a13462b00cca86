/*
 * Collects device and app identifiers for the rest of the app from Android system services,
 * reflection and java.net, always through the shared appContext. No state is kept between calls.
 * getMacAddress is the one function that chains: it resolves the network interface of the address
 * that getLocalIpAddress finds. Several functions return a fallback on a missing value or a caught
 * failure instead of throwing: "", null, the text "null" or 1.
 */
package com.xq.qcsy.utils

import android.Manifest.permission.READ_PHONE_STATE
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import android.util.Log
import android.view.WindowManager

import androidx.annotation.RequiresPermission

import com.permissionx.guolindev.PermissionX

import java.lang.reflect.InvocationTargetException
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Enumeration
import java.util.Locale

import okhttp3.internal.and

/**
 * 功能模块：设备信息工具类
 */
object DeviceUtil {

    /**
     * 获取IMEI
     */
    @SuppressLint("MissingPermission", "HardwareIds")
    fun getImei(): String? {
        var imei = ""
        val tm = appContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        //获取SIM卡槽数量
        val cardCount = tm.phoneCount

        val cardCount2 = SubscriptionManager.from(appContext).activeSubscriptionInfoCount
        //获取当前SIM卡的信息列表
        val subscriptionInfoList = SubscriptionManager.from(appContext).activeSubscriptionInfoList
            ?: return ""
        // Each subscription overwrites imei, so with two active SIMs the value read for the last
        // one in the list is returned. A slot whose reflective call throws one of the caught
        // exceptions keeps the previous value.
        for (info in subscriptionInfoList) {
            LogUtils.logDebug("JudgeSIM", "sim卡槽位置：" + info.simSlotIndex)
            try {
                // getImei(int) is looked up by reflection and called with the SIM slot index, for
                // example slot 1 for the second card.
                val getImeiMethod =
                    tm.javaClass.getMethod("getImei", Int::class.javaPrimitiveType)
                imei = getImeiMethod?.invoke(tm, info.simSlotIndex) as String
                LogUtils.logDebug("JudgeSIM", "sim卡imei：$imei")
            } catch (e: NoSuchMethodException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
            }
        }
        // The slot count and the active subscription count are only logged; neither affects the
        // returned value.
        LogUtils.logDebug("JudgeSIM", "卡槽数量：$cardCount")
        LogUtils.logDebug("JudgeSIM", "当前SIM卡数量：$cardCount2")
        return imei
    }

    /**
     * 获取AndroidID
     */
    @SuppressLint("HardwareIds")
    fun getAndroidId(): String? {
        return Settings.Secure.getString(
            appContext.contentResolver, Settings.Secure.ANDROID_ID
        ) ?: ""
    }

    /**
     * 获取IMSI
     */
    @SuppressLint("MissingPermission", "HardwareIds")
    @RequiresPermission(READ_PHONE_STATE)
    fun getSubscriberId(): String {
        // From Android 10 (Q) the supplier yields "" instead of reading the subscriber ID.
        val subscriberIdSupplier: () -> String = {
            val tm = appContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                "" // Android版本大于等于10，返回空字符串
            } else {
                tm.subscriberId
            }
        }
        // The supplier runs only after PermissionX confirms READ_PHONE_STATE. Without the
        // permission the result is "" and TelephonyManager is never queried.
        return if (PermissionX.isGranted(
                appContext, READ_PHONE_STATE
            )
        ) subscriberIdSupplier() else ""
    }

    /**
     * 获取本机第一个非回环的IPv4地址，用于查找networkinterface
     */
    fun getLocalIpAddress(): InetAddress? {
        try {
            val en = NetworkInterface.getNetworkInterfaces()
            var inetAddress: InetAddress? = null
            while (en.hasMoreElements()) {
                val intf = en.nextElement() as NetworkInterface
                val enumIpAddr = intf.inetAddresses as Enumeration<InetAddress>
                while (enumIpAddr.hasMoreElements()) {
                    inetAddress = enumIpAddr.nextElement()
                    // Accepts the first non-loopback address whose text has no colon. This rules
                    // out IPv6 forms such as fe80::1 and keeps IPv4 ones such as 192.168.1.5.
                    if (inetAddress != null && !inetAddress.isLoopbackAddress && inetAddress.hostAddress.indexOf(
                            ":", 0, false
                        ) == -1
                    ) {
                        break
                    } else {
                        // Clearing a rejected candidate stops an interface whose addresses all
                        // fail from being returned by the check after the inner loop.
                        inetAddress = null
                    }
                }
                if (inetAddress != null) {
                    return inetAddress
                }
            }
        } catch (e: SocketException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 获取Mac
     */
    fun getMacAddress(): String? {
        var mac: String? = null
        try {
            // A null address from getLocalIpAddress, or an interface with no hardware address,
            // throws here or at the !! below and lands in the catch.
            val hardwareAddress = NetworkInterface.getByInetAddress(getLocalIpAddress()).hardwareAddress
            val buf = StringBuffer()

            for (idx in hardwareAddress?.indices!!) {
                if (idx != 0) {
                    buf.append(':')
                }

                // Masking with 0xFF turns the signed byte into 0 to 255 before hex conversion.
                // Byte -1 gives "ff", and byte 10 gives "a", which is padded below to "0a". The
                // result reads like "0A:FF:..." after uppercasing.
                var strHex = Integer.toHexString(hardwareAddress[idx] and 0xFF)
                if (strHex.length == 1) {
                    strHex = "0$strHex"
                }
                buf.append(strHex)
            }
            mac = buf.toString().uppercase(Locale.getDefault())
        } catch (e: Exception) {
            // 获取失败时返回字符串"null"
        }
        // On any failure mac is still null, and toString yields the four-letter text "null", not a
        // null reference.
        return mac.toString()
    }


    /**
     * 获取屏幕分辨率
     */
    fun getScreenResolution(): String {
        val windowManager = appContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val dm = DisplayMetrics()
        // Real metrics include the system bars. With no default display the metrics stay at zero
        // and the result is "0*0"; otherwise height comes first, as in "1920*1080".
        windowManager.defaultDisplay?.getRealMetrics(dm)
        val width = dm.widthPixels //横向的像素点 ,如1080
        val height = dm.heightPixels //竖向的像素点,如1920
        return "$height*$width"
    }

    /**
     * APP版本名
     */
    fun getAppVersionName(): String? {
        val packageManager: PackageManager? = appContext.packageManager
        if (packageManager != null) {
            val packageInfo: PackageInfo? = packageManager.getPackageInfo(appContext.packageName, 0)
            if (packageInfo != null) {
                return packageInfo.versionName
            }
        }
        return null
    }

    /**
     * 判断设备是否为x86的CPU
     */
    fun isX86Cpu(): Int {
        var cpu = ""
        try {
            // Build's non-public getString is made accessible and invoked with the system property
            // key. The returned ABI text, such as "x86_64" or "arm64-v8a", decides the result.
            cpu = Build::class.java.getDeclaredMethod(
                "getString", String::class.java
            ).apply {
                isAccessible = true
            }.invoke(Build(), "ro.product.cpu.abi") as String
            Log.i("Jni", "CPU: " + cpu)
            return if (cpu.contains("x86")) 1 else 0
        } catch (e: Exception) {
            e.printStackTrace()
            // Any reflection failure reports 1, the same value as an x86 CPU.
            return 1
        }
    }

    /**
     * 操作系统版本号
     */
    fun getOsVersion(): String {
        return Build.VERSION.RELEASE
    }

    /**
     * 设备生产厂家
     */
    fun getManufacturer(): String {
        return Build.MANUFACTURER
    }

    /**
     * 设备型号
     */
    fun getModel(): String {
        return Build.MODEL
    }
}
