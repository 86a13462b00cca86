package com.xq.qcsy.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import java.lang.ref.WeakReference
import com.lxj.xpopup.XPopup
import com.qk.plugin.customservice.QKCustomService
import com.qk.plugin.customservice.view.ChatActivity
import com.xq.qcsy.config.ConfigUtils
import com.xq.qcsy.moudle.public_.dialog.CustomerDialog

/**
 * 页面跳转与需要一起关闭的页面
 */
object ActivityCollector {

    @JvmField
    val instance: ActivityCollector = this

    private val activities = ArrayList<WeakReference<Activity>>()

    /**
     * 加入集合，finishAll时一起关闭
     */
    fun addActivity(activity: Activity) {
        activities.removeAll { it.get() == null }
        if (activities.none { it.get() === activity }) {
            activities.add(WeakReference(activity))
        }
    }

    /**
     * 关闭集合中的所有页面
     */
    fun finishAll() {
        for (ref in activities) {
            val activity = ref.get() ?: continue
            if (!activity.isFinishing) {
                activity.finish()
            }
        }
        activities.clear()
    }

    /**
     * 跳转页面
     * @param keyValues 依次为 key, value, key, value...
     */
    fun startActivityWithExtras(context: Context, cls: Class<*>, vararg keyValues: String) {
        start(context, buildIntent(context, cls, *keyValues))
    }

    fun startActivity(context: Context, cls: Class<*>, vararg keyValues: String) {
        startActivityWithExtras(context, cls, *keyValues)
    }

    fun startActivityWithRequestCode(
        activity: Activity,
        cls: Class<*>,
        vararg keyValues: String,
        requestCode: Int = 0
    ) {
        activity.startActivityForResult(buildIntent(activity, cls, *keyValues), requestCode)
    }

    private fun buildIntent(context: Context, cls: Class<*>, vararg keyValues: String): Intent {
        val intent = Intent(context, cls)
        for (i in 0 until keyValues.size - 1 step 2) {
            intent.putExtra(keyValues[i], keyValues[i + 1])
        }
        return intent
    }

    private fun start(context: Context, intent: Intent) {
        // 非Activity的上下文需要新任务栈
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    /**
     * 客服入口：customer_type为QQ/微信时弹框显示客服账号，否则打开在线客服聊天
     */
    fun openCustomerEntry(context: Context) {
        when (getPrefInt("customer_type")) {
            1, 2 -> XPopup.Builder(context).asCustom(CustomerDialog(context)).show()
            else -> {
                QKCustomService.getInstance().init(context)
                startActivity(context, ChatActivity::class.java)
            }
        }
    }

    /**
     * 打开客服所在的QQ或微信
     */
    fun openCustomerApp(context: Context) {
        when (getPrefInt("customer_type")) {
            1 -> openApp(context, ConfigUtils.qqPackage)
            2 -> openApp(context, ConfigUtils.wechatPackage)
        }
    }

    fun openWeChat(context: Context) {
        openApp(context, ConfigUtils.wechatPackage)
    }

    /**
     * 用下单返回的pay_extend拉起支付宝/微信支付
     */
    fun openPaymentApp(context: Context, payExtend: String) {
        start(context, Intent(Intent.ACTION_VIEW, Uri.parse(payExtend)))
    }

    private fun openApp(context: Context, packageName: String) {
        context.packageManager.getLaunchIntentForPackage(packageName)?.let { start(context, it) }
    }
}
