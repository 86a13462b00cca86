/*
 * Exercises the game detail screen under Robolectric against the server from StandIn.start().
 * openDetail opens the screen by an "id" extra, as the lists do, and waits until numericGameId is
 * set. Tests that act for a user first register one with newUser, which stores the token and user
 * id in the app's shared preferences. The effects are then checked on the screen's own views,
 * through a direct RxHttp request made with call, or by opening CouponListActivity. Here call
 * returns the value itself and rethrows any request error, so a failed request fails the test at
 * that point.
 */
package com.xq.qcsy.moudle.classify

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.xq.qcsy.R
import com.xq.qcsy.adapter.GameDetilCouponlistAdapter
import com.xq.qcsy.application.QinCaiGameApplication
import com.xq.qcsy.bean.FllowGameListData
import com.xq.qcsy.bean.RegisterData
import com.xq.qcsy.config.ConfigUtils
import com.xq.qcsy.config.NetConfig
import com.xq.qcsy.moudle.classify.activity.GameDetilActivity
import com.xq.qcsy.moudle.personal.activity.CouponListActivity
import com.xq.qcsy.server.StandInServer
import com.xq.qcsy.support.StandIn
import com.xq.qcsy.support.waitUntil
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import rxhttp.RxHttp
import rxhttp.toFlowResponse
import java.time.Duration

/** The game detail screen and what it opens, each test with a user of its own. */
@RunWith(RobolectricTestRunner::class)
class GameDetailScreensTest {

    /**
     * Set again before each test; newUser reads the registration code from it.
     */
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandIn.start()
    }

    /**
     * Collects the flow on the main scope until it emits or throws. getOrThrow then rethrows a
     * failure, so callers either get the value or the test fails.
     */
    private fun <T> call(flow: Flow<T>): T {
        var result: Result<T>? = null
        // runCatching wraps the whole collect, so an exception thrown while storing a value is
        // recorded as a failure too.
        MainScope().launch { runCatching { flow.collect { result = Result.success(it) } }.onFailure { result = Result.failure(it) } }
        waitUntil("answer") { result != null }
        return result!!.getOrThrow()
    }

    /** Registers [mobile] and keeps its login as LoginActivity does. */
    private fun newUser(mobile: String) {
        // The register call reads this number's code back with server.smsCode, so the code is
        // requested here first.
        call(RxHttp.postEncryptJson(NetConfig.sendSmsUrl).add("scene", "user_register").add("mobile", mobile).toFlowResponse<String>())
        val user = call(
            RxHttp.postEncryptJson(NetConfig.registerUrl).add("mobile", mobile).add("captcha", server.smsCode(mobile))
                .add("password", "123456").add("password_confirmation", "123456").toFlowResponse<RegisterData>()
        )
        // commit writes synchronously, so the detail screen built next finds the token.
        QinCaiGameApplication.appContext.getSharedPreferences(ConfigUtils.gameName, Context.MODE_PRIVATE).edit()
            .putString("token", user.token).putString("userid", user.id.toString()).commit()
    }

    /** Opens the detail as the lists open it (extra "id") and waits until it is filled in. */
    private fun openDetail(id: String): GameDetilActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), GameDetilActivity::class.java).putExtra("id", id)
        val activity = Robolectric.buildActivity(GameDetilActivity::class.java, intent).setup().get()
        // numericGameId becoming non-null is taken as the sign that the detail has been filled in.
        waitUntil("detail") { activity.numericGameId != null }
        return activity
    }

    @Test
    fun followPutsTheGameInTheFollowedList() {
        newUser("13600000001")
        val activity = openDetail("2")
        // its servers open today at 14:00
        assertTrue(activity.binding.openServiceText.text.endsWith("14:00开服"))
        // Following needs the signed-in user that newUser stored.
        activity.binding.guanzhu.performClick()
        // followState reaching 1 marks the game as followed on the screen.
        waitUntil("followed") { activity.followState == 1 }

        assertEquals("关注成功", ShadowToast.getTextOfLatestToast())
        // The user is new and followed only game 2 here, so the list must hold exactly that id.
        val followed = call(RxHttp.postJson(NetConfig.followGameListUrl).add("limit", 50).toFlowResponse<FllowGameListData>())
        assertEquals(listOf(2), followed.list.map { it.id })
    }

    @Test
    fun aGameWithoutTypesAndWithAShortIntroOpens() {
        // No user is registered here; the detail opens without a login.
        val activity = openDetail("9")
        // An empty type text shows that a game with no types still binds.
        assertEquals("", activity.binding.gameTypeText.text.toString())
        assertEquals("新游上线", activity.binding.gameDetil.gameDetilDesc.text.toString())
    }

    @Test
    fun unlockShowsTheUnlockedDiscount() {
        newUser("13600000002")
        val activity = openDetail("1")
        // The unlock button shows while the discount is still locked.
        assertEquals(View.VISIBLE, activity.binding.unLockDiscount.visibility)
        activity.binding.unLockDiscount.performClick()
        // the detail is reloaded 1.2 s after the unlock answer
        waitUntil("discount") {
            // Delayed main-thread work runs only as the looper clock moves, so each check advances
            // it by 200 ms until the delayed reload has fired.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            activity.binding.discountText.visibility == View.VISIBLE
        }

        assertEquals("0.1折", activity.binding.discountText.text.toString())
        // After the reload, the discount is shown and the unlock button is gone.
        assertEquals(View.GONE, activity.binding.unLockDiscount.visibility)
    }

    @Test
    fun couponClaimedInTheDetailIsListedInMyCoupons() {
        newUser("13600000003")
        val activity = openDetail("1")
        // The first coupon row only exists once the coupon list has been bound.
        waitUntil("coupons") { activity.binding.youhuiquanList.findViewHolderForAdapterPosition(0) != null }
        activity.binding.youhuiquanList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The tap opens a dialog, which is the latest one; its recycler_view lists the coupons to
        // claim.
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil("coupon dialog") { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.confirm).performClick()
        waitUntil("claimed") { ShadowToast.getTextOfLatestToast() == "领取成功" }
        // The claimed name is taken from the dialog's adapter, so the check does not depend on the
        // server's coupon names.
        val claimed = (list.adapter as GameDetilCouponlistAdapter).items[0].name

        val mine = Robolectric.buildActivity(CouponListActivity::class.java).setup().get()
        // The user is new and claimed only this coupon, so My coupons must list exactly that name.
        waitUntil("my coupons") { mine.couponAdapter.items.isNotEmpty() }
        assertEquals(listOf(claimed), mine.couponAdapter.items.map { it.name })
    }
}
