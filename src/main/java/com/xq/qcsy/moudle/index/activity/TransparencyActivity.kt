/*
 * Runs a chain of network checks and popups while the activity is resumed, and closes the activity
 * once the chain ends with no popup open. Without a "type" extra it first asks the update endpoint
 * and shows an update dialog when a url comes back, then checks whether a first-VIP offer was
 * received. With the extra it goes straight to that check, but only while
 * ConfigUtils.notifyEnabled is false. An unreceived offer shows FirstVipDialog; after it, or when
 * the offer was already received, an ad list is fetched if notifyEnabled is set, and its first
 * entry is shown as ChaPinDialog. Each popup raises popupCount in onShow and lowers it in
 * onDismiss, and the ConfigUtils flags vipFlag, notifyEnabled and ready decide which branch runs.
 */
package com.xq.qcsy.moudle.index.activity

import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.xq.qcsy.base.BaseListResponseData
import com.xq.qcsy.bean.IsReceiveData
import com.xq.qcsy.bean.SplashData
import com.xq.qcsy.bean.UpdataData
import com.xq.qcsy.config.ConfigUtils
import com.xq.qcsy.config.NetConfig
import com.xq.qcsy.moudle.index.dialog.ChaPinDialog
import com.xq.qcsy.moudle.index.dialog.FirstVipDialog
import com.xq.qcsy.moudle.personal.dialog.UpdataDialog
import com.xq.qcsy.myinterface.XPopupAbstractCallBack
import com.xq.qcsy.utils.GetAPKSignBlockDataUtil
import com.xq.qcsy.utils.LogUtils
import com.xq.qcsy.utils.SystemUtils
import com.xq.qcsy.utils.getPrefString
import com.xq.qcsy.utils.showToast
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.toFlowResponse

class TransparencyActivity : AppCompatActivity() {
    // Number of popups currently shown; the activity only finishes when none is left
    private var popupCount: Int = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtils.logError("TransparencyActivity1", ConfigUtils.cacheEnabled.toString() + popupCount)
        // Set on every creation, before any request in onResume has started.
        ConfigUtils.newUser=true
    }

    override fun onResume() {
        super.onResume()
        LogUtils.logError("TransparencyActivity", ConfigUtils.cacheEnabled.toString() + popupCount)
        // onResume runs again on each return to this activity, so this guard keeps a second chain
        // from starting while a popup from the first is still counted.
        if (popupCount == 0) {
            if (this.intent.hasExtra("type")) {
                // With a "type" extra and notifyEnabled true, nothing is started and the activity
                // stays open.
                if (!ConfigUtils.notifyEnabled) {
                    LogUtils.logError("TransparencyActivity1",ConfigUtils.cacheEnabled.toString())
                    lifecycleScope.launch {
                        checkFirstVip()
                    }

                }
            } else{
                lifecycleScope.launch {
                    // The string "0" from GetAPKSignBlockDataUtil makes the request fall back to
                    // the installed version code from SystemUtils.
                    if (GetAPKSignBlockDataUtil.versionCode == "0") {
                        getNewVersion(SystemUtils.getVersionCode(this@TransparencyActivity))
                    } else {
                        getNewVersion(GetAPKSignBlockDataUtil.versionCode)
                    }
                }
            }
        }
    }

    /**
     * Posts to isReceivedUrl. is_received 0 shows the offer popup, 1 moves on to the ad or to
     * finishing, and any other value does nothing, which leaves the activity open. A failed
     * request shows a toast and then tries to finish.
     */
    private suspend fun checkFirstVip() {
        RxHttp.postJson(NetConfig.isReceivedUrl)
            .toFlowResponse<IsReceiveData>()
            .catch {
                showToast(it.message ?: it.toString())
                finishActivity()
            }
            .collect {
                when (it.is_received) {
                    0 -> {
                        XPopup.Builder(this)
                            .shadowBgColor(Color.parseColor("#B2000000"))
                            .setPopupCallback(object : XPopupAbstractCallBack() {
                                override fun onDismiss(popupView: BasePopupView?) {
                                    // The count is lowered before any finishActivity call, so it
                                    // reads zero when this was the only popup.
                                    --popupCount
                                    // When vipFlag is set the activity is neither finished nor
                                    // moved on to the ad, so it stays open.
                                    if(ConfigUtils.vipFlag){
                                        return
                                    }
                                    if (ConfigUtils.notifyEnabled) {
                                        LogUtils.logErrorMessage("mainActivityflag111")
                                        lifecycleScope.launch {
                                            getChaPinInfo()
                                        }
                                    } else {
                                        // ready is cleared before finishing, the same as when an
                                        // ad response arrives.
                                        ConfigUtils.ready = false
                                        finishActivity()
                                    }

                                }

                                override fun onShow(popupView: BasePopupView?) {
                                    popupCount++

                                }
                            })
                            .asCustom(
                                FirstVipDialog(
                                    this

                                )
                            ).show()

                    }
                    1 -> {
                        if (ConfigUtils.notifyEnabled) {
                            lifecycleScope.launch {
                                getChaPinInfo()
                            }
                        } else {
                            finishActivity()
                        }
                    }
                    else -> {

                    }
                }
            }
    }



    /**
     * Example: when a dismiss lowers popupCount from 1 to 0, a call here finishes the activity. A
     * call made while a popup is still counted (1) does nothing.
     */
    private fun finishActivity() {
        LogUtils.logError("finishactivity", popupCount.toString())
        if (popupCount == 0) {
            finish()

        }
    }

    /**
     * Posts the stored token and userid with scene 1, with assembly disabled. On failure it only
     * shows a toast, so the activity is not finished from here.
     */
    private suspend fun getChaPinInfo() {
        RxHttp.postJson(
            NetConfig.adUrl
        )
            .setAssemblyEnabled(false)
            .add("usertoken", getPrefString("token"))
            .add("userid", getPrefString("userid"))
            .add("scene", 1)
            .toFlowResponse<BaseListResponseData<SplashData>>()
            .catch { showToast(it.message ?: it.toString()) }
            .collect {
                // Cleared on every response, whether the list is empty or not.
                ConfigUtils.ready = false
                if (it.list.isNotEmpty()) {
                    // Only the first entry of the list is shown.
                    XPopup.Builder(this)
                        .shadowBgColor(Color.parseColor("#B2000000"))
                        .setPopupCallback(object : XPopupAbstractCallBack() {

                            override fun onDismiss(popupView: BasePopupView?) {
                                // popupCount is lowered first so finishActivity can close the
                                // activity. notifyEnabled is then cleared, so a later
                                // checkFirstVip takes the finish branch instead of requesting the
                                // ad again.
                                --popupCount
                                finishActivity()
                                ConfigUtils.notifyEnabled = false
                                finishActivity()
                            }

                            override fun onShow(popupView: BasePopupView?) {
                                popupCount++
                            }
                        })
                        .asCustom(
                            ChaPinDialog(
                                it.list[0].type,
                                it.list[0].type_val,
                                it.list[0].type_text,
                                it.list[0].image, this
                            )
                        ).show()

                } else {
                    // An empty ad list clears notifyEnabled and finishes without showing anything.
                    LogUtils.logErrorMessage("")
                    ConfigUtils.notifyEnabled = false
                    finishActivity()


                }
            }
    }

    /**
     * Sends the version code to updateUrl. A failed request shows a toast and still continues to
     * checkFirstVip, so the offer check runs whether or not the update request succeeds.
     */
    private suspend fun getNewVersion(code: String?) {
        RxHttp.postJson(
            NetConfig.updateUrl
        )
            .add("code", code)
            .toFlowResponse<UpdataData>()
            .catch {
                showToast(it.message ?: it.toString())
                checkFirstVip()
            }
            .collect {
                LogUtils.logError("getNewVersion", it.toString())
                // A null url means there is no update, and the chain goes straight to the offer
                // check.
                if (it.url != null) {
                    // force_update 1 builds a dialog that back press and outside touches cannot
                    // dismiss. Otherwise the same UpdataDialog can be dismissed the usual ways.
                    if (it.force_update == 1) {
                        XPopup.Builder(this)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .shadowBgColor(Color.parseColor("#B2000000"))
                            .setPopupCallback(object : XPopupAbstractCallBack() {
                                // Whichever update dialog was shown, the offer check runs only
                                // after that dialog is dismissed.
                                override fun onDismiss(popupView: BasePopupView?) {
                                    --popupCount
                                    lifecycleScope.launch {
                                        checkFirstVip()
                                    }
                                }

                                override fun onShow(popupView: BasePopupView?) {
                                    popupCount++
                                }
                            })
                            .asCustom(
                                UpdataDialog(
                                    this

                                )
                            ).show()
                    } else {
                        XPopup.Builder(this)
                            .shadowBgColor(Color.parseColor("#B2000000"))
                            .setPopupCallback(object : XPopupAbstractCallBack() {
                                override fun onDismiss(popupView: BasePopupView?) {
                                    lifecycleScope.launch {
                                        checkFirstVip()
                                    }
                                    --popupCount
                                }

                                override fun onShow(popupView: BasePopupView?) {
                                    popupCount++
                                }
                            })
                            .asCustom(
                                UpdataDialog(
                                    this

                                )
                            ).show()
                    }
                } else {
                    lifecycleScope.launch {
                        checkFirstVip()
                    }
                }
            }
    }

}
