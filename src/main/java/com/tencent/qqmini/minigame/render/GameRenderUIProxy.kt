/*
 * Runs a mini game inside a host-supplied ViewGroup rather than its own screen, acting as the UI
 * proxy between the host and a render-mode GameRuntimeLoader. onAttachActivity must come first: it
 * creates the loading view and the loader and installs the state observer and load listener.
 * onIntentUpdate then supplies the app info and result receiver, shows the loading view and fires
 * runtime event 20. On a successful load the listener reports the orientation, answers the
 * receiver with 0 and attaches the game, possibly after a privacy check. On a failed load it
 * reports the error and drops the loader, while host lifecycle calls are forwarded to whatever
 * loader remains.
 */
package com.tencent.qqmini.minigame.render

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.ResultReceiver
import android.view.KeyEvent
import android.view.ViewGroup

import com.tencent.mobileqq.triton.filesystem.GamePackage
import com.tencent.qqmini.minigame.GameRuntimeLoader
import com.tencent.qqmini.minigame.ui.LoadingUI
import com.tencent.qqmini.sdk.annotation.MiniKeep
import com.tencent.qqmini.sdk.core.manager.ThreadManager
import com.tencent.qqmini.sdk.core.proxy.ProxyManager
import com.tencent.qqmini.sdk.launcher.IUIProxy
import com.tencent.qqmini.sdk.launcher.MiniSDKLauncherError
import com.tencent.qqmini.sdk.launcher.core.BaseRuntime
import com.tencent.qqmini.sdk.launcher.core.proxy.ChannelProxy
import com.tencent.qqmini.sdk.launcher.core.proxy.WnsConfigProxy
import com.tencent.qqmini.sdk.launcher.log.QMLog
import com.tencent.qqmini.sdk.launcher.ui.BaseGameLoadingView
import com.tencent.qqmini.sdk.runtime.BaseRuntimeLoader

import mini.runtime.impl.game.privacy.PrivacyAgreementCallback
import mini.runtime.impl.game.privacy.PrivacyCheckCallback
import mini.runtime.impl.game.privacy.PrivacyConfig
import mini.runtime.impl.game.attach.AttachCallback
import mini.runtime.impl.game.attach.AttachGameRunnable
import mini.runtime.impl.game.observer.RuntimeStateObserverAdapter
import mini.runtime.impl.sdk.lifecycle.LifecycleHelper
import mini.runtime.impl.sdk.runtime.BaseUIProxy
import mini.runtime.impl.sdk.runtime.RuntimeStateObservable.RuntimeState
import mini.runtime.impl.sdk.runtime.RuntimeStateObservable.RuntimeStateObserver
import mini.runtime.impl.sdk.runtime.RuntimeManager
import mini.runtime.impl.sdk.action.RuntimeAction

@MiniKeep
class GameRenderUIProxy : BaseUIProxy(), IUIProxy {
	companion object {
		private const val TAG = "GameRenderUIProxy"
	}

	private var loadingView: BaseGameLoadingView? = null
	private var startGameResultReceiver: ResultReceiver? = null
	private var isDestroyed = false

	private var orientationChangeListener: OrientationChangeListener? = null

	var runtimeLoader: GameRuntimeLoader? = null
	var rootLayout: ViewGroup? = null

	/**
	 * Installed on the loader in onAttachActivity; only state code 2058 is handled here, and every
	 * other state goes to the adapter's own handling.
	 */
	private val runtimeStateObserver: RuntimeStateObserver =
		object : RuntimeStateObserverAdapter(this) {
			override fun onRuntimeStateChanged(runtimeState: RuntimeState?) {
				if (runtimeState?.code == 2058) {
					// Posted to the UI handler because the loading view is touched; runtimeLoader
					// is read when the runnable runs, so if a failed load has cleared it, the info
					// becomes null and the resume and register calls are skipped.
					ThreadManager.getUIHandler().post(object : Runnable {
						override fun run() {
							val miniAppInfo =
								if (runtimeLoader != null) runtimeLoader!!.getMiniAppInfo() else null
							mMiniAppInfo = miniAppInfo
							QMLog.i(
								TAG,
								"update appInfo=$mMiniAppInfo"
							)
							loadingView?.update(mMiniAppInfo)
							runtimeLoader?.onMiniResume()
							runtimeLoader?.let { RuntimeManager.instance().register(it) }
						}
					})
				} else {
					super.onRuntimeStateChanged(runtimeState)
				}
			}
		}

	override fun onIntentUpdate(intent: Intent?) {
		// If KEY_APPINFO is absent, mMiniAppInfo becomes null and the block below is skipped, so
		// the loader keeps whatever info it had.
		mMiniAppInfo = intent?.getParcelableExtra<MiniAppInfo>("KEY_APPINFO")
		startGameResultReceiver = intent?.getParcelableExtra<ResultReceiver>("receiver")
		mMiniAppInfo?.let {
			// loadingView and runtimeLoader exist only after onAttachActivity, so calling this
			// earlier shows nothing and leaves no loader to update.
			loadingView?.initUIData(it)?.show(rootLayout)
			QMLog.i(TAG, "startMiniApp appInfo=${mMiniAppInfo}")
			runtimeLoader?.miniAppInfo = it
			runtimeLoader?.notifyRuntimeEvent(20)
			mGameRoundId = generateRoundId();
		}
	}

	override fun onMiniPause() {
		// The runtime gets action 2052 before the loader itself is paused; the LifecycleHelper
		// call is skipped when the loader has no app info.
		val action = RuntimeAction.of(2052, null)
		runtimeLoader?.runtime?.performAction(action)
		runtimeLoader?.onMiniPause()
		runtimeLoader?.miniAppInfo?.apply {
			LifecycleHelper.onGamePause(mActivity, this)
		}
	}

	fun attachGame(savedInstanceState: Bundle?) {
		// The attach work is posted rather than run inline, so it always happens on the UI thread
		// after the current call returns.
		ThreadManager.getUIHandler().post(AttachGameRunnable(this, savedInstanceState))
	}

	fun needCheckUserAgreement(): Boolean {
		val proxy = ProxyManager.get(WnsConfigProxy::class.java)
		// Returns false whenever no WnsConfigProxy is registered.
		return proxy != null && proxy.needCheckUserAgreement(mMiniAppInfo.appId)
	}

	private fun notifyLaunchError(retCode: Int, msg: String?, extraData: Bundle? = null) {
		MiniSDKLauncherError.notifyErrorResult(
			startGameResultReceiver, retCode, msg,
			null)
	}

	override fun doDispatchKeyEvent(keyEvent: KeyEvent?): Boolean {
		return false
	}

	override fun getBaseRuntime(): BaseRuntime? {
		return runtimeLoader?.runtime
	}

	override fun handleRestart() {
	}

	override fun hideLoadingView() {
		loadingView?.hide()
	}

	override fun isDestroyed(): Boolean {
		return isDestroyed
	}

	override fun onActivityResult(
		activity: Activity?,
		requestCode: Int,
		resultCode: Int,
		data: Intent?
	) {
	}

	override fun onAttachActivity(
		activity: Activity,
		savedInstanceState: Bundle?,
		rootLayout: ViewGroup
	) {
		this.mActivity = activity
		this.rootLayout = rootLayout
		loadingView = LoadingUI(activity)

		// The bundle flags the new loader as render mode; the observer is added before the load
		// listener.
		runtimeLoader = GameRuntimeLoader.CREATOR.create(activity, Bundle().apply {
			putBoolean("key_is_render_mode", true)
		})
		runtimeLoader?.addRuntimeStateObserver(runtimeStateObserver)
		runtimeLoader?.setRuntimeLoadListener(object : BaseRuntimeLoader.RuntimeLoadListener {
			override fun onResult(
				result: Int,
				errorMsg: String?,
				runtimeLoader: BaseRuntimeLoader
			) {
				// A result of 0 means success; any other value goes to the error branch.
				if (result == 0) {
					mRuntime = runtimeLoader.runtime
					// Only the exact string "landscape" maps to LANDSCAPE; null or any other
					// value, e.g. "portrait" or an empty page, is reported as PORTRAIT, and
					// nothing is reported if no listener was set.
					val oritentation = runtimeLoader.runtime?.page?.getPageOrientation()
					orientationChangeListener?.onChange(
						if ("landscape" == oritentation)
							GamePackage.Orientation.LANDSCAPE else GamePackage.Orientation.PORTRAIT
					)
					startGameResultReceiver?.send(0, null)
					val uiCallback = AttachCallback(this@GameRenderUIProxy, savedInstanceState)
					// When a privacy check is needed, the attach callback runs through
					// PrivacyCheckCallback; without a ChannelProxy the check is completed at once
					// with false instead of querying the user's agreement.
					if (PrivacyConfig.instance.needCheckPrivacy()) {
						val checkCallback = PrivacyCheckCallback(
							uiCallback,
							mActivity,
							mMiniAppInfo,
							System.currentTimeMillis()
						)
						val api = ProxyManager.get(ChannelProxy::class.java)
						if (api == null) {
							checkCallback.invoke(false, null)
						} else {
							api.queryUserPrivacyAgreement(PrivacyAgreementCallback(checkCallback))
						}
					} else uiCallback.invoke()
				} else {
					QMLog.e(
						TAG,
						"runtimeLoaderListener: onResult, retCode=$result, msg=$errorMsg"
					)
					notifyLaunchError(result, errorMsg, null)
					// After the loader is destroyed, the field is cleared, so getBaseRuntime
					// returns null and later lifecycle calls reach no loader.
					runtimeLoader.destroy()
					this@GameRenderUIProxy.runtimeLoader = null
				}
			}
		})
	}

	override fun onBackPressed(activity: Activity?): Boolean {
		return false
	}

	override fun onConfigurationChanged(newConfig: Configuration?) {
	}

	override fun onDetachActivity(activity: Activity?) {
		// The loader is destroyed but the field keeps its reference; only the listener is cleared.
		isDestroyed = true
		orientationChangeListener = null
		runtimeLoader?.destroy();
	}

	override fun onMiniResume() {
		// Before a successful load, a resume calls start() on the loader instead of resuming it;
		// only a loaded runtime gets event 2051 and the lifecycle resume.
		if (runtimeLoader != null && runtimeLoader!!.isLoadSucceed()) {
			runtimeLoader?.notifyRuntimeEvent(2051)
			runtimeLoader?.onMiniResume()
			LifecycleHelper.onGameResume(mActivity, mMiniAppInfo)
		} else {
			runtimeLoader?.start()
		}
	}

	override fun onMiniStart() {
		runtimeLoader?.onMiniStart()
	}

	override fun onMiniStop() {
		runtimeLoader?.onMiniStop()
	}

	override fun onRefreshMiniBadge(activity: Activity?, bundle: Bundle?) {
	}

	override fun onRequestPermissionsResult(
		activity: Activity?,
		i: Int,
		strArr: Array<String>?,
		iArr: IntArray?
	) {
	}

	fun setOrientationChangeListener(listener: OrientationChangeListener) {
		this.orientationChangeListener = listener
	}

	override fun updateLoadingProcessText(text: String?, pt: Float) {
		// Posted so the text update always runs on the UI thread, whatever thread reports
		// progress.
		ThreadManager.getUIHandler().post(object : Runnable {
			override fun run() {
				loadingView?.setProgressTxt(text)
			}
		})
	}

	@MiniKeep
	interface OrientationChangeListener {
		fun onChange(orientation: GamePackage.Orientation)
	}
}
