/*
 * Shows the launch screen. On a first launch it only opens FirstOpenDialog; otherwise
 * setupCountDown shows a countdown label and runs fetchSplashData in lifecycleScope. The response
 * picks either an ad image with a 3000 ms auto-skip or a default view with a 1000 ms auto-skip.
 * Both skips post skipRunnable on handler, which opens MainActivity. Tapping the ad goes to a web,
 * game or topic screen by splashType, and tapping the label leaves at once. Each exit removes the
 * pending skipRunnable so it cannot fire after leaving, and onDestroy removes it as well.
 */
package com.xq.qcsy.moudle.public_.activity

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.View.OnClickListener
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.qmuiteam.qmui.kotlin.onClick
import com.xq.qcsy.MainActivity
import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.base.BaseListResponseData
import com.xq.qcsy.bean.SplashData
import com.xq.qcsy.config.ConfigUtils
import com.xq.qcsy.config.NetConfig
import com.xq.qcsy.databinding.ActivitySplashBinding
import com.xq.qcsy.moudle.classify.activity.GameDetilActivity
import com.xq.qcsy.moudle.index.activity.TopicActivity
import com.xq.qcsy.moudle.public_.dialog.FirstOpenDialog
import com.xq.qcsy.myinterface.XPopupAbstractCallBack
import com.xq.qcsy.utils.ActivityCollector
import com.xq.qcsy.utils.CountDownView
import com.xq.qcsy.utils.LogUtils
import com.xq.qcsy.utils.UploadUtils
import com.xq.qcsy.utils.getPrefString
import com.xq.qcsy.view.startTicking
import com.zackratos.ultimatebarx.ultimatebarx.navigationBar
import com.zackratos.ultimatebarx.ultimatebarx.statusBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.toFlowResponse

class SplashActivity : BaseActivity<ActivitySplashBinding>(),OnClickListener {

    /*跳转页面的类型 也是区分是否需要跳转*/
    private var splashType : Int = 0
    /**
     * Set from startTicking's spinStart and null until the ticker starts. The skip button only
     * cancels the ticker once it is set.
     */
    var scope : CoroutineScope? = null
    /**
     * Holds first[0].type_val, which is the page url for type 1 and the target id for types 2 and
     * 3; sceneText becomes the web page title.
     */
    private var splashId = ""
    private var sceneText = ""
    private var mode : Int = 1


    /**
     * Handler() binds to the looper of the thread that creates the activity, here the main thread,
     * so skipRunnable runs on the UI thread.
     */
    private val handler = Handler()
    /**
     * Posted by fetchSplashData once the response arrives; every tap path removes it, so whichever
     * comes first, the delay or a tap, decides where the screen goes.
     */
    private val skipRunnable = Runnable {
        /*跳转到主页*/
        launchMain()

    }

    private fun launchMain(){
        /*跳转到主页*/
        ActivityCollector.startActivityWithExtras(this, MainActivity::class.java)
        finish()
    }


    override fun onClick(v: View?) {
        // splashType values other than 1 to 3 launch nothing here; the screen only finishes and
        // onDestroy drops the pending skip.
        if(v == binding.adImage){
            when(splashType){
                1->{
                    //跳转到页面
                    ActivityCollector.startActivityWithExtras(this,
                        WebviewActivity::class.java,
                        "url", splashId,
                        "title",sceneText,
                        "type","splash")
                    // Removed before finish so skipRunnable cannot start MainActivity on top of
                    // the page just opened.
                    handler.removeCallbacks(skipRunnable)
                }
                2->{
                    //跳转到游戏详情
                    ActivityCollector.startActivityWithExtras(this,
                        GameDetilActivity::class.java,
                        "id", splashId,
                        "type","splash")
                    handler.removeCallbacks(skipRunnable)
                }
                3->{
                    //跳转到专题
                    ActivityCollector.startActivityWithExtras(this,
                        TopicActivity::class.java,
                        "id", splashId,
                        "type","splash")
                    handler.removeCallbacks(skipRunnable)
                    LogUtils.logErrorMessage("点击111")
                }
            }
            finish()
        }
    }


    override fun getViewBinding(): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(layoutInflater)
    }

    override fun onDestroy() {
        // Without this, a skip still queued would open MainActivity after this screen is already
        // gone.
        handler.removeCallbacks(skipRunnable)
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        statusBar {
            fitWindow=false
            light=true
        }
            navigationBar {
                fitWindow = false
            }

        //通过SharedPreferences判断是否首次打开应用
        if(getPrefString("isFirstOpen").isEmpty()){
            // On a first launch only the dialog is shown and no ad request starts here. Touching
            // outside cannot dismiss it, and on dismissal phone permission is requested only when
            // ConfigUtils.ready is true.
            XPopup.Builder(this)
                .setPopupCallback(object : XPopupAbstractCallBack() {
                    override fun onDismiss(view: BasePopupView?) {
                        if (ConfigUtils.ready){
                            UploadUtils.requestPhonePermission(this@SplashActivity)
                        }
                    }
                })
                .dismissOnTouchOutside(false)
                .asCustom(FirstOpenDialog(this))
                .show()
        }
        else{
            setupCountDown()
        }
    }

    private suspend fun fetchSplashData() {
        // Sends scene 2 with the stored token and user id as headers; a connection slower than
        // 2000 ms ends in catch, which leaves for MainActivity at once.
        RxHttp.postEncryptJson(NetConfig.adUrl)
            .setAssemblyEnabled(false)
            .addHeader("usertoken", getPrefString("token"))
            .addHeader("userid", getPrefString("userid"))
            .connectTimeout(2000)
            .add("scene",2)
            .toFlowResponse<BaseListResponseData<SplashData>>()
            .catch {
                // A failed or timed-out request shows the default view and moves on to MainActivity.
                binding.adImage.visibility = View.GONE
                binding.defaultView.visibility = View.VISIBLE
                ActivityCollector.startActivityWithExtras(this@SplashActivity, MainActivity::class.java)
                finish()
            }
            .collect { response ->
                val first = response.list
                // Only the first entry is used; a list of three ads still shows just first[0].
                if (first.isNotEmpty()) {
                    // spinOver writes the remaining count as "Ns跳过" and cancels the ticker's scope
                    // at 0, but navigation is left to the skipRunnable posted just below.
                    startTicking(this, 2,
                        spinStart = {coroutineScope ->
                            scope = coroutineScope
                            LogUtils.logError("countDown","开始")
                            binding.countview.text = "3s跳过"
                        },
                        spinUpdated = {},
                        spinOver = {
                            LogUtils.logError("countDown","当时计数：$it")
                            val ticks = "${it}s跳过"
                            binding.countview.text = ticks
                            if (it == 0) {
                                scope?.cancel()// 如果需要取消 Ticker 则调用 cancel()
                            }
                        }
                    )
                    handler.postDelayed(skipRunnable, 3000)
                    binding.adImage.visibility = View.VISIBLE
                    binding.defaultView.visibility = View.GONE
                    Glide.with(this)
                        .load(first[0].image)
                        .into(binding.adImage)
                    splashType = first[0].type
                    splashId = first[0].type_val
                    sceneText =  first[0].scene_text
                } else {
                    // With no ads, the default view stays for 1000 ms before MainActivity opens.
                    handler.postDelayed(skipRunnable, 1000)
                    binding.adImage.visibility = View.GONE
                    binding.defaultView.visibility = View.VISIBLE
                }
                // Set on both branches, so with an empty list the listener sits on a hidden image
                // whose splashType is still 0.
                binding.adImage.setOnClickListener(this)
            }

    }

    /*显示倒计时并请求开屏数据*/
    private fun setupCountDown() {
        binding.countview.visibility = View.VISIBLE
        binding.bottomLayout.visibility = View.VISIBLE
        CountDownView(this, binding.countview).onTick(3000)
        // 唤起协程
        lifecycleScope.launch { fetchSplashData() }
        // The label can be tapped before the response arrives, when no skip is queued and scope is
        // still null. The request still in flight ends with lifecycleScope when the activity is
        // destroyed.
        binding.countview.onClick {
            ActivityCollector.startActivityWithExtras(this@SplashActivity, MainActivity::class.java)
            // The pending skip is removed and the screen finishes; the ticker is cancelled once
            // it has set scope.
            handler.removeCallbacks(skipRunnable)
            if (scope != null) {
                scope!!.cancel()// 如果需要取消 Ticker 则调用 cancel()
            }
            finish()
        }
    }
}
