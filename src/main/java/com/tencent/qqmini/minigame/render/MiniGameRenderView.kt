/*
 * Provides a FrameLayout that hosts a render-mode mini game inside an activity's own layout. Each
 * start call builds a MiniAppInfo marked as fake and render mode with engine type 1 and gets a UI
 * proxy for it. It hands any orientation listener to that proxy, attaches the proxy with this view
 * as root, then delivers an intent carrying the info and a wrapped result receiver. The host
 * forwards its start, resume, pause and stop to the proxy and calls onDestroy last.
 */
package com.tencent.qqmini.minigame.render

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout

import com.tencent.qqmini.sdk.MiniSDK
import com.tencent.qqmini.sdk.launcher.AppLoaderFactory
import com.tencent.qqmini.sdk.launcher.IUIProxy
import com.tencent.qqmini.sdk.launcher.MiniSDKStartResultWrapper
import com.tencent.qqmini.sdk.launcher.model.ExtParams
import com.tencent.qqmini.sdk.launcher.model.LaunchParam
import com.tencent.qqmini.sdk.launcher.model.MiniAppInfo

class MiniGameRenderView : FrameLayout {
	var uiProxy: IUIProxy? = null
	var appInfo: MiniAppInfo? = null

	/**
	 * Must be set before startMiniAppId or startMiniAppLink; a listener set afterwards is not
	 * passed to an existing proxy.
	 */
	var orientationListener: GameRenderUIProxy.OrientationChangeListener? = null

	private lateinit var activity: Activity

	@JvmOverloads
	constructor(
		context: Context,
		attrs: AttributeSet? = null,
		defStyleAttr: Int = 0
	) : super(context, attrs, defStyleAttr) {
		initialize(context)
	}


	private fun initialize(context: Context) {
		MiniSDK.init(context.applicationContext)
		// The view must be built with an Activity context; any other context makes this cast throw
		// ClassCastException.
		activity = context as Activity;
		setBackgroundColor(Color.parseColor("#FFFFFF"))
	}

	fun onDestroy() {
		uiProxy?.onDetachActivity(activity)
		// After this, the lifecycle methods do nothing until another start call creates a new
		// proxy.
		uiProxy = null
		orientationListener = null
	}

	fun onPause() {
		uiProxy?.onMiniPause()
	}

	fun onResume() {
		uiProxy?.onMiniResume()
	}

	fun onStart() {
		uiProxy?.onMiniStart()
	}

	fun onStop() {
		uiProxy?.onMiniStop()
	}

	fun setOrientationChangeListener(listener: GameRenderUIProxy.OrientationChangeListener) {
		this.orientationListener = listener;
	}

	fun startMiniAppId(
		appId: String, launchParam: LaunchParam = LaunchParam(), ext: ExtParams = ExtParams()
	) {
		val appInfo = MiniAppInfo()
		appInfo.appId = appId
		appInfo.engineType = 1
		appInfo.launchParam.isRenderMode = true
		appInfo.launchParam.isFakeAppInfo = true
		appInfo.launchParam.miniAppId = appId

		// Extend data is copied only when it is non-null and non-empty.
		if (!launchParam.extendData.isNullOrEmpty()) {
			appInfo.extendData = launchParam.extendData
		}

		appInfo.launchParam.scene = ext.scene
		this.appInfo = appInfo
		val intent = Intent().apply {
			putExtra("KEY_APPINFO", this@MiniGameRenderView.appInfo)
			putExtra(
				"receiver",
				MiniSDKStartResultWrapper(ext.resultReceiver, context)
			)
		}
		// The listener below reaches the proxy only when the factory returns a GameRenderUIProxy;
		// for any other proxy type the safe cast yields null and the listener is dropped.
		uiProxy = AppLoaderFactory.g().miniAppEnv.getUIProxy(appInfo)
		orientationListener?.let {
			val render = uiProxy as? GameRenderUIProxy
			render?.setOrientationChangeListener(it)
		}
		// Attach must precede the intent update, because GameRenderUIProxy creates its loader and
		// loading view in onAttachActivity.
		uiProxy?.onAttachActivity(activity, null, this)
		uiProxy?.onIntentUpdate(intent)
	}

	fun startMiniAppLink(
		link: String,
		launchParam: LaunchParam = LaunchParam(),
		ext: ExtParams = ExtParams()
	) {
		val appInfo = MiniAppInfo()
		appInfo.link = link
		appInfo.linkType =
			if (link.startsWith("mqqapi://miniapp/open?")) 2 else 0
		appInfo.engineType = 1
		appInfo.launchParam.isRenderMode = true
		appInfo.launchParam.isFakeAppInfo = true

		if (!launchParam.extendData.isNullOrEmpty()) {
			appInfo.extendData = launchParam.extendData
		}

		appInfo.launchParam.scene = ext.scene
		this.appInfo = appInfo
		val intent = Intent().apply {
			putExtra("KEY_APPINFO", this@MiniGameRenderView.appInfo)
			putExtra(
				"receiver",
				MiniSDKStartResultWrapper(ext.resultReceiver, context)
			)
		}
		uiProxy = AppLoaderFactory.g().miniAppEnv.getUIProxy(appInfo)
		orientationListener?.let {
			val render = uiProxy as? GameRenderUIProxy
			render?.setOrientationChangeListener(it)
		}
		uiProxy?.onAttachActivity(activity, null, this)
		uiProxy?.onIntentUpdate(intent)
	}
}
