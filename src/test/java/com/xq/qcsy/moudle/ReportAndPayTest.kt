/*
 * Robolectric tests of discount reporting and payment against the local server, each registering
 * its own user through newUser. The report test uploads a picked image, fills in the form, submits
 * it and reads the report back in the list screen. The payment test shows that an empty wallet
 * gets the wallet dialog. It then logs in as a seeded account, claims and selects a coupon, pays a
 * customer-service order from the balance, and checks the status, the balance and the recharge
 * record. The last test feeds a successful WeChat pay response to WXPayEntryActivity.
 */
package com.xq.qcsy.moudle

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.xq.qcsy.R
import com.xq.qcsy.bean.CheckPayStauts
import com.xq.qcsy.bean.CreatOrderData
import com.xq.qcsy.bean.CustomerCouponListData
import com.xq.qcsy.bean.UserInfoData
import com.xq.qcsy.adapter.RechargeRecordAdapter
import com.xq.qcsy.moudle.personal.activity.RechargeRecordActivity
import com.xq.qcsy.moudle.index.activity.QuickRechargeResultActivity
import com.xq.qcsy.moudle.public_.activity.CustomerRechargeActivity
import com.xq.qcsy.wxapi.WXPayEntryActivity
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.scwang.smart.refresh.layout.wrapper.RefreshHeaderWrapper
import com.xq.qcsy.adapter.ReportDiscountAdapter
import com.xq.qcsy.application.QinCaiGameApplication
import com.xq.qcsy.bean.RegisterData
import com.xq.qcsy.config.ConfigUtils
import com.xq.qcsy.config.NetConfig
import com.xq.qcsy.moudle.index.activity.ReportDiscountActivity
import com.xq.qcsy.moudle.index.activity.ReportDiscountListActivity
import com.xq.qcsy.server.StandInServer
import com.xq.qcsy.support.StandIn
import com.xq.qcsy.support.waitUntil
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import rxhttp.RxHttp
import rxhttp.toFlowResponse
import java.io.File
import java.time.Duration

/** Discount reports and the payment screens, each with a user of its own. */
@RunWith(RobolectricTestRunner::class)
class ReportAndPayTest {

    /**
     * Kept so that newUser can read back the SMS code the server issued.
     */
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandIn.start()
    }

    /**
     * Runs the flow in MainScope, storing success for each emitted value or failure for a caught
     * error, and returns once waitUntil sees either one.
     */
    private fun <T> call(flow: Flow<T>): Result<T> {
        var result: Result<T>? = null
        MainScope().launch { flow.catch { result = Result.failure(it) }.collect { result = Result.success(it) } }
        waitUntil("answer") { result != null }
        return result!!
    }

    /** Registers [mobile] and keeps its login as LoginActivity does. */
    private fun newUser(mobile: String): RegisterData {
        // The SMS response is ignored; only the code the server now holds for this mobile matters.
        call(RxHttp.postEncryptJson(NetConfig.sendSmsUrl).add("scene", "user_register").add("mobile", mobile).toFlowResponse<String>())
        val user = call(
            RxHttp.postEncryptJson(NetConfig.registerUrl).add("mobile", mobile).add("captcha", server.smsCode(mobile))
                .add("password", "123456").add("password_confirmation", "123456").toFlowResponse<RegisterData>()
        ).getOrThrow()
        // commit finishes the write before any screen or request that reads the token runs.
        QinCaiGameApplication.appContext.getSharedPreferences(ConfigUtils.gameName, Context.MODE_PRIVATE).edit()
            .putString("token", user.token).putString("userid", user.id.toString()).commit()
        return user
    }

    @Test
    fun discountReportIsSubmittedAndListed() {
        newUser("13599000001")
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(
            ReportDiscountActivity::class.java, Intent(app, ReportDiscountActivity::class.java).putExtra("id", "1")
        ).setup().get()
        val b = activity.binding
        // the screenshot, picked in the album
        b.iconImage.performClick()
        // Tapping the icon starts the album for a result; this holds that request so a result can
        // be sent back to it.
        val album = shadowOf(activity).nextStartedActivityForResult
        val shot = File(app.cacheDir, "shot.png")
        // Writes a small 8x8 PNG into the cache dir, to be returned as the album's pick.
        shot.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The result carries one Photo for that file under the keyOfEasyPhotosResult extra.
        shadowOf(activity).receiveResult(
            album.intent, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra("keyOfEasyPhotosResult", arrayListOf(Photo(Uri.fromFile(shot))))
        )
        // Waits for the upload to fill imageUrl before the form is filled and submitted.
        waitUntil("upload") { activity.imageUrl.isNotEmpty() }
        b.secondInput.setText("斗罗大陆")
        b.fourthInput.setText("某某手游")
        b.firstInput.setText("0.5")
        b.fifthInput.setText("0.8")
        b.thirdInput.setText("qq 20001")
        // hintText acts as the submit control; the screen finishing and the toast mark success.
        b.hintText.performClick()
        waitUntil("reported") { activity.isFinishing }
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast())

        // The title's secondary action starts the list screen, which is built from the intent the
        // report screen started.
        b.title.secTitle.performClick()
        val list = Robolectric.buildActivity(ReportDiscountListActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        // the pull-down header the layout leaves out (without one autoRefresh never refreshes)
        list.binding.refreshLayout.setRefreshHeader(RefreshHeaderWrapper(View(list)))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // A lambda, so each check reads whatever adapter is attached at that moment.
        val adapter = { list.binding.recyclerView.adapter as ReportDiscountAdapter? }
        waitUntil("list") { adapter()?.items?.isNotEmpty() == true }
        // This user has exactly one report, for game_app_id 1, matching the id 1 the report screen
        // was opened with.
        assertEquals(1, adapter()!!.items.size)
        assertEquals(1, adapter()!!.items[0].game_app_id)
    }

    private fun openOrder(orderNo: String): CustomerRechargeActivity {
        // as the customer-service chat opens a recharge link
        val link = Intent("com.xq.qcsy", Uri.parse("xiongqi://customer?parm=$orderNo"))
        val activity = Robolectric.buildActivity(CustomerRechargeActivity::class.java, link).setup().get()
        waitUntil("order") { activity.binding.gameName.text.isNotEmpty() }
        // the pay rows drop taps that come within their throttle time
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return activity
    }

    @Test
    fun customerOrderIsPaidByBalanceAndRefusedWhenLow() {
        // an order of a new user, whose wallet is empty
        newUser("13599000002")
        // The order is created by request for game 101, account role1 and an amount of 50, then
        // opened by its order_no.
        val order = call(
            RxHttp.postEncryptJson(NetConfig.createOrderUrl).add("platform_game_id", 101).add("game_account", "role1")
                .add("recharge_money", "50").add("pay_type", "wx_app").toFlowResponse<CreatOrderData>()
        ).getOrThrow()
        val low = openOrder(order.order_no)
        // Choosing balance and paying with an empty wallet is expected to bring up the dialog with
        // a recharge button instead of paying.
        low.binding.blance.performClick()
        low.binding.recharge.performClick()
        waitUntil("wallet dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.recharge)?.isShown == true }

        // the seeded account's customer-service order, 30 yuan to pay out of 100 in the wallet
        val seeded = call(
            RxHttp.postEncryptJson(NetConfig.loginUrl).add("mobile", "13800138000").add("password", "123456").toFlowResponse<RegisterData>()
        ).getOrThrow()
        // Replacing the stored token makes the requests and screens that follow act as the seeded
        // account.
        QinCaiGameApplication.appContext.getSharedPreferences(ConfigUtils.gameName, Context.MODE_PRIVATE).edit()
            .putString("token", seeded.token).putString("userid", seeded.id.toString()).commit()
        // with the 3-yuan coupon, chosen in the coupon list (CouponListActivity keeps it in retryCount):
        // (100 - 3) at 3折 comes to 29.10
        call(RxHttp.postEncryptJson(NetConfig.getlq).add("id", 3).toFlowResponse<String>()).getOrThrow()
        // The order's only coupon id goes into retryCount; single fails unless the list holds
        // exactly one.
        ConfigUtils.retryCount = call(
            RxHttp.postEncryptJson(NetConfig.customerCouponListUrl).add("order_no", "KF202405100001").toFlowResponse<CustomerCouponListData>()
        ).getOrThrow().coupon_list.single().id
        val paid = openOrder("KF202405100001")
        // ￥29.10 shows the coupon was applied before anything is paid.
        waitUntil("coupon") { paid.binding.moneyReal.text.toString() == "￥29.10" }
        paid.binding.blance.performClick()
        paid.binding.recharge.performClick()
        // peek leaves the intent queued, so the next line can take it.
        waitUntil("result screen") { shadowOf(paid).peekNextStartedActivity() != null }
        val result = shadowOf(paid).nextStartedActivity
        assertEquals(QuickRechargeResultActivity::class.java.name, result.component!!.className)
        assertEquals("2", result.getStringExtra("type"))
        val status = call(RxHttp.postEncryptJson(NetConfig.payStatusUrl).add("order_no", "KF202405100001").toFlowResponse<CheckPayStauts>())
        // The server reports status 2 for the order after the balance payment.
        assertEquals(2, status.getOrThrow().status)
        // Cleared so the coupon choice does not carry into later requests.
        ConfigUtils.retryCount = 0
        // 100 - 29.10 = 70.90 is left in the wallet.
        assertEquals("70.90", call(RxHttp.postEncryptJson(NetConfig.userInfoUrl).toFlowResponse<UserInfoData>()).getOrThrow().balance)
        val records = Robolectric.buildActivity(RechargeRecordActivity::class.java).setup().get()
        // its pull-down refresh runs after the header's animation
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The list fills after its refresh runs; row 0 is this payment's record.
        waitUntil("records") { records.binding.recyclerView.findViewHolderForAdapterPosition(0) != null }
        val row = records.binding.recyclerView.findViewHolderForAdapterPosition(0) as RechargeRecordAdapter.RechargeRecorViewHolder
        assertEquals("充值成功", row.binding.rechargeStatus.text.toString())
    }

    @Test
    fun weChatPaySuccessShowsThePaidResult() {
        newUser("13599000003")
        // onResp is called directly with ERR_OK, after which the entry screen is expected to
        // finish and start the result screen.
        val entry = Robolectric.buildActivity(WXPayEntryActivity::class.java).setup().get()
        // WeChat's answer, as its SDK hands it over through handleIntent
        entry.onResp(PayResp().apply { errCode = BaseResp.ErrCode.ERR_OK })
        assertTrue(entry.isFinishing)

        // The result screen is built from the intent the entry screen started and is expected to
        // show the success text.
        val result = Robolectric.buildActivity(QuickRechargeResultActivity::class.java, shadowOf(entry).nextStartedActivity).setup().get()
        assertEquals("支付成功", result.binding.tvResult.text.toString())
    }
}
