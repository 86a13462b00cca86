/*
 * Drives the home tab and the recharge screens under Robolectric against the server from
 * StandIn.start(). signIn logs in users that the server already knows, with password 123456, and
 * stores their login in shared preferences. The home tests build MainActivity and reach its single
 * IndexFragment through the fragment manager. The recharge tests use payQuickRecharge, which picks
 * the game through ConfigUtils.appVersion, fills the form and waits for the discount. It then taps
 * through the order and pay-type dialogs with real one-second sleeps between taps, and returns the
 * controller so a test can pause and resume the screen.
 */
package com.xq.qcsy.moudle.index

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import com.lxj.xpopup.XPopup
import com.xq.qcsy.MainActivity
import com.xq.qcsy.R
import com.xq.qcsy.adapter.IndexJinxuanAdapter
import com.xq.qcsy.adapter.RankListAdapter
import com.xq.qcsy.application.QinCaiGameApplication
import com.xq.qcsy.bean.RegisterData
import com.xq.qcsy.config.ConfigUtils
import com.xq.qcsy.config.NetConfig
import com.xq.qcsy.moudle.classify.activity.GameDetilActivity
import com.xq.qcsy.moudle.index.activity.QuickRechargeActivity
import com.xq.qcsy.moudle.index.activity.RankListActivity
import com.xq.qcsy.moudle.index.dialog.SelectPayTypeDialog
import com.xq.qcsy.support.StandIn
import com.xq.qcsy.support.waitUntil
import java.time.Duration
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import rxhttp.RxHttp
import rxhttp.toFlowResponse

/**
 * Holds no server field, because these tests read no SMS codes and only need the server running.
 */
@RunWith(RobolectricTestRunner::class)
class IndexScreensTest {
    /**
     * Its shadow records the intents that taps start, which the detail and payment tests inspect.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        StandIn.start()
        // QMUI's onClick drops taps in the first 200 ms of uptime.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** Signs [mobile] in and keeps its login as LoginActivity does. */
    private fun signIn(mobile: String) {
        var user: RegisterData? = null
        // Only logs in, with no registration: the number must already be known to the server.
        MainScope().launch {
            RxHttp.postEncryptJson(NetConfig.loginUrl).add("mobile", mobile).add("password", "123456")
                .toFlowResponse<RegisterData>().collect { user = it }
        }
        waitUntil("login") { user != null }
        // commit writes synchronously, so the screen built next finds the token.
        QinCaiGameApplication.appContext.getSharedPreferences(ConfigUtils.gameName, Context.MODE_PRIVATE).edit()
            .putString("token", user!!.token).putString("userid", user!!.id.toString()).commit()
    }

    /** Fills the quick-recharge form for a platform game (chosen as MyGameActivity does) and pays by [payId]. */
    private fun payQuickRecharge(game: String, account: String, money: String, payId: Int): ActivityController<QuickRechargeActivity> {
        // The screen picks its game from ConfigUtils.appVersion, so the value is set before the
        // screen is built.
        ConfigUtils.appVersion = game
        val controller = Robolectric.buildActivity(QuickRechargeActivity::class.java).setup()
        val activity = controller.get()
        waitUntil("game") { activity.binding.tvGameName.text.isNotEmpty() }
        activity.binding.edUserNum.setText(account)
        activity.binding.edmoney.setText(money)
        // Orders only once the first-recharge discount label has appeared.
        waitUntil("discount") { activity.binding.tvDiscount.text.startsWith("首充") }
        // The order buttons ignore a tap within a second of the last one (a clock shared by all).
        Thread.sleep(1100)
        activity.binding.btnConfirm.performClick()
        // The wechat view is what identifies the pay-type dialog as the latest dialog.
        waitUntil("pay types") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.wechat) != null }
        val payDialog = ShadowDialog.getLatestDialog()
        payDialog.findViewById<View>(payId).performClick()
        // A second wait on the shared tap clock, since the pay-type tap just above started it
        // again.
        Thread.sleep(1100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        payDialog.findViewById<View>(R.id.confirm).performClick()
        // The controller is returned so a test can drive the activity's lifecycle, as the WeChat
        // test does with pause and resume.
        return controller
    }

    @Test
    fun homeTabIsFilledFromTheServer() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // single() fails the test if MainActivity holds no IndexFragment or more than one.
        val index = main.supportFragmentManager.fragments.filterIsInstance<IndexFragment>().single()
        // Waits for both the recommend list and the search hint before asserting on either.
        waitUntil("home") { (index.binding.recommendList.indexList.adapter?.itemCount ?: 0) > 0 && index.binding.searchDescText.text.isNotEmpty() }
        assertEquals(4, index.binding.recommendList.indexList.adapter!!.itemCount)
        // The category list's adapter reports its size through count and is waited on separately.
        waitUntil("categories") { index.binding.recommendList.classifyList.adapter?.count == 5 }
        assertEquals("斗罗大陆", index.binding.searchDescText.text.toString())
    }

    @Test
    fun theDiscountCountdownStopsWhenTheHomeScreenCloses() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val index = controller.get().supportFragmentManager.fragments.filterIsInstance<IndexFragment>().single()
        // The view is kept so it can still be watched after the screen is destroyed.
        val second = index.binding.recommendList.second
        waitUntil("countdown") { second.text.isNotEmpty() }
        controller.pause().stop().destroy()
        // The text is cleared after destroy; if the countdown were still running, it would write
        // to the view again within the two idled seconds.
        second.text = ""
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("", second.text.toString())
    }

    @Test
    fun newGamesTabHeadsTheGamesByTheirDay() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val index = main.supportFragmentManager.fragments.filterIsInstance<IndexFragment>().single()
        // Switches to the new games tab, whose list is bound only after this tap.
        index.binding.newgameFirstClassify.performClick()
        val list = index.binding.newgameFirst.alreadyOpenList
        waitUntil("new games") { list.findViewHolderForAdapterPosition(1) != null }
        // newest first: 王城传奇 of 2024-05-09, then 卡牌英雄传 of 05-08 under a header of its own
        val rows = (0..1).map { (list.findViewHolderForAdapterPosition(it) as IndexJinxuanAdapter.GameListViewHolder).binding.dateTitle }
        assertEquals(listOf("05-09", "05-08"), rows.map { it.text.toString() })
        // Both headers are visible because the second row's day differs from the first's.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), rows.map { it.visibility })
    }

    @Test
    fun tappingADiscountGameOpensItsDetail() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val index = main.supportFragmentManager.fragments.filterIsInstance<IndexFragment>().single()
        index.binding.discountTabImage.performClick()
        val list = index.binding.discountList.discountList
        // The 0.1折 games by popularity: 斗罗大陆 (1), then 热血传奇 (2).
        waitUntil("discount list") { list.findViewHolderForAdapterPosition(1) != null }
        // Position 1 is the second game in popularity order.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // nextStartedActivity takes the intent that the row tap started, with the id of the second
        // game, 2.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(GameDetilActivity::class.java.name, started.component!!.className)
        assertEquals("2", started.getStringExtra("id"))
    }

    @Test
    fun aDiscountUnlockedInTheRankListStaysWhenItsRowIsBoundAgain() {
        signIn("13800138000")
        val list = Robolectric.buildActivity(RankListActivity::class.java).setup().get().binding.rankList.rankList
        // below the podium: 三国志·霸业, 1.0折 to unlock
        fun row() = list.findViewHolderForAdapterPosition(0) as RankListAdapter.IndexGameListViewHolder?
        waitUntil("rank list") { row() != null }
        // Unlocking needs the signed-in user from signIn.
        row()!!.binding.downmoneyIcon.performClick()
        waitUntil("unlocked") {
            // The looper is advanced by 200 ms per check so that posted or delayed UI work runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            row()!!.binding.discountText.visibility == View.VISIBLE
        }
        // bound anew, as when the row scrolls back into view
        list.adapter!!.notifyItemChanged(0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(View.VISIBLE, row()!!.binding.discountText.visibility)
        assertEquals("1.0折", row()!!.binding.discountText.text.toString())
    }

    @Test
    fun confirmingWithoutAChoiceWhileWechatIsHiddenOpensNoWechatPayment() {
        signIn("13800138000")
        ConfigUtils.appVersion = "101"
        val activity = Robolectric.buildActivity(QuickRechargeActivity::class.java).setup().get()
        // The pay-type dialog is built directly rather than through the order button, with the
        // same game value as ConfigUtils.appVersion.
        XPopup.Builder(activity).asCustom(SelectPayTypeDialog("101", 1, 0, 1, "douluo001", "10", "", "", "", "", activity)).show()
        waitUntil("pay types") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.confirm) != null }
        // Waits out the one-second tap clock shared by the order buttons.
        Thread.sleep(1100)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm).performClick()
        // The server's refusal, naming the missing pay_type parameter, comes back as the toast.
        waitUntil("refusal") { ShadowToast.getTextOfLatestToast() == "缺少参数 pay_type" }
        // No intent was started at all, so no WeChat payment was opened.
        assertNull(shadowOf(app).peekNextStartedActivity())
    }

    @Test
    fun quickRechargeByWechatStaysUnpaid() {
        signIn("13800138000")
        val controller = payQuickRecharge("101", "douluo001", "10", R.id.wechat)
        // An ACTION_VIEW intent is the hand-off to the payment app; peek leaves it queued.
        waitUntil("payment app") { shadowOf(app).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        // Back from the payment app: the order is asked for, and it is still unpaid.
        controller.pause().resume()
        // The unpaid order is reported by the cancel toast.
        waitUntil("pay status") { ShadowToast.getTextOfLatestToast() == "支付取消" }
    }

    @Test
    fun balancePaymentBelowTheOrderOpensTheWalletDialog() {
        // Balance 5.00; 300 at the first-recharge 0.5折 of 斗罗大陆-九游 comes to 15.00.
        signIn("13900139000")
        payQuickRecharge("102", "jy_tang3", "300", R.id.blance)
        // The recharge view identifies the wallet dialog, which opens instead of a payment.
        waitUntil("wallet dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.recharge) != null }
    }
}
