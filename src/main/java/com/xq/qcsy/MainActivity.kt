/*
 * Hosts the app's three-tab main screen: a ViewPager of home, classify and personal fragments kept
 * in step with a bottom navigation bar, plus a badge view attached to one navigation item.
 * onCreate runs setupViews, which sets up the mini-game, analytics, share and one-key SDKs,
 * restores the saved search history and wires the pager and the menu to each other. Each onResume
 * refreshes the badge, may schedule a delayed user-info fetch and may open TransparencyActivity
 * depending on ConfigUtils flags. onPause cancels that pending fetch and destroys the float view.
 * The three network calls are RxHttp flows that report failures as toasts or errors instead of
 * throwing.
 */
package com.xq.qcsy

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.gson.Gson
import com.tencent.qqmini.minigame.opensdk.OpenSdkLoginManager
import com.tencent.qqmini.minigame.opensdk.config.OpenSdkConfig
import com.tencent.qqmini.sdk.MiniSDK
import com.tencent.qqmini.sdk.core.manager.ActivityResultManager
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig
import com.xq.qcsy.adapter.IndexAdapter
import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.bean.IsReceiveData
import com.xq.qcsy.bean.MessageCountData
import com.xq.qcsy.bean.UserInfoData
import com.xq.qcsy.config.ConfigUtils
import com.xq.qcsy.config.ConfigUtils.avatarUrl
import com.xq.qcsy.config.ConfigUtils.cacheEnabled
import com.xq.qcsy.config.ConfigUtils.channelName
import com.xq.qcsy.config.ConfigUtils.search_history_list
import com.xq.qcsy.config.ConfigUtils.debugMode
import com.xq.qcsy.config.ConfigUtils.newUser
import com.xq.qcsy.config.ConfigUtils.nickName
import com.xq.qcsy.config.ConfigUtils.notifyEnabled
import com.xq.qcsy.config.ConfigUtils.openId
import com.xq.qcsy.config.ConfigUtils.pageIndex
import com.xq.qcsy.config.ConfigUtils.pageSize
import com.xq.qcsy.config.ConfigUtils.pushEnabled
import com.xq.qcsy.config.ConfigUtils.region
import com.xq.qcsy.config.ConfigUtils.reportEnabled
import com.xq.qcsy.config.ConfigUtils.strictMode
import com.xq.qcsy.config.ConfigUtils.wxAppId
import com.xq.qcsy.config.NetConfig
import com.xq.qcsy.databinding.ActivityMainBinding
import com.xq.qcsy.moudle.classify.ClassifyFragment
import com.xq.qcsy.moudle.index.IndexFragment
import com.xq.qcsy.moudle.index.activity.TransparencyActivity
import com.xq.qcsy.moudle.personal.PersonalFragment
import com.xq.qcsy.utils.ActivityCollector
import com.xq.qcsy.utils.DeviceUtil
import com.xq.qcsy.utils.GetAPKSignBlockDataUtil
import com.xq.qcsy.utils.LogUtils.logError
import com.xq.qcsy.utils.LogUtils.logErrorMessage
import com.xq.qcsy.utils.OneKeyInitUtils
import com.xq.qcsy.utils.UploadUtils
import com.xq.qcsy.utils.checkCustomer
import com.xq.qcsy.utils.getPrefString
import com.xq.qcsy.utils.showError
import com.xq.qcsy.utils.showToast
import com.xq.qcsy.view.FloatView
import java.util.Timer
import java.util.TimerTask
import kotlin.system.exitProcess
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.toFlowResponse

class MainActivity : BaseActivity<ActivityMainBinding>() {
    /**
     * Menu item last checked by the pager listener; while it is null, item 0 is treated as the
     * checked one.
     */
    private var selectedItem: MenuItem? = null
    /**
     * Time in milliseconds of the last back press that showed the exit toast. At 0 the first press
     * always shows the toast, because the current time minus 0 is far above 2000.
     */
    private var lastBackPressTime: Long = 0
    private lateinit var dotView: View
    private lateinit var messageItem: BottomNavigationItemView
    private lateinit var adapter: IndexAdapter
    private val fragments: ArrayList<Fragment> = ArrayList()
    /**
     * Holds the pending one-shot user-info fetch so onPause and the next onResume can cancel it;
     * null when nothing is scheduled.
     */
    private var userInfoTimer: Timer? = null

    private fun setupViews() {
        checkCustomer()
        initMiniSdk()
        // The channel string joins envName, the literal "Channel" and the promoteId read from the
        // APK signing block.
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "" + ConfigUtils.envName + "Channel" + GetAPKSignBlockDataUtil.promoteId, UMConfigure.DEVICE_TYPE_PHONE, "");
        PlatformConfig.setWeixin("YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET")
        PlatformConfig.setWXFileProvider("com.xq.qcsy.fileprovider");
        UMConfigure.setLogEnabled(debugMode)
        OneKeyInitUtils.initOneKeySdk(applicationContext)

        // 显示
        FloatView.getInstance(this).showFloat()

        logError("MainActivity", "release")

        logError("isEmulator", DeviceUtil.isX86Cpu().toString())

        statusBar()

        logError("搜索列表", getPrefString("list"))
        // The preference is read again on every use rather than once into a local value.
        if (getPrefString("list").isNotEmpty()) {
            logError("搜索列表!",getPrefString("list"))
            // Because of erasure the class token is a raw ArrayList, and Gson fills it by the JSON
            // element types. A JSON array of strings yields strings. An empty preference skips
            // parsing and keeps the current search_history_list.
            search_history_list = Gson().fromJson(
                getPrefString("list"),
                ArrayList<String>().javaClass
            )
        }
        //主页
        fragments.add(IndexFragment())
        //分类
        fragments.add(ClassifyFragment())
        // Order matters: pager positions 0, 1 and 2 map to these fragments, and both the
        // navigation handler and onNewIntent select pages by these indexes.
        fragments.add(PersonalFragment())

        val bottomNavigationView = binding.bottomNavigationView
        val vpMain = binding.vpMain
        // Casts the navigation view's first child to its menu view, then takes the item view at
        // index 2 to carry the badge.
        val bottomNavigationMenuView = bottomNavigationView.getChildAt(0) as BottomNavigationMenuView
        messageItem = bottomNavigationMenuView.getChildAt(2) as BottomNavigationItemView

        // The navigation view is passed only for layout params, with attachToRoot false; the badge
        // is attached to messageItem on the next step.
        dotView = LayoutInflater.from(this).inflate(R.layout.item_dot, binding.bottomNavigationView, false)

        messageItem.addView(dotView)

        vpMain.noScroll = true

        adapter = IndexAdapter(supportFragmentManager,fragments)
        vpMain.adapter = adapter

        logErrorMessage("选择了" + bottomNavigationView.menu.getItem(0))

        // A limit equal to the fragment count (3) keeps every page alive, so switching tabs never
        // destroys a fragment's view.
        vpMain.offscreenPageLimit = fragments.size

        vpMain.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Unchecks the previous item, then checks the menu item at the same position. This
            // assumes menu order matches pager order.
            override fun onPageSelected(position: Int) {
                logError("选择了", position.toString())
                if (selectedItem != null) {
                    selectedItem!!.isChecked = false
                } else {
                    bottomNavigationView.menu.getItem(0).isChecked = false
                }
                selectedItem = bottomNavigationView.menu.getItem(position)
                selectedItem!!.isChecked = true
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // Returning false leaves the item unselected by the menu itself; the check mark is set by
        // onPageSelected after the pager moves. Tapping the current tab sets the same currentItem,
        // which does not fire onPageSelected.
        bottomNavigationView.setOnItemSelectedListener { item: MenuItem ->
            when (item.itemId) {
                R.id.navigation_home -> {
                    vpMain.currentItem = 0
                }
                R.id.navigation_classify -> {
                    logError(channelName, getPrefString("token").isNotEmpty().toString())
                    vpMain.currentItem = 1
                }
                R.id.navigation_personal -> {
                    vpMain.currentItem = 2
                }
            }
            false
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every activity result is forwarded after default handling, so listeners registered with
        // ActivityResultManager receive it.
        ActivityResultManager.g()
            .notifyActivityResultListener(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
    }

    override fun getViewBinding() = ActivityMainBinding.inflate(layoutInflater)

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Double back press to exit. Example: a toast at t=9000 and a press at t=10000 gives 1000
        // ≤ 2000, so the app exits; a press at t=12500 instead shows the toast again and records
        // the new time. Back events that are not ACTION_DOWN fall through to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event!!.action == KeyEvent.ACTION_DOWN) {
                if (System.currentTimeMillis() - lastBackPressTime <= 2000) {
                    logErrorMessage("222222")
                    finish()
                    // exitProcess(0) ends the whole process, not only this activity.
                    exitProcess(0)
                } else {
                    logErrorMessage("111111")
                    Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show()
                    lastBackPressTime = System.currentTimeMillis()
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The values "0", "1" and "2" of the "data" extra select that pager page; any other value
        // leaves the page unchanged.
        logError("Main", "${intent!!.getStringExtra("data")}")
        if (intent.hasExtra("data")){
            // toString on a null extra yields "null", which matches no branch.
            when(intent.getStringExtra("data").toString()){
                "0"->{
                    binding.vpMain.currentItem = 0
                }
                "1"->{
                    binding.vpMain.currentItem = 1
                }
                "2" ->{
                    binding.vpMain.currentItem = 2
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Cancelling here stops a scheduled fetch from firing while the screen is paused; onResume
        // schedules a fresh one.
        userInfoTimer?.cancel()
        userInfoTimer = null
        FloatView.getInstance(this).destroy()
    }

    override fun onResume() {
        super.onResume()
        logError("MainActivity", "onResume")
        // Without a token the badge count is hidden; with one, the count is fetched. The loop only
        // logs.
        lifecycleScope.launch {
            if (getPrefString("token").isNotEmpty().not()){
                val tvMsgCount: TextView = dotView.findViewById(R.id.tv_msg_count)
                // The count is hidden only while dotView is still a child of messageItem.
                if (messageItem.indexOfChild(dotView) != -1) {
                    logError("view数量01", messageItem.childCount.toString())
                    for (i in 0 until messageItem.childCount) {
                        logError("view坐标", messageItem.indexOfChild(dotView).toString())
                    }
                    tvMsgCount.visibility = View.GONE
                }
            } else {
                fetchMessageCount()
            }
        }

        // Runs only when a token exists and strictMode is set. Any earlier timer is cancelled
        // first, so at most one pending fetch is tracked; it fires once after 1000 ms.
        if (getPrefString("token").isNotEmpty() && strictMode) {
            userInfoTimer?.cancel()
            val timer = Timer()
            userInfoTimer = timer
            // run executes on the Timer's own background thread. Launching into lifecycleScope
            // moves fetchUserInfo onto the main dispatcher and ties it to this activity's
            // lifecycle.
            timer.schedule(object : TimerTask() {
                override fun run() {
                    lifecycleScope.launch {
                        fetchUserInfo()
                    }
                }
            }, 1000)
        }
        logError("Main1", "${intent.getStringExtra("data")}")
        logError("firstVipis_receive", reportEnabled.toString())
        // Runs only when newUser is false and cacheEnabled is true. Then notifyEnabled opens
        // TransparencyActivity directly. Otherwise reportEnabled and pushEnabled must both be true
        // to call fetchFirstVipInfo, which opens it with type "firstvip" only when is_received is
        // 0.
        if (newUser.not() && cacheEnabled) {
            if (notifyEnabled){
                logErrorMessage("getFirstVipInfo1")
                ActivityCollector.startActivityWithExtras(this, TransparencyActivity::class.java)
            } else {
                logErrorMessage("getFirstVipInfo")
                if (reportEnabled && pushEnabled){
                    lifecycleScope.launch {
                        fetchFirstVipInfo()
                    }
                }
            }
        }
        logError("MAINACTIVITY", cacheEnabled.toString())

        // 显示
        FloatView.getInstance(this).showFloat()
        logErrorMessage("mainfloat")
    }

    /**
     * Posts to isReceivedUrl with no added parameters. A failure shows its message as a toast, or
     * the exception's string when there is no message.
     */
    private suspend fun fetchFirstVipInfo() {
        RxHttp.postEncryptJson(NetConfig.isReceivedUrl)
            .toFlowResponse<IsReceiveData>().catch { (it.message ?: it.toString()).showToast() }.collect {
                if (it.is_received == 0){
                    logErrorMessage("getFirstVipInfo1")
                    ActivityCollector.startActivityWithExtras(this, TransparencyActivity::class.java, "type", "firstvip")
                }
            }
    }

    /**
     * setAssemblyEnabled(false) turns off RxHttp's shared parameter assembly for this request, so
     * the token and user id are added explicitly from preferences.
     */
    private suspend fun fetchMessageCount() {
        logError("MainActivity", "getMessageCount")
        RxHttp.postEncryptJson(NetConfig.messageCountUrl)
            .setAssemblyEnabled(false)
            .add("usertoken", getPrefString("token"))
            .add("userid", getPrefString("userid"))
            .toFlowResponse<MessageCountData>().catch {
                showError(
                    it
                )
            }.collect { data ->
                logError("notice", data.toString())
                val tvMsgCount: TextView = dotView.findViewById(R.id.tv_msg_count)
                // The badge total is message plus notice. A total of 0 hides the count, 1 to 99
                // shows the number, and 100 or more shows "99+". Example: 60 + 45 = 105 gives
                // "99+". A negative total matches no branch and leaves the badge as it was.
                val msgCount = data.message + data.notice
                logError("maingetMessageCount", msgCount.toString())
                if (msgCount == 0 ){
                    logError("view数量0", messageItem.childCount.toString())
                    if (messageItem.indexOfChild(dotView) != -1) {
                        logError("view数量01", messageItem.childCount.toString())
                        for (i in 0 until messageItem.childCount) {
                            logError("view坐标", messageItem.indexOfChild(dotView).toString())
                        }
                        tvMsgCount.visibility = View.GONE
                    }
                }
                if (msgCount in 1..99) {
                    tvMsgCount.visibility = View.VISIBLE
                    tvMsgCount.text = msgCount.toString()
                    logError("getMessageCount", "11")
                }
                if (msgCount >= 100) {
                    tvMsgCount.visibility = View.VISIBLE
                    tvMsgCount.text = "99+"
                    logError("getMessageCount", "22")
                }
            }
    }

    /**
     * Each response field overwrites the ConfigUtils property it is assigned to. A has_device of 0
     * also requests the phone permission through UploadUtils.
     */
    private suspend fun fetchUserInfo() {
        RxHttp.postEncryptJson(NetConfig.userInfoUrl)
            .toFlowResponse<UserInfoData>().catch { (it.message ?: it.toString()).showToast() }.collect {
                logError("getUserInfo123", it.toString())
                avatarUrl = it.user_mark
                if (it.has_device == 0) UploadUtils.requestPhonePermission(this)
                nickName = it.id.toString()
                region = it.nickname
                openId = it.mobile
                pageSize = it.total_recharge_money
                pageIndex = it.pack_type
                ConfigUtils.deviceId = it.user_promote_account
            }
    }

    /**
     * setupViews calls this first, before the analytics setup. It initialises MiniSDK, then the
     * open-SDK login manager with OAuth off and the wxAppId from ConfigUtils.
     */
    private fun initMiniSdk() {
        MiniSDK.init(applicationContext)
        OpenSdkLoginManager.init(
            OpenSdkConfig.Builder()
                .setUseOauth(false)
                .setWxOpenAppId(wxAppId)
                .build(this.applicationContext)
        )
    }
}
