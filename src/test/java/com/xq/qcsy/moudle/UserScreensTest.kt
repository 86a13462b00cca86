/*
 * Drives the account screens under Robolectric against the server that StandIn.start() returns,
 * which setUp starts anew before every test. Each test first registers its own mobile number with
 * newUser, which stores the token and user id in the app's shared preferences. It then builds an
 * activity or an XPopup dialog, fills its bound views and taps its button. It waits with waitUntil
 * for the activity to finish, a panel to become visible or a toast to appear. The outcome is then
 * checked through a direct RxHttp request made with call, which collects the Flow on the main
 * scope and turns its answer or error into a Result.
 */
package com.xq.qcsy.moudle

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.XPopup
import com.xq.qcsy.R
import com.xq.qcsy.application.QinCaiGameApplication
import com.xq.qcsy.bean.IsReceiveData
import com.xq.qcsy.bean.RegisterData
import com.xq.qcsy.bean.UserInfoData
import com.xq.qcsy.config.ConfigUtils
import com.xq.qcsy.config.NetConfig
import com.xq.qcsy.moudle.index.activity.FirstVipActivity
import com.xq.qcsy.moudle.index.activity.ReportDetilActivity
import com.xq.qcsy.moudle.login.ForgetPasswordActivity
import com.xq.qcsy.moudle.personal.activity.CertificationActivity
import com.xq.qcsy.moudle.personal.activity.UpdataNickNameActivity
import com.xq.qcsy.moudle.personal.activity.UpdataPasswordActivity
import com.xq.qcsy.moudle.personal.activity.UpdataPhoneActivity
import com.xq.qcsy.moudle.personal.dialog.ExitDialog
import com.xq.qcsy.moudle.public_.dialog.RequestGameDialog
import com.xq.qcsy.server.StandInServer
import com.xq.qcsy.support.StandIn
import com.xq.qcsy.support.waitUntil
import com.xq.qcsy.utils.getPrefString
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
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

/** Screens that act for a signed-in user (or reset its password), each with a user of its own. */
@RunWith(RobolectricTestRunner::class)
class UserScreensTest {

    /**
     * Set again before each test; newUser and the reset and phone tests read the SMS codes from
     * it.
     */
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandIn.start()
    }

    /**
     * Launches the collection on the main scope and waits with waitUntil until the flow emits or
     * fails. A request error, such as a refused login, comes back as Result.failure instead of
     * being thrown, and the login assertions rely on that.
     */
    private fun <T> call(flow: Flow<T>): Result<T> {
        var result: Result<T>? = null
        // catch sits upstream of collect, so only errors raised by the flow itself become
        // failures, not errors raised while storing the value.
        MainScope().launch { flow.catch { result = Result.failure(it) }.collect { result = Result.success(it) } }
        waitUntil("answer") { result != null }
        return result!!
    }

    /**
     * Returns the Result rather than throwing, so one test can assert both a refused password and
     * an accepted one.
     */
    private fun login(mobile: String, password: String) = call(
        RxHttp.postEncryptJson(NetConfig.loginUrl).add("mobile", mobile).add("password", password)
            .toFlowResponse<RegisterData>()
    )

    /** Registers [mobile] (password 123456) and keeps its login as LoginActivity does. */
    private fun newUser(mobile: String): RegisterData {
        // The register call below reads this number's code back with server.smsCode, so the code
        // is requested here first.
        call(RxHttp.postEncryptJson(NetConfig.sendSmsUrl).add("scene", "user_register").add("mobile", mobile).toFlowResponse<String>())
        // getOrThrow stops the test here when registration fails, rather than at a later assertion
        // that has nothing to do with it.
        val user = call(
            RxHttp.postEncryptJson(NetConfig.registerUrl).add("mobile", mobile).add("captcha", server.smsCode(mobile))
                .add("password", "123456").add("password_confirmation", "123456").toFlowResponse<RegisterData>()
        ).getOrThrow()
        // commit writes synchronously, so the token and userid are stored before the next request
        // or activity reads them.
        QinCaiGameApplication.appContext.getSharedPreferences(ConfigUtils.gameName, Context.MODE_PRIVATE).edit()
            .putString("token", user.token).putString("userid", user.id.toString()).commit()
        return user
    }

    /**
     * Sets no token on the request by hand, so it goes out as the user that newUser stored.
     */
    private fun userInfo() = call(RxHttp.postEncryptJson(NetConfig.userInfoUrl).toFlowResponse<UserInfoData>()).getOrThrow()

    /**
     * Checks only the latest toast, so a toast left over with the same text still satisfies it;
     * the phone test resets the toasts between its two sends for that reason.
     */
    private fun waitForToast(text: String) = waitUntil("toast $text") { ShadowToast.getTextOfLatestToast() == text }

    @Test
    fun forgetPasswordSetsANewPasswordAndTheOldOneIsRefused() {
        val mobile = "13700000001"
        newUser(mobile)
        // setup() takes the activity through create, start and resume, so its binding exists
        // before the fields are filled.
        val activity = Robolectric.buildActivity(ForgetPasswordActivity::class.java).setup().get()
        activity.binding.edPhone.setText(mobile)
        activity.binding.sendSms.performClick()
        // The code typed next is read only after the send has been acknowledged by its toast.
        waitForToast("发送成功")
        activity.binding.edSms.setText(server.smsCode(mobile))
        activity.binding.edPassword.setText("654321")
        activity.binding.confirm.performClick()
        // The activity finishing is taken as the sign that the reset went through.
        waitUntil("reset") { activity.isFinishing }

        // The old password 123456 set by newUser must now be refused, and the new one must be
        // accepted.
        assertTrue(login(mobile, "123456").isFailure)
        assertTrue(login(mobile, "654321").isSuccess)
    }

    @Test
    fun nicknameChangeShowsInTheUserInfo() {
        newUser("13700000002")
        val activity = Robolectric.buildActivity(UpdataNickNameActivity::class.java).setup().get()
        activity.binding.edNickname.setText("新昵称")
        activity.binding.btnSave.performClick()
        waitUntil("saved") { activity.isFinishing }

        // userInfo fetches the record from the server, so this checks the stored nickname and not
        // only the screen.
        assertEquals("新昵称", userInfo().nickname)
    }

    @Test
    fun passwordChangeLetsTheNewPasswordLogIn() {
        newUser("13700000003")
        val activity = Robolectric.buildActivity(UpdataPasswordActivity::class.java).setup().get()
        activity.binding.edOldpassword.setText("123456")
        activity.binding.edNewpassword.setText("abcdef")
        activity.binding.edNewpasswordConfirm.setText("abcdef")
        activity.binding.btnConfirm.performClick()
        waitUntil("changed") { activity.isFinishing }

        // The new password is tried through a fresh login, not through the screen.
        assertTrue(login("13700000003", "abcdef").isSuccess)
    }

    @Test
    fun phoneChangeInThreeStepsBindsTheNewNumber() {
        val old = "13700000004"
        val new = "13700000005"
        newUser(old)
        // The old number is placed in ConfigUtils.openId before the screen is built.
        ConfigUtils.openId = old
        val activity = Robolectric.buildActivity(UpdataPhoneActivity::class.java).setup().get()
        val b = activity.binding
        // The first step only moves on to the SMS panel; the code read after the send below
        // belongs to the old number.
        b.btnNext.performClick()
        b.btnSend.performClick()
        waitForToast("发送成功")
        b.secEdSms.setText(server.smsCode(old))
        b.btnNext2.performClick()
        waitUntil("step 2") { b.llThird.visibility == View.VISIBLE }
        // Clears the first success toast; otherwise the next waitForToast would pass on it before
        // the second send had answered.
        ShadowToast.reset()
        b.edNewPhone.setText(new)
        b.btnSend2.performClick()
        waitForToast("发送成功")
        b.edNewSms.setText(server.smsCode(new))
        b.btnNext3.performClick()
        // The first panel showing again marks the end of the third step.
        waitUntil("step 3") { b.llFirst.visibility == View.VISIBLE }

        assertEquals(new, userInfo().mobile)
    }

    @Test
    fun certificationStoresTheRealNameOnTheServer() {
        newUser("13700000006")
        val activity = Robolectric.buildActivity(CertificationActivity::class.java).setup().get()
        activity.binding.edRealName.setText("张小三")
        activity.binding.edIdNum.setText("11010119900101123X")
        activity.binding.certificationBtn.performClick()
        waitUntil("certified") { activity.binding.llCertificationSuccess.visibility == View.VISIBLE }

        // is_real_auth equal to 1 on the server shows that the certification was stored.
        assertEquals(1, userInfo().is_real_auth)
        // For the three-character name entered, the screen shows two asterisks and then the last
        // character.
        assertEquals("**三", activity.binding.tvName.text.toString())
    }

    @Test
    fun exitDialogLogsOutOnTheServer() {
        // The user is kept for its token, which is tried again after the logout.
        val user = newUser("13700000007")
        // As ProFileActivity's exit entry shows it
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val popup = XPopup.Builder(activity).asCustom(ExitDialog(activity)).show()
        // Runs the popup's posted main-thread work so that its confirm view can be found and
        // tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        popup.popupImplView.findViewById<TextView>(R.id.confirm).performClick()
        // Waits for both the cleared token and the dismissed dialog before trying the old token.
        waitUntil("logged out") { getPrefString("token").isEmpty() && !ShadowDialog.getLatestDialog().isShowing }

        // setAssemblyEnabled(false) skips the parameters RxHttp would add by itself, and the old
        // token is passed by hand as usertoken. A failure shows the server no longer accepts it.
        val refused = call(
            RxHttp.postEncryptJson(NetConfig.userInfoUrl).setAssemblyEnabled(false).add("usertoken", user.token)
                .toFlowResponse<UserInfoData>()
        )
        assertTrue(refused.isFailure)
    }

    @Test
    fun reportDetailShowsTheReport() {
        newUser("13700000008")
        // The report is created directly through the API so that only the detail screen is under
        // test; its answer is read as a plain map.
        val report = call(
            RxHttp.postEncryptJson(NetConfig.reportDiscountUrl).add("game_app_id", 1).add("platform_name", "九游")
                .add("first_discount", "0.5").add("second_discount", "0.8").add("contact", "qq 10001")
                .add("images", listOf(NetConfig.baseUrl + "static/report.png")).toFlowResponse<Map<String, Any>>()
        ).getOrThrow()
        // A JSON number may parse as a Double such as 3.0; going through toInt gives "3" rather
        // than "3.0" for the "id" extra.
        val id = (report["id"] as Number).toInt().toString()
        val activity = Robolectric.buildActivity(ReportDetilActivity::class.java, Intent(RuntimeEnvironment.getApplication(), ReportDetilActivity::class.java).putExtra("id", id)).setup().get()
        // Waits on the platform field, then checks the contact, which was filled in from the same
        // answer.
        waitUntil("report") { activity.binding.fourthText.text.toString() == "九游" }
        assertEquals("qq 10001", activity.binding.thirdText.text.toString())
    }

    @Test
    fun firstVipClaimIsRecordedOnTheServer() {
        newUser("13700000009")
        val activity = Robolectric.buildActivity(FirstVipActivity::class.java).setup().get()
        // Runs the main looper for a second before tapping, so the screen is ready to accept the
        // click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.binding.allBtn.performClick()
        waitUntil("claimed") { ShadowToast.getTextOfLatestToast() == "领取成功" }

        // is_received read back from the server confirms the claim, not only the success toast.
        assertEquals(1, call(RxHttp.postEncryptJson(NetConfig.isReceivedUrl).toFlowResponse<IsReceiveData>()).getOrThrow().is_received)
    }

    @Test
    fun requestGameDialogSubmitsTheRequest() {
        newUser("13700000010")
        // As SearchListActivity shows it for a search without results
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val popup = XPopup.Builder(activity).asCustom(RequestGameDialog("不存在的游戏", activity)).show()
        // Runs the pending main-thread work so that the popup's submit view exists before it is
        // tapped.
        shadowOf(Looper.getMainLooper()).idle()
        popup.popupImplView.findViewById<TextView>(R.id.submit).performClick()
        waitUntil("submitted") { ShadowToast.getTextOfLatestToast() == "申请已提交" }
        // Besides the toast, the dialog must have closed after submitting.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing)
    }
}
