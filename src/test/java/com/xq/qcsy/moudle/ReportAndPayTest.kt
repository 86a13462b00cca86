package com.xq.qcsy.moudle

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import com.huantansheng.easyphotos.models.album.entity.Photo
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

    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandIn.start()
    }

    private fun <T> call(flow: Flow<T>): Result<T> {
        var result: Result<T>? = null
        MainScope().launch { flow.catch { result = Result.failure(it) }.collect { result = Result.success(it) } }
        waitUntil("answer") { result != null }
        return result!!
    }

    /** Registers [mobile] and keeps its login as LoginActivity does. */
    private fun newUser(mobile: String): RegisterData {
        call(RxHttp.postEncryptJson(NetConfig.sendSmsUrl).add("scene", "user_register").add("mobile", mobile).toFlowResponse<String>())
        val user = call(
            RxHttp.postEncryptJson(NetConfig.registerUrl).add("mobile", mobile).add("captcha", server.smsCode(mobile))
                .add("password", "123456").add("password_confirmation", "123456").toFlowResponse<RegisterData>()
        ).getOrThrow()
        QinCaiGameApplication.appContext.getSharedPreferences(ConfigUtils.gameName, Context.MODE_PRIVATE).edit()
            .putString("token", user.token).putString("userid", user.id.toString()).commit()
        return user
    }

    @Test
    fun discountReportIsSubmittedAndListed() {
        newUser("13600000001")
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(
            ReportDiscountActivity::class.java, Intent(app, ReportDiscountActivity::class.java).putExtra("id", "1")
        ).setup().get()
        val b = activity.binding
        // the screenshot, picked in the album
        b.iconImage.performClick()
        val album = shadowOf(activity).nextStartedActivityForResult
        val shot = File(app.cacheDir, "shot.png")
        shot.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(activity).receiveResult(
            album.intent, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra("keyOfEasyPhotosResult", arrayListOf(Photo(Uri.fromFile(shot))))
        )
        waitUntil("upload") { activity.imageUrl.isNotEmpty() }
        b.secondInput.setText("斗罗大陆")
        b.fourthInput.setText("某某手游")
        b.firstInput.setText("0.5")
        b.fifthInput.setText("0.8")
        b.thirdInput.setText("qq 20001")
        b.hintText.performClick()
        waitUntil("reported") { activity.isFinishing }
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast())

        b.title.secTitle.performClick()
        val list = Robolectric.buildActivity(ReportDiscountListActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        // the list loads when the pull-to-refresh it starts has run
        repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); println("DEBUG2 " + it + " " + list.binding.refreshLayout.state) }
        val adapter = { list.binding.recyclerView.adapter as ReportDiscountAdapter? }
        println("DEBUG toast=" + ShadowToast.getTextOfLatestToast() + " state=" + list.binding.refreshLayout.state + " adapter=" + list.binding.recyclerView.adapter + " header=" + list.binding.refreshLayout.refreshHeader + " att=" + list.binding.refreshLayout.isAttachedToWindow + " h=" + list.binding.refreshLayout.measuredHeight)
        waitUntil("list") { adapter()?.items?.isNotEmpty() == true }
        assertEquals(1, adapter()!!.items.size)
        assertEquals(1, adapter()!!.items[0].game_app_id)
    }
}
