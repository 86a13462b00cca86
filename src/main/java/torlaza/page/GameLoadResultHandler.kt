/*
 * Handles the result of the engine path lookup. On success with a payload, it builds a
 * TorlaZaController on the page, loads the game from the returned path and initializes it with
 * orientation, app info and root view. Whatever the outcome, every callback waiting in
 * page.resultCallbacks is then told whether the lookup succeeded.
 */
package torlaza.page

import android.view.ViewGroup
import com.tencent.mobileqq.triton.engine.GameLaunchCallback
import com.tencent.mobileqq.triton.statistic.FirstFrameStatistic
import com.tencent.qqmini.sdk.launcher.core.proxy.AsyncResult
import com.tencent.qqmini.sdk.launcher.log.QMLog
import java.util.HashMap
import org.json.JSONObject
import torlaza.engine.TorlaZaController

class GameLoadResultHandler(
    private val page: TorlaZaPage, private val launchCallback: GameLaunchCallback?,
    private val landscape: Boolean, private val rootView: ViewGroup?
) : AsyncResult {

    override fun onReceiveResult(isSuccess: Boolean, payload: JSONObject?) {
        QMLog.i("TorlaZaPage", "getDynamicPath path:$payload")

        // This runs before the success check, so the first-frame callback fires with zero
        // statistics even when the lookup failed.
        launchCallback?.onFirstFrame(FirstFrameStatistic(0, 0))
        if (isSuccess && payload != null) {
            val enginePath = payload.optString("path")

            page.controller = TorlaZaController(page)
            page.controller!!.loadGame(page.activity, enginePath, "torlaZa", HashMap())

            // 加载完成后初始化云游戏
            page.controller!!.callEngine(
                "initTorlaZa",
                page.activity,
                mapOf("isLandscape" to landscape, "miniAppInfo" to page.miniAppInfo, "rootView" to rootView)
            )

            // Set only after loadGame and initTorlaZa have both been called, never on failure or a
            // null payload.
            page.gameLoaded = true
        }

        // 通知等待加载结果的回调
        for (callback in page.resultCallbacks) {
            // The payload is not passed on, so waiters learn only the success flag.
            callback.onReceiveResult(isSuccess, null)
        }
    }
}
