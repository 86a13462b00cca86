/*
 * Opens each screen reached from the personal tab with Robolectric and checks both what it shows
 * and what the server holds afterwards. Every test gets a fresh server from setUp, then signs a
 * user in through seededUser or newUser. Those helpers call the login or SMS-and-register
 * endpoints directly and write the returned token and id into the app's preferences, and only
 * after that is the screen built. The call helper turns an RxHttp flow into a plain value on the
 * test thread. userInfo reads the account back from the server so that assertions can compare a
 * screen's effect with the server's state.
 */
package com.xq.qcsy.moudle.personal

import android.content.Context
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.luck.picture.lib.entity.LocalMedia
import com.xq.qcsy.MainActivity
import com.xq.qcsy.moudle.classify.activity.GameDetilActivity
import com.xq.qcsy.moudle.personal.activity.VipDetilActivity
import java.io.File
import java.time.Duration
import android.view.View
import com.xq.qcsy.R
import com.xq.qcsy.application.QinCaiGameApplication
import com.xq.qcsy.bean.CreatOrderData
import com.xq.qcsy.bean.RegisterData
import com.xq.qcsy.bean.UserGameListItemData
import com.xq.qcsy.bean.UserInfoData
import com.xq.qcsy.config.ConfigUtils
import com.xq.qcsy.config.NetConfig
import com.xq.qcsy.moudle.personal.activity.MyGameActivity
import com.xq.qcsy.moudle.personal.activity.MyIncomeActivity
import com.xq.qcsy.moudle.personal.activity.ProFileActivity
import com.xq.qcsy.moudle.personal.activity.SettlementAccountNoActivity
import com.xq.qcsy.moudle.personal.activity.SystemNewsActivity
import com.xq.qcsy.moudle.personal.activity.WalletActivity
import com.xq.qcsy.moudle.personal.activity.WithdrawActivity
import com.xq.qcsy.moudle.personal.activity.WithdrewListActivity
import com.xq.qcsy.server.StandInServer
import com.xq.qcsy.support.StandIn
import com.xq.qcsy.support.waitUntil
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import rxhttp.RxHttp
import rxhttp.toFlowResponse
import java.math.BigDecimal

/** The screens of the personal tab, opened as its menu opens them. */
@RunWith(RobolectricTestRunner::class)
class PersonalScreensTest {

    /**
     * Set anew in setUp before each test, and StandIn.start points NetConfig at it, so newUser
     * reads SMS codes from the same server that the requests reach.
     */
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandIn.start()
    }

    /** ConfigUtils outlives a test: the account that the profile keeps is forgotten. */
    @After
    fun tearDown() {
        ConfigUtils.phoneNumber = ""
    }

    /**
     * Collection runs in MainScope on the main dispatcher, so nothing happens until waitUntil
     * idles the main looper; the value or error it captured is then returned or rethrown here on
     * the test thread.
     */
    private fun <T> call(flow: Flow<T>): T {
        var result: Result<T>? = null
        // runCatching wraps collect, so a failed request becomes Result.failure instead of
        // escaping into MainScope. A flow that completes without emitting leaves result null, and
        // waitUntil then fails after its 15 second default.
        MainScope().launch { runCatching { flow.collect { result = Result.success(it) } }.onFailure { result = Result.failure(it) } }
        waitUntil("answer") { result != null }
        return result!!.getOrThrow()
    }

    /**
     * commit, unlike apply, writes synchronously, so the token and user id are in the
     * ConfigUtils.gameName preferences before any later request or screen in the test starts.
     */
    private fun keepLogin(user: RegisterData) {
        QinCaiGameApplication.appContext.getSharedPreferences(ConfigUtils.gameName, Context.MODE_PRIVATE).edit()
            .putString("token", user.token).putString("userid", user.id.toString()).commit()
    }

    /** The seeded account 13800138000 (balance, income, messages). */
    private fun seededUser() = keepLogin(
        call(RxHttp.postEncryptJson(NetConfig.loginUrl).add("mobile", "13800138000").add("password", "123456").toFlowResponse<RegisterData>())
    )

    /**
     * The SMS request must come first, because server.smsCode(mobile) reads the code that request
     * made the server issue.
     */
    private fun newUser(mobile: String) {
        call(RxHttp.postEncryptJson(NetConfig.sendSmsUrl).add("scene", "user_register").add("mobile", mobile).toFlowResponse<String>())
        keepLogin(
            call(
                RxHttp.postEncryptJson(NetConfig.registerUrl).add("mobile", mobile).add("captcha", server.smsCode(mobile))
                    .add("password", "123456").add("password_confirmation", "123456").toFlowResponse<RegisterData>()
            )
        )
    }

    /**
     * Reads the current account back from the server; the tests use it to check balance, income,
     * avatar and settlement account after a screen has acted.
     */
    private fun userInfo() = call(RxHttp.postEncryptJson(NetConfig.userInfoUrl).toFlowResponse<UserInfoData>())

    @Test
    fun profileShowsNicknameAndMaskedPhone() {
        seededUser()
        val activity = Robolectric.buildActivity(ProFileActivity::class.java).setup().get()
        waitUntil("profile") { activity.binding.personalNikeName.text.toString() == "青菜玩家" }

        // The masked phone keeps the first three and the last four of the 11 digits, with four
        // asterisks in between.
        assertEquals("138****8000", activity.binding.phoneNow.text.toString())
    }

    @Test
    fun walletTopUpStaysUnpaid() {
        newUser("13600000101")
        val controller = Robolectric.buildActivity(WalletActivity::class.java).setup()
        val activity = controller.get()
        // A new account, so the balance is awaited as 0.00 before the recharge tap.
        waitUntil("balance") { activity.binding.tvBalance.text.toString() == "0.00" }
        // TimeUtils.isRapidClick drops a tap within a second of the last one, in any screen
        Thread.sleep(1000)
        activity.binding.btnRecharge.performClick()
        // The recharge tap ends in an activity start for the payment app; the test only waits
        // until that start is recorded and does not launch it.
        waitUntil("payment app") { shadowOf(activity).peekNextStartedActivity() != null }
        // Cleared so the wait below can match only a toast raised after the return, not an earlier
        // one.
        ShadowToast.reset()
        // back from the payment app
        controller.pause().resume()
        waitUntil("pay status") { ShadowToast.getTextOfLatestToast() == "支付失败" }

        // Nothing was paid, so the server balance must still be 0.00.
        assertEquals("0.00", userInfo().balance)
    }

    @Test
    fun withdrawAfterSettingTheAccountTakesTheIncome() {
        seededUser()
        // Income is taken as BigDecimal so that the later check is exact decimal subtraction
        // rather than floating point.
        val before = BigDecimal(userInfo().income)
        val account = Robolectric.buildActivity(SettlementAccountNoActivity::class.java).setup().get()
        account.binding.aliName.setText("张三")
        account.binding.aliNum.setText("zhangsan@example.com")
        account.binding.modifyButton.performClick()
        waitUntil("account set") { account.isFinishing }

        val activity = Robolectric.buildActivity(WithdrawActivity::class.java).setup().get()
        // The label embeds BigDecimal.toString of the income read above, so it matches only if the
        // screen prints the value exactly as the server sent it.
        waitUntil("config") { activity.binding.tvBalance.text.toString() == "当前余额：$before" }
        activity.binding.edMoney.setText("10")
        activity.binding.btnWithdraw.performClick()
        waitUntil("withdrawn") { activity.isFinishing }

        // nextStartedActivity pops the intent the finished withdrawal screen started, which must
        // be the withdrawal list.
        assertEquals(WithdrewListActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // BigDecimal.equals also compares scale, so the server must answer with the same number of
        // decimals: 100.00 minus 10 gives 90.00, which does not equal 90.
        assertEquals(before - BigDecimal("10"), BigDecimal(userInfo().income))
        val records = Robolectric.buildActivity(WithdrewListActivity::class.java).setup().get()
        // The list fills asynchronously; once its first row is bound, that row's status must read
        // as pending review.
        waitUntil("record") { records.binding.recyclerView.findViewHolderForAdapterPosition(0) != null }
        val status = records.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.status)
        assertEquals("待审核", status.text.toString())
    }

    @Test
    fun savedSettlementAccountIsChanged() {
        seededUser()
        // An account is saved directly through the API first, so the settings screen opens in its
        // view-only state.
        call(
            RxHttp.postEncryptJson(NetConfig.settleAccountUrl)
                .addAll("""{"settle_account":{"ali":{"name":"张三","account":"old@example.com","phone":"old@example.com"}}}""")
                .toFlowResponse<String>()
        )
        // the profile keeps the saved account for the settings screen
        Robolectric.buildActivity(ProFileActivity::class.java).setup()
        // Waiting on ConfigUtils.phoneNumber, which tearDown resets, makes sure the profile has
        // loaded the account before the settings screen is built.
        waitUntil("saved account") { ConfigUtils.phoneNumber.isNotEmpty() }
        val b = Robolectric.buildActivity(SettlementAccountNoActivity::class.java).setup().get().binding
        // With an account saved, only the modify button is shown, labelled 修改; tapping it must
        // swap in the input fields and the submit button.
        assertEquals(listOf(true, false, "修改"), listOf(b.modifyButton.isShown, b.submitButton.isShown, b.modifyButton.text))
        b.modifyButton.performClick()
        assertTrue(b.submitButton.isShown && b.inputLayout.isShown && !b.modifyButton.isShown)
        b.aliName.setText("李四")
        b.aliNum.setText("lisi@example.com")
        b.submitButton.performClick()
        waitUntil("account changed") { ShadowToast.getTextOfLatestToast() == "设置成功" }

        assertEquals("lisi@example.com", userInfo().settle_account.ali.account)
    }

    @Test
    fun avatarPickedInTheAlbumIsUploadedAndShown() {
        seededUser()
        val activity = Robolectric.buildActivity(ProFileActivity::class.java).setup().get()
        // the album's answer to UpdataProfilePhotoDialog's request 101 (PictureSelector keeps the
        // time of its last opening across tests, so it is not opened here)
        activity.startActivityForResult(Intent(), 101)
        val album = shadowOf(activity).nextStartedActivityForResult
        val picked = File(activity.cacheDir, "picked.png")
        // An 8x8 PNG is written to the cache directory so that the picked path points at a real
        // image file that can be uploaded.
        picked.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The answer carries one LocalMedia whose only set field is the file's path.
        shadowOf(activity).receiveResult(
            album.intent, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra("extra_result_media", arrayListOf(LocalMedia().apply { path = picked.absolutePath }))
        )
        // the answer is shown once the new avatar is put in place
        waitUntil("avatar changed") { ShadowToast.getTextOfLatestToast() == "success" }
        // Only the upload folder is checked in the avatar, since the stored file name is not known
        // to the test.
        assertTrue(userInfo().avatar.contains("static/upload/"))
    }

    @Test
    fun vipDetailOffersTheNextCouponPack() {
        seededUser()
        val activity = Robolectric.buildActivity(VipDetilActivity::class.java).setup().get()
        // The expiry text fills in once the coupon data arrives, so it is awaited as non-empty
        // before its exact wording is compared.
        waitUntil("coupon pack") { activity.binding.couponExpire.text.isNotEmpty() }
        assertEquals("领取后7天过期", activity.binding.couponExpire.text.toString())
    }

    @Test
    fun personalTabOpensADownloadedGameAndListsNoLocalOneAsPlayed() {
        seededUser()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)
        // The third bottom-navigation item (index 2) is tapped through its view, so the same click
        // handling as a user's tap runs.
        nav.findViewById<View>(nav.menu.getItem(2).itemId).performClick()
        // single() fails if the personal fragment is missing or present more than once.
        val personal = main.supportFragmentManager.fragments.filterIsInstance<PersonalFragment>().single()
        val list = personal.binding.gameList
        // 已下载: the user's games 101 and 201
        waitUntil("downloaded") { list.adapter === personal.myGameAdapter && list.findViewHolderForAdapterPosition(1) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.title).performClick()
        val detail = shadowOf(main).nextStartedActivity
        assertEquals(GameDetilActivity::class.java.name, detail.component!!.className)
        // The detail screen receives the game's id as a String extra.
        assertEquals("1", detail.getStringExtra("id"))

        // 最近在玩, with no game downloaded on this device, a second later: the tab's other loads of
        // 已下载 (on resume and when shown) have answered by then
        repeat(100) {
            // Each step advances the looper clock by 10 ms and also sleeps 10 ms of real time, so
            // answers arriving on OkHttp threads get handled; idleFor alone would not wait for
            // those threads.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        personal.binding.downloading.performClick()
        // The switch is detected by the adapter being replaced, after which the played list must
        // hold zero items.
        waitUntil("played") { list.adapter !== personal.myGameAdapter }
        assertEquals(0, list.adapter!!.itemCount)
    }

    @Test
    fun myGamesDeleteRemovesTheGame() {
        newUser("13600000102")
        // Two orders, for platform games 101 and 102, give the new user the two games the screen
        // below waits for.
        for (platformGame in listOf(101, 102)) {
            call(
                RxHttp.postEncryptJson(NetConfig.createOrderUrl).add("platform_game_id", platformGame).add("game_account", "role1")
                    .add("recharge_money", "10").add("pay_type", "wx_app").toFlowResponse<CreatOrderData>()
            )
        }
        val activity = Robolectric.buildActivity(MyGameActivity::class.java).setup().get()
        waitUntil("games") { activity.binding.recyclerView.findViewHolderForAdapterPosition(1) != null }
        activity.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<View>(R.id.delete).performClick()

        // The row leaves the adapter at once, before the server answers; the removal on the server
        // is polled separately below.
        assertEquals(1, activity.binding.recyclerView.adapter!!.itemCount)
        waitUntil("deleted on the server") {
            // Each check sends a fresh request, so the list is polled until the server reports a
            // single game.
            call(RxHttp.postEncryptJson(NetConfig.userGameListUrl).toFlowResponse<UserGameListItemData>()).size == 1
        }
    }

    @Test
    fun incomeShowsTheIncomeAndTheInviteIncome() {
        seededUser()
        val activity = Robolectric.buildActivity(MyIncomeActivity::class.java).setup().get()
        // The screen's text must equal the server's income string exactly, not just as a number.
        val income = userInfo().income
        waitUntil("income") { activity.binding.incomeText.text.toString() == income }
        waitUntil("invite income") { (activity.binding.incomeRecyclerView.adapter?.itemCount ?: 0) > 0 }
    }

    @Test
    fun systemNewsListsTheUsersMessages() {
        seededUser()
        val activity = Robolectric.buildActivity(SystemNewsActivity::class.java).setup().get()
        // The seeded account has exactly two messages, while any number of notices above zero will
        // do.
        waitUntil("messages") { (activity.binding.newsList.adapter?.itemCount ?: 0) == 2 }
        waitUntil("notices") { (activity.binding.noticeList.adapter?.itemCount ?: 0) > 0 }
        // Tapping the notice tab must show the notice list and hide the message list.
        activity.binding.noticeLayout.performClick()

        assertEquals(View.VISIBLE, activity.binding.noticeList.visibility)
        assertEquals(View.GONE, activity.binding.newsList.visibility)
    }
}
