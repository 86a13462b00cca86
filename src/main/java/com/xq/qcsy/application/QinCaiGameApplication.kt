/*
 * Sets up process-wide services when the app starts. It first exposes the application context
 * statically, then enables debug mode for the one-key login SDK and installs a crash handler. Next
 * it gives secondary processes their own WebView data directory, builds the shared OkHttp client
 * behind RxHttp, and pre-initialises analytics with a channel label. onCreate fixes this order,
 * and setting appContext first lets the later steps and static callers rely on it.
 */
package com.xq.qcsy.application

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import android.webkit.WebView

import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.umeng.commonsdk.UMConfigure
import com.xq.qcsy.config.ConfigUtils
import com.xq.qcsy.crash.MyCrashHandler
import com.xq.qcsy.utils.GetAPKSignBlockDataUtil
import com.xq.qcsy.utils.LogUtils
import com.xq.qcsy.utils.getPrefString

import java.util.concurrent.TimeUnit

import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession

import okhttp3.CookieJar
import okhttp3.OkHttpClient

import rxhttp.RxHttpPlugins
import rxhttp.wrapper.param.Param

class QinCaiGameApplication : Application() {


    companion object {
        lateinit var appContext: Context

        /**
         * RxHttp runs this for every request it assembles, so the token and user id are read from
         * preferences when each request is sent, not once at startup.
         */
        private fun addAuthHeaders(param: Param<*>) {
            // 在这里定义所有HttpRequest都需要加入的请求头
            param.addHeader("token", getPrefString("token"))
                .addHeader("user_id", getPrefString("userid"))
        }

        // 使用系统默认的域名校验
        private fun verifyHostname(s: String?, sslSession: SSLSession?): Boolean {
            // Rejects the host when either argument is null. Otherwise it defers to the platform's
            // default hostname check.
            return s != null && sslSession != null &&
                HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession)
        }
    }

    lateinit var okHttpClient: OkHttpClient

    fun findProcessName(context: Context): String? {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val processes = am.runningAppProcesses
        // Compares each running process's pid with this one and returns that process's name, or
        // null when no entry matches.
        for (info in processes) {
            if (info.pid == Process.myPid()) {
                return info.processName
            }
        }
        return null
    }

    fun initRxHttp() {
        okHttpClient = OkHttpClient.Builder()
            // 不保存cookies
            .cookieJar(CookieJar.NO_COOKIES)
            // 各项超时时长均为30秒
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .hostnameVerifier { s, sslSession -> verifyHostname(s, sslSession) } // 域名验证
            .build()

        RxHttpPlugins
            .init(okHttpClient) // 将OkHttpClient对象传入
            .setDebug(ConfigUtils.debugMode) // 调试模式
            .setOnParamAssembly { param -> addAuthHeaders(param) }

        LogUtils.logError(ConfigUtils.channelName, getPrefString("userid") + "--" + "***")

    }

    fun initUmeng() {
        // Channel info is loaded before promoteId is read, because promoteId goes into the label.
        // For example, an envName of "prod" gives "prodChannel" followed by the promote id.
        GetAPKSignBlockDataUtil.initChannelInfo(applicationContext)
        UMConfigure.preInit(
            this,
            "YOUR_UMENG_APPKEY",
            ConfigUtils.envName + "Channel" + GetAPKSignBlockDataUtil.promoteId
        )
    }

    //在WebView初始化之前应用此设置
    fun initWebViewDataDirectory(context: Context) {
        //仅Android P及以上版本设置
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return
        }
        //判断应用是不是主进程，如果不是依据进程名设置新的数据文件夹
        val processName: String? = findProcessName(context)
        // Only a process whose name differs from the package name, meaning not the main process,
        // gets its own data-directory suffix. From Android P on, WebView refuses to share one data
        // directory across processes.
        if (applicationContext.packageName != processName) {
            WebView.setDataDirectorySuffix(processName!!)
        }
    }

    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext
        //设置调试模式
        OneKeyLoginManager.getInstance().setDebug(ConfigUtils.debugMode)
        MyCrashHandler.getInstance()!!.init(appContext)

        //初始化WebView的data数据目录
        initWebViewDataDirectory(appContext)
        initRxHttp()
        initUmeng()
    }

}
