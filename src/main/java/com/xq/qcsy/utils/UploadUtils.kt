/*
 * Collects device details and identifiers and posts them as JSON to the device-info endpoint, then
 * moves the calling screen on. requestPhonePermission picks how identifiers are gathered by API
 * level: on 23–28 it may show a confirmation popup and request READ_PHONE_STATE through
 * PermissionX, while on 29 and above it asks the Umeng SDK for the OAID. Each path ends by
 * launching uploadPhoneInfo in the activity's lifecycleScope, so the coroutine is cancelled if the
 * activity is destroyed. The catch and collect blocks branch the same way, so the splash screen
 * records first open and opens MainActivity, and login or register screens finish, whether or not
 * the request succeeds.
 */
package com.xq.qcsy.utils

import android.Manifest
import android.os.Build
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.permissionx.guolindev.PermissionX
import com.umeng.commonsdk.UMConfigure
import com.xq.qcsy.MainActivity
import com.xq.qcsy.application.QinCaiGameApplication
import com.xq.qcsy.config.ConfigUtils
import com.xq.qcsy.config.NetConfig
import com.xq.qcsy.moudle.login.LoginActivity
import com.xq.qcsy.moudle.login.RegisterActivity
import com.xq.qcsy.moudle.public_.activity.SplashActivity
import com.xq.qcsy.moudle.public_.dialog.PermissionConfirmDialog
import com.xq.qcsy.myinterface.XPopupAbstractCallBack
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import rxhttp.RxHttp
import rxhttp.toFlowResponse

object UploadUtils {
    /**
     * Sends one request per call; scene is "activate" only when called from SplashActivity and
     * "register" for any other activity, and callers pass empty strings for identifiers they could
     * not or did not collect.
     */
    private suspend fun uploadPhoneInfo(activity: FragmentActivity, oaid: String, imei: String?, imsi: String, mac: String?) {
        RxHttp.postJson(NetConfig.uploadDeviceInfo)
            .add("scene", if (activity is SplashActivity) "activate" else "register") //是否注册,登录接口需要
            .add("brand", DeviceUtil.getManufacturer())//手机品牌
            .add("model", DeviceUtil.getModel())//手机型号
            .add("resolution", DeviceUtil.getScreenResolution())//手机屏幕分辨率
            .add("version", DeviceUtil.getOsVersion())//当前系统版本
            .add("run_version", DeviceUtil.getAppVersionName())//app版本号
            .add("android_id", DeviceUtil.getAndroidId())//安卓ID
            .add("oaid", oaid)//安卓10OAID
            .add("imei", imei)//设备IMEI
            .add("imsi", imsi)//IMSI
            .add("mac", mac)//MAC地址
            .add("is_simulator", DeviceUtil.isX86Cpu())//是否是模拟器
            .toFlowResponse<String>()
            .catch {
                // Runs when the request or response parsing throws, so a failed upload still lets
                // the user leave the current screen.
                when (activity) {
                    is SplashActivity -> {
                        val isFirstOpen = getPrefString("isFirstOpen")
                        // Only acts when isFirstOpen has no stored value, so from splash on a
                        // later launch nothing here starts MainActivity.
                        if (isFirstOpen.isEmpty()) {
                            // Stores "1" under isFirstOpen in the preferences file named by
                            // ConfigUtils.gameName; mode 0 is MODE_PRIVATE and apply writes
                            // asynchronously.
                            val share = applicationContext.getSharedPreferences(
                                ConfigUtils.gameName, 0
                            )
                            val edit = share.edit()
                            edit.putString("isFirstOpen", "1")
                            edit.apply()
                            ActivityCollector.startActivity(activity, MainActivity::class.java)
                        }
                    }
                    is LoginActivity -> {
                        activity.finish()
                    }
                    is RegisterActivity -> {
                        activity.finish()
                    }
                }
            }
            .collect{
                // Reached when the response arrives without an error, and repeats the routing done
                // in catch.
                when (activity) {
                    is SplashActivity -> {
                        val isFirstOpen = getPrefString("isFirstOpen")
                        if (isFirstOpen.isEmpty()) {
                            val share = applicationContext.getSharedPreferences(
                                ConfigUtils.gameName, 0
                            )
                            val edit = share.edit()
                            edit.putString("isFirstOpen", "1")
                            edit.apply()
                            ActivityCollector.startActivity(activity, MainActivity::class.java)
                        }
                    }
                    is LoginActivity -> {
                        activity.finish()
                    }
                    is RegisterActivity -> {
                        activity.finish()
                    }
                }
            }
    }

    //Android 6.0-9.0判断手机权限，Android 10以上获取OAID
    fun requestPhonePermission(activity: FragmentActivity) {
        // An SDK_INT below 23 matches neither range, so no upload is made.
        when(Build.VERSION.SDK_INT) {
            in 23..28 -> {
                //判断是否有此权限，没有的话执行提示后询问权限，否则直接获取信息
                if (!PermissionX.isGranted(activity, Manifest.permission.READ_PHONE_STATE)) {
                    // The permission request starts from beforeShow, so it begins as
                    // PermissionConfirmDialog is about to appear rather than after the user
                    // answers it.
                    XPopup.Builder(activity).setPopupCallback(object :XPopupAbstractCallBack(){
                        override fun beforeShow(view: BasePopupView?) {
                            LogUtils.logError("PermissionX", PermissionX.isGranted(activity, Manifest.permission.READ_PHONE_STATE).toString())
                            // When ConfigUtils.shown is false the permission is not requested and
                            // the upload goes out with every identifier empty.
                            if (ConfigUtils.shown) {
                                PermissionX.init(activity).permissions(Manifest.permission.READ_PHONE_STATE)
                                    .onExplainRequestReason { scope, deniedList ->
                                        //不是第一次拒绝，跳转由应用提示框
                                        val text = "示例游戏需要您同意获取设备信息权限用于屏幕适配、设备识别和安全风控"
                                        // Shown when PermissionX decides a reason is needed,
                                        // offering the denied permissions again with accept and
                                        // decline buttons.
                                        scope.showRequestReasonDialog(
                                            deniedList,text, "同意", "拒绝"
                                        )
                                    }
                                    .request { allGranted, _, _ ->
                                        //判断权限通过，后直接获取用户信息
                                        if (allGranted) {
                                            //直接获取就行了
                                            activity.lifecycleScope.launch {
                                                // Permission granted: IMEI, IMSI and MAC are sent,
                                                // while oaid stays empty because OAID is only
                                                // fetched on Android 10 and later.
                                                uploadPhoneInfo(activity,  "", DeviceUtil.getImei(), DeviceUtil.getSubscriberId(), DeviceUtil.getMacAddress())
                                            }
                                        } else {
                                            activity.lifecycleScope.launch {
                                                // Permission denied: the upload still happens so the
                                                // screen can move on, but without any identifiers.
                                                uploadPhoneInfo(activity,  "", "", "", "")
                                            }
                                        }
                                    }
                            } else {
                                activity.lifecycleScope.launch {
                                    uploadPhoneInfo(activity,  "", "", "", "")
                                }
                            }
                        }
                    }).asCustom(PermissionConfirmDialog(activity)).show()
                } else {
                    //直接获取用户信息
                    activity.lifecycleScope.launch {
                        // Permission was already granted earlier, so the popup is skipped and
                        // identifiers are read and sent at once.
                        uploadPhoneInfo(activity,  "", DeviceUtil.getImei(), DeviceUtil.getSubscriberId(), DeviceUtil.getMacAddress())
                    }
                }
            }
            in 29..Int.MAX_VALUE -> {
                //Android版本10以上获取OAID
                UMConfigure.getOaid(QinCaiGameApplication.appContext) {
                        // The Umeng callback delivers the OAID, which may be null when it could
                        // not be obtained.
                        oaid ->
                    //优盟接口调用
                    if (oaid != null) {
                        // The OAID is kept in ConfigUtils.channelCode and that field is then
                        // passed as the oaid value; IMEI, IMSI and MAC are sent empty on this
                        // path.
                        ConfigUtils.channelCode = oaid
                        activity.lifecycleScope.launch {
                            uploadPhoneInfo(activity,  ConfigUtils.channelCode, "", "", "")
                        }
                    } else {
                        activity.lifecycleScope.launch {
                            // With no OAID every identifier is sent as an empty string.
                            uploadPhoneInfo(activity,  "", "", "", "")
                        }
                    }
                }
            }
        }
    }
}
