/*
 * Receives plugin calls from the engine and applies them to the page and its TorlaZaFloatView.
 * call answers four methods directly, whatever params they get; any other method reaches
 * handleMessage only when params is a String or null. handleMessage parses that string as JSON and
 * dispatches on the method name. It updates the loading, queue, quality, performance and
 * orientation views, resolves start-game callbacks, or forwards channel messages as page events.
 * Both methods return Unit for a handled message and null when the method is unknown or its input
 * can't be used.
 */
package torlaza.page

import android.graphics.Color
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.FrameLayout
import com.tencent.qqmini.sdk.action.PageAction
import com.tencent.qqmini.sdk.core.manager.ThreadManager
import com.tencent.qqmini.sdk.core.proxy.ProxyManager
import com.tencent.qqmini.sdk.launcher.core.action.ServiceSubscribeEvent
import com.tencent.qqmini.sdk.launcher.core.proxy.QQCustomizedProxy
import com.tencent.qqmini.sdk.launcher.log.QMLog
import com.tencent.qqmini.sdk.launcher.utils.DisplayUtil
import java.util.ArrayList
import org.json.JSONObject
import torlaza.engine.plugin.PluginClient
import torlaza.page.view.NetworkTipControlView
import torlaza.page.view.SettingControlView

class TorlaZaPluginClient(private val page: TorlaZaPage) : PluginClient {

    override fun call(method: String, params: Any?, callback: ((Any) -> Unit)?): Any? {
        QMLog.i("TorlaZaPluginClient", "call client, method:$method params:$params")

        when (method) {
            "getMenuPosition" -> {
                // Screen width in dp: 1080 px at density 3.0 rounds to 360, adding 0.5 gives
                // 360.5, and toInt truncates that to 360.
                var width = DisplayUtil.getDisplayMetrics(page.activity).let {
                    (Math.round(it.widthPixels / it.density.toDouble()) + 0.5f).toInt()
                }
                // 读取页面提供的菜单位置
                val positionProvider = page.positionProvider
                var position: String? = null
                if (positionProvider != null) {
                    position = positionProvider.getPosition()
                }
                // A null provider or an empty position is returned as it is; only a non-empty
                // string is parsed and given windowWidth.
                if (!TextUtils.isEmpty(position)) {
                    val json = JSONObject(position)
                    json.put("windowWidth", width)
                    position = json.toString()
                }
                return position
            }
            "onGameViewAttached" -> {
                // Params that are not a View leave the call unhandled.
                if (params !is View) {
                    return null
                }
                val floatView = page.floatingView() as TorlaZaFloatView
                val index = floatView.container.indexOfChild(params)
                // If the game view is not in the container, nothing moves, but the call still
                // counts as handled.
                if (index >= 0) {
                    val view = floatView.settingView
                    floatView.container.removeView(view)
                    // The index is looked up again because removing the setting view moves the
                    // game view down by one when the setting view sat before it; adding at that
                    // index plus one keeps the setting view directly above the game view.
                    floatView.container.addView(view, floatView.container.indexOfChild(params) + 1)
                }
                return Unit
            }
            "onNoLeftTime" -> {
                val floatView = page.floatingView() as TorlaZaFloatView
                // 禁用设置，并展示提示
                floatView.settingView.setEnabledState(false)
                val loadingView = floatView.loadingView
                loadingView.tipText.text = "温馨提示\n今日小游戏体验时长已达上限，\n建议下载手游APP继续游戏。"
                loadingView.tipText.setOnClickListener(null)
                loadingView.retryButton.visibility = View.GONE
                loadingView.progressView.visibility = View.GONE
                loadingView.downloadButton.visibility = View.GONE
                // This is taller than the 80 dp used for the progress and queue states, leaving
                // room for the three-line notice.
                loadingView.updateHeight((loadingView.density * 100.0f).toInt())
                floatView.loadingView.show(true, true)
                return Unit
            }
            "getOAID" -> {
                // Without the proxy, the callback is answered at once with errCode -1, the same
                // shape OAIDCallback sends on failure; the return value is then the callback's
                // result, or null when there is no callback.
                val proxy = ProxyManager.get(QQCustomizedProxy::class.java)
                if (proxy != null) {
                    proxy.getOAID(true, OAIDCallback(callback))
                    return Unit
                }
                return callback?.invoke(JSONObject().put("errCode", -1))
            }
        }
        // Any other params type, such as a map, leaves the call unhandled.
        if (params is String || params == null) {
            return handleMessage(method, params as? String, callback)
        }
        return null
    }

    fun handleMessage(method: String, data: String?, callback: ((Any) -> Unit)?): Any? {
        // Null data gives null. Malformed JSON makes the JSONObject constructor throw out of both
        // this method and call, because only receiveChannelMessage catches exceptions.
        if (data == null) {
            return null
        }

        val jsonObject = JSONObject(data)
        when (method) {
            "onLoadProgress" -> {
                val type = jsonObject.optInt("progressStatus")
                // This is posted to the UI handler rather than run here, and ProgressUpdateTask
                // maps progressStatus through the page's progress calculator.
                ThreadManager.getUIHandler().post(ProgressUpdateTask(page, type))
            }

            "onQueue" -> {
                val status = jsonObject.optInt("status")
                val tempInfo = jsonObject.optInt("index")
                val total = jsonObject.optInt("total")
                val waitSec = jsonObject.optInt("waitSec")
                val msg = jsonObject.optString("msg")
                val startQueueTime = jsonObject.optLong("startQueueTime")

                val floatView = page.floatingView() as TorlaZaFloatView
                QMLog.d("TorlaZaFloatView", "onQueue")
                // 更新排队界面
                val loadingView = floatView.loadingView
                // Rounds the wait up to whole minutes: 61 seconds gives 2, and 0 seconds gives 0.
                val waitMinutes = Math.ceil((waitSec / 60.0f).toDouble()).toInt()
                val text = SpannableString("游戏太火热啦\n当前排队第${tempInfo}位，预计等待${waitMinutes}分钟")
                // Index 12 is the first digit of the queue position, so this span covers just that
                // number; the next span covers just the minutes.
                text.setSpan(
                    ForegroundColorSpan(Color.parseColor("#0099FF")), 12,
                    "游戏太火热啦\n当前排队第$tempInfo".length, 17
                )
                text.setSpan(
                    ForegroundColorSpan(Color.parseColor("#0099FF")),
                    "游戏太火热啦\n当前排队第${tempInfo}位，预计等待".length,
                    "游戏太火热啦\n当前排队第${tempInfo}位，预计等待$waitMinutes".length, 17
                )
                loadingView.tipText.text = text
                loadingView.tipText.setOnClickListener(null)
                val appInfo = loadingView.gameConfig.appInfo
                // The download button is only ever made visible here, never hidden, so it keeps
                // its earlier visibility when there is no download URL.
                if (appInfo != null && !TextUtils.isEmpty(appInfo.downloadUrl)) {
                    loadingView.downloadButton.visibility = View.VISIBLE
                }
                loadingView.retryButton.visibility = View.GONE
                loadingView.progressView.visibility = View.VISIBLE
                loadingView.updateHeight((loadingView.density * 80.0f).toInt())
                // The bar stays fixed at 10 while the game is queued.
                loadingView.progress = 10
                loadingView.uiHandler.sendEmptyMessage(255)
                floatView.loadingView.show(true, true)
            }

            "onSetQuality" -> {
                val floatView = page.floatingView() as TorlaZaFloatView
                val newQuality = parseQuality(jsonObject)
                val settingView = floatView.settingView
                // Marks the parsed quality as current, then redraws using the list the setting
                // view already holds.
                settingView.quality = newQuality
                settingView.refreshQualities(settingView.showQualityInfo)
            }

            "onQualityUpdate" -> {
                val result: MutableList<QualityConfig> = ArrayList()
                val payload = jsonObject
                val qualityCfgs = payload.optJSONArray("qualityCfgs")
                // A missing array means the message is not handled; an empty array still refreshes
                // with an empty list.
                if (qualityCfgs != null) {
                    val length = qualityCfgs.length()
                    for (i in 0 until length) {
                        val json = qualityCfgs.optJSONObject(i)
                        val qualityConfig = parseQuality(json)
                        result.add(qualityConfig)
                    }
                    val floatView = page.floatingView() as TorlaZaFloatView
                    floatView.settingView.refreshQualities(result)
                } else {
                    return null
                }
            }

            "onLoadError" -> {
                // Missing keys default to code 0 and needStopGame false, unlike ErrorMessageTask,
                // which always asks to stop.
                val errCode: Int = jsonObject.optInt("errCode")
                val errMsg = jsonObject.optString("errMsg")
                val needStopGame = jsonObject.optBoolean("needStopGame")
                val floatView = page.floatingView() as TorlaZaFloatView
                floatView.showError(errCode, errMsg, needStopGame)
            }

            "onPerformanceChange" -> {
                val floatView = page.floatingView() as TorlaZaFloatView
                val payload = jsonObject
                val latencyState = payload.optInt("latencyState")
                val videoRtt = payload.optLong("pVideoRtt")
                val bitrate = payload.optLong("pBitrate")
                val frameRate = payload.optDouble("pVideoFrameRate")
                val settingView = floatView.settingView
                // The setting panel's figures are refreshed only while performance info is
                // visible, but the network tip's bitrate below is updated on every report.
                if (settingView.performanceVisible) {
                    QMLog.d(
                        "torlaza_SettingControlView",
                        "onPerformanceChange pVideoRtt:$videoRtt pBitrate:$bitrate pVideoFramerate:$frameRate latencyState:$latencyState"
                    )
                    settingView.rttText.text = "${videoRtt}ms"
                    settingView.bitrateText.text = SettingControlView.formatBitrate(bitrate)
                    val netType = NetworkTipControlView.sCurrentNetType
                    if (netType != 0 && netType != 1) {
                        settingView.trafficIcon.visibility = View.VISIBLE
                        settingView.bitrateLabel.text = "流量消耗"
                    } else {
                        settingView.trafficIcon.visibility = View.GONE
                        settingView.bitrateLabel.text = "当前宽带"
                    }
                    // States other than 1, 2 and 3 keep the previous text color and warning
                    // visibility.
                    when (latencyState) {
                        1 -> {
                            settingView.rttText.setTextColor(Color.parseColor("#15D173"))
                            settingView.latencyWarning.visibility = View.GONE
                        }
                        2 -> {
                            settingView.rttText.setTextColor(Color.parseColor("#FFC300"))
                            settingView.latencyWarning.visibility = View.VISIBLE
                        }
                        3 -> {
                            settingView.rttText.setTextColor(Color.parseColor("#F74C30"))
                            settingView.latencyWarning.visibility = View.VISIBLE
                        }
                    }
                    // The frame rate is truncated, so 59.9 shows as 59fps.
                    settingView.fpsText.text = "${frameRate.toInt()}fps"
                }
                floatView.networkTipView.bitrateText.text = SettingControlView.formatBitrate(bitrate)
            }

            "onStartGameCallback" -> {
                val payload = jsonObject
                val callbackId = payload.optInt("callbackId")
                val errCode = payload.optInt("errCode")
                // Success means errCode 0, which is also what a missing errCode yields. Nothing is
                // invoked when callbackId has no entry or its get() returns null.
                val errMsg = payload.optString("errMsg")
                // 通知启动游戏的结果
                page.callbackMap.get(callbackId)?.get()
                    ?.invoke(errCode == 0, errMsg)
            }

            "onScreenChange" -> {
                val floatView = page.floatingView() as TorlaZaFloatView
                val isLandScape = jsonObject.optBoolean("isLandScape")
                QMLog.d("TorlaZaFloatView", "onScreenChange isLandScape:$isLandScape")
                // 设置最上部的Tip的位置
                val networkTipView = floatView.networkTipView
                // Only landscape sets the three tips' top margin to 90 dp; portrait keeps whatever
                // margin they already had.
                if (isLandScape) {
                    val density = networkTipView.networkTypeTip.resources.displayMetrics.density
                    val topMargin = (density * 90.0f).toInt()
                    val typeTipParams = networkTipView.networkTypeTip.layoutParams as FrameLayout.LayoutParams
                    typeTipParams.topMargin = topMargin
                    networkTipView.networkTypeTip.layoutParams = typeTipParams
                    val weakTipParams = networkTipView.weakNetworkTip.layoutParams as FrameLayout.LayoutParams
                    weakTipParams.topMargin = topMargin
                    networkTipView.weakNetworkTip.layoutParams = weakTipParams
                    val bitrateTipParams = networkTipView.bitrateTip.layoutParams as FrameLayout.LayoutParams
                    bitrateTipParams.topMargin = topMargin
                    networkTipView.bitrateTip.layoutParams = bitrateTipParams
                }
                val loadingView = floatView.loadingView
                // The loading view is reoriented only when the orientation actually changes.
                if (loadingView.isLandScape != isLandScape) {
                    loadingView.updateOrientation(isLandScape)
                    loadingView.isLandScape = isLandScape
                }
                QMLog.d("TorlaZa_LoadingControlView", "onScreenChange isLandScape:" + loadingView.isLandScape)
            }

            "receiveChannelMessage" -> {
                try {
                    // Tags the incoming object before it is forwarded as an onTorlaZaStateChange
                    // event to the current page.
                    jsonObject.put("state", "message")
                    page.runtime.performAction(
                        ServiceSubscribeEvent.obtain(
                            "onTorlaZaStateChange", jsonObject.toString(), PageAction.obtain(page.runtime).pageId
                        )
                    )
                } catch (e: Exception) {
                    // Failures are logged and swallowed, and the message still counts as handled.
                    QMLog.e("TorlaZaPage", "receiveTorlaZaMessage error.", e)
                }
            }

            else -> {
                return null
            }
        }

        return Unit
    }

    /**
     * Builds a QualityConfig from one quality entry; missing keys take the opt defaults of 0,
     * false or an empty string.
     */
    fun parseQuality(payload: JSONObject): QualityConfig {
        return QualityConfig(
            payload.optInt("pId"), payload.optInt("pBandwidthMax"),
            payload.optInt("pBandwidthMin"), payload.optBoolean("pIsDefault"),
            payload.optString("pName"), payload.optInt("pFps"), payload.optInt("pResWidth"),
            payload.optInt("pResHeight"), payload.optBoolean("pForVip"), payload.optString("pVideoCodec"),
            payload.optInt("superResolutionType")
        )
    }
}
