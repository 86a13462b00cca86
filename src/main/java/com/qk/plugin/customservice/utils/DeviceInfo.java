/*
 * Collects a one-time snapshot of device facts into a lazily built singleton: model, OS level,
 * language, SIM country and state, Wi-Fi MAC, CPU name, memory and screen metrics. getInstance
 * stores the context in a static field before constructing, and the constructor reads that field,
 * so construction must wait until context is set. The device id is an MD5 of build fields, IMEI,
 * Android ID and serial number, computed once and then kept in the qk_cs_sdk preferences so later
 * launches reuse it. Most readers swallow errors and fall back to empty text or zero.
 */
package com.qk.plugin.customservice.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public class DeviceInfo {

    /**
     * Created on the first getInstance call and reused after that; the constructor fills its
     * fields only once.
     */
    public static DeviceInfo instance;

    /**
     * Replaced on every getInstance call, even when the instance already exists, so getMacAddress
     * uses the most recent caller's context.
     */
    public static Context context;

    /**
     * Uppercase 32-character hex MD5, persisted under the key qk_cs_sdk_device_id.
     */
    public String deviceId = "";

    public String model = "";

    public String platform = "";

    public String sdkVersion = "";

    public String language = "";

    public String simCountry = "";

    public String macAddress = "";

    public String androidId = "";

    public String cpuInfo = "";

    /**
     * Total and available memory are decimal strings in megabytes, and both are "0" when they
     * cannot be read.
     */
    public String totalMemory = "";

    public String availMemory = "";

    public int screenWidth;

    public int screenHeight;

    public float density;

    /**
     * True only when the SIM state is READY.
     */
    public boolean simReady;

    public DeviceInfo() {

        // Loads the saved id first and computes a new one only when none is stored. commit writes
        // synchronously, so the id is stored before the remaining probes run.
        SharedPreferences spf = context.getSharedPreferences("qk_cs_sdk", 0);
        deviceId = spf.getString("qk_cs_sdk_device_id", "");

        if (TextUtils.isEmpty(deviceId)) {
            deviceId = computeDeviceId(context);
            setDeviceId(deviceId);
            SharedPreferences.Editor edit = spf.edit();
            edit.putString("qk_cs_sdk_device_id", deviceId);
            edit.commit();
        }

        model = Build.MODEL;
        platform = "Android";
        sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
        language = Locale.getDefault().getLanguage();

        TelephonyManager tMngr = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        simCountry = tMngr.getSimCountryIso();
        macAddress = getMacAddress();


        cpuInfo = getCpuInfo();
        totalMemory = getTotalMemory(context);
        availMemory = getAvailMemory(context);

        simReady = tMngr.getSimState() == TelephonyManager.SIM_STATE_READY;

        WindowManager winMngr = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);

        Display display = winMngr.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Takes the default display's metrics: width and height in pixels, and density as the
        // scale factor relative to 160 dpi.
        display.getMetrics(displayMetrics);


        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        density = displayMetrics.density;

    }

    /**
     * Converts availMem from bytes to whole megabytes by integer division; for example, 2147483648
     * bytes gives 2048. Any failure yields "0".
     */
    public static String getAvailMemory(Context context) {

        long av = 0;
        try{
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(mi);
            av = mi.availMem/(1024 * 1024);
        }catch(Exception e){
            e.printStackTrace();
        }
        return String.valueOf(av);

    }

    /**
     * Creates the instance only on the first call; later calls only swap the stored context.
     */
    public static DeviceInfo getInstance(Context paramContext) {
        context = paramContext;
        if (instance == null)
            instance = new DeviceInfo();
        return instance;
    }

    /**
     * Returns the MAC of the current Wi-Fi connection. It returns an empty string when the service
     * is absent, the address is empty, or the lookup throws.
     */
    public final String getMacAddress() {
        String mac = "";
        try {
            WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (wm != null) {
                    WifiInfo info = wm.getConnectionInfo();
                    if (TextUtils.isEmpty(info.getMacAddress())) {
                        return "";
                    }
                    mac = info.getMacAddress();

            } else {
                return "";
            }
        } catch (Exception e) {
            return "";
        }
        return mac;
    }

    /**
     * Caches the Android ID in the field once a non-empty value is read; a null or empty value is
     * read again on the next call.
     */
    public String getAndroidId(Context aContext) {
        try {
            if (TextUtils.isEmpty(androidId)) {
                androidId = Settings.Secure.getString(
                        aContext.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
            }
            return androidId;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Prefers the live value from TelephonyManager.getDeviceId, called by reflection, and falls
     * back to the last value saved under qk_cs_sdk_imei. A non-empty result is written back, so it
     * survives a later empty live read. Any exception, including a denied permission, yields an
     * empty string.
     */
    public String getImei(Context aContext) {
        try {
            SharedPreferences spf = aContext.getSharedPreferences("qk_cs_sdk", 0);
            String idString  = spf.getString("qk_cs_sdk_imei", "");

            TelephonyManager telephonyManager = (TelephonyManager) aContext.getSystemService(Context.TELEPHONY_SERVICE);
            Class<?> clazz = telephonyManager.getClass();
            Method getId = clazz.getMethod("getDeviceId");
            String imeio = (String) getId.invoke(telephonyManager);
            if (!TextUtils.isEmpty(imeio)) {
                idString = imeio;
            } else {
                if (TextUtils.isEmpty(idString)) {
                    idString = "";
                }
            }

            if (!TextUtils.isEmpty(idString)) {
                SharedPreferences.Editor edit = spf.edit();
                edit.putString("qk_cs_sdk_imei", idString);
                edit.commit();
            }

            Log.d("qk.ad.sdk.di", "qk imei:"+idString);
            return idString;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Returns null only when MD5 is unavailable.
     */
    public final String computeDeviceId(Context aCtx) {

        MessageDigest digester = null;
        try {
            digester = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }

        // Joins seven Build fields with no separators.
        String buildSpec = (Build.BOARD + Build.BRAND + Build.CPU_ABI
                + Build.DEVICE + Build.DISPLAY + Build.ID
                + Build.MANUFACTURER);
        String hal = getImei(aCtx);
        String deviceInfo = getAndroidId(aCtx);
        String serialno = null;
        // Reads the ro.serialno system property through the hidden SystemProperties class. On any
        // failure serialno stays null and counts as missing below.
        try {

            // 反射调用
            Class<?> spc = Class.forName("android.os.SystemProperties");
            Method get = spc.getMethod("get", String.class, String.class);
            serialno = (String) get.invoke(spc,
                    "ro.serialno", "unknown");

        } catch (Exception exception) {
        }

        // Each missing part becomes the literal text null, so the hash input always holds its four
        // parts in a fixed order.
        deviceInfo = buildSpec
                + (TextUtils.isEmpty(hal) ? "null" : hal)
                + (TextUtils.isEmpty(deviceInfo) ? "null" : deviceInfo)
                + (TextUtils.isEmpty(serialno) ? "null" : serialno);

        int len = deviceInfo.length();
        digester.update(deviceInfo.getBytes(), 0, len);

        byte[] digest = digester.digest();
        String computeddeviceId = new String();
        for (int i = 0; i < digest.length; i++) {
            // Masks each byte to 0..255 and pads values up to 15 with a leading zero, so every
            // byte gives two hex digits. For example, 10 becomes 0a and 171 becomes ab, for 32
            // characters in all before uppercasing.
            int b = digest[i] & 0xff;
            if (b <= 0xf)
                computeddeviceId += "0";
            computeddeviceId += Integer.toHexString(b);
        }

        return computeddeviceId.toUpperCase(Locale.ENGLISH);
    }

    //得到全部RAM：
    public final String getTotalMemory(Context context) {
        long memSize= 0;
        //系统内存信息文件
        String str1 = "/proc/meminfo";
        String str2 = null;
        BufferedReader localBufferedReader=null;
        try {
            FileReader localFileReader = new FileReader(str1);
            localBufferedReader = new BufferedReader(localFileReader, 8);
            str2 = localBufferedReader.readLine();//读取meminfo第一行，系统总内存大小
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }finally{
            if(localBufferedReader!=null) {
                try {
                    localBufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        try{
            //获得系统总内存，单位是MB
            memSize =Integer.parseInt(str2.substring(str2.indexOf(':')+1,str2.indexOf('k')).trim())/1024;
        }catch(Exception e){
            e.printStackTrace();
        }

        return String.valueOf(memSize);
    }

    //获取CPU信息
    public String getCpuInfo(){
        String str1 = "/proc/cpuinfo";
        String str2 = "";
        FileReader fr = null;
        BufferedReader localBufferedReader = null;
        try {
            fr = new FileReader(str1);
            localBufferedReader = new BufferedReader(fr, 8192);

            // Splits the first line on whitespace and joins the tokens from index 2 onward with
            // single spaces, which drops the key and the colon. For example, "Processor : AArch64
            // Processor rev 4" gives "AArch64 Processor rev 4".
            String[] arrayOfString = localBufferedReader.readLine().split("\\s+");
            for (int i = 2; i < arrayOfString.length; i++) {
                str2 = str2 + arrayOfString[i];
                if (i < arrayOfString.length - 1) {
                    str2 = str2 + " ";
                }
            }
            localBufferedReader.close();
        } catch (IOException e) {
        }
        return str2;

    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String aId) {
        deviceId = aId;
    }

}
