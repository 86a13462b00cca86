/*
 * Runnable that draws one loading-progress update on the page's floating view. The raw engine
 * value is first mapped by page.progressCalculator, then written into the loading view's tip text,
 * bar and height. Once the mapped value reaches 99, it stores the network type in the shared
 * NetworkTipControlView.sCurrentNetType, signals the network tip view and hides the loading view.
 * Below 99 the loading view stays shown.
 */
package torlaza.page

import android.content.IntentFilter
import android.graphics.Color
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import com.tencent.qqmini.sdk.launcher.log.QMLog
import minisdk.util.NetworkTypeUtil
import torlaza.page.view.NetworkTipControlView

class ProgressUpdateTask(private val page: TorlaZaPage, private val progress: Int) : Runnable {
    override fun run() {
        val floatView = page.mFloatingView
        val displayProgress = page.progressCalculator.calculate(progress)
        QMLog.d("TorlaZaFloatView", "onLoadProgress")
        val loadingView = floatView.loadingView
        val text = SpannableString("正在为你开启游戏，请耐心等待($displayProgress%)")
        // Index 15 is just past the opening parenthesis, so the span covers only the number: for
        // 42 the prefix is 17 characters long and characters 15 to 17 are colored.
        text.setSpan(
            ForegroundColorSpan(Color.parseColor("#0099FF")), 15,
            "正在为你开启游戏，请耐心等待($displayProgress".length, 17
        )
        loadingView.tipText.text = text
        loadingView.tipText.setOnClickListener(null)
        loadingView.retryButton.visibility = View.GONE
        loadingView.progressView.visibility = View.VISIBLE
        loadingView.downloadButton.visibility = View.GONE
        loadingView.updateHeight((loadingView.density * 80.0f).toInt())
        loadingView.progress = displayProgress
        loadingView.uiHandler.sendEmptyMessage(255)
        if (displayProgress >= 99) {
            val networkTipView = floatView.networkTipView
            NetworkTipControlView.sCurrentNetType = NetworkTypeUtil.getNetworkType(networkTipView.root.context)
            QMLog.d(
                "TorlaZa_NetWorkTipControlView",
                "getActiveNetworkType sCurrentNetType:" + NetworkTipControlView.sCurrentNetType
            )
            // Types 0 and 1 each get their own message sequence, and any other value takes the
            // last branch; onPerformanceChange uses the same 0/1 split to choose the bitrate
            // label.
            when (NetworkTipControlView.sCurrentNetType) {
                0 -> {
                    networkTipView.uiHandler.sendEmptyMessage(262)
                    networkTipView.uiHandler.sendEmptyMessage(255)
                }
                1 -> networkTipView.uiHandler.sendEmptyMessage(262)
                else -> {
                    networkTipView.uiHandler.sendEmptyMessage(261)
                    networkTipView.uiHandler.sendEmptyMessage(255)
                }
            }
            // 首次时注册网络变化监听
            if (networkTipView.networkReceiver == null) {
                // The receiver is kept on the tip view, so later updates at 99 or above skip
                // registering a second one.
                networkTipView.networkReceiver = networkTipView.NetworkChangeReceiver()
                networkTipView.root.context.registerReceiver(
                    networkTipView.networkReceiver,
                    IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
                )
            }
            floatView.loadingView.show(false, true)
            floatView.loadingView.show(false, true)
        } else {
            floatView.loadingView.show(true, true)
        }
    }
}
