/*
 * Sends two signed requests through RxHttp against a fresh server. The first is an update check in
 * encrypted form, which must decode to version 1.1.0. The second is a user-info call in encrypted
 * JSON with an expired token, whose refusal must surface as a ParseException with error code 888
 * and leave the stored token empty.
 */
package com.xq.qcsy.param

import android.app.Application
import android.content.Context
import com.xq.qcsy.application.QinCaiGameApplication
import com.xq.qcsy.bean.UpdataData
import com.xq.qcsy.bean.UserInfoData
import com.xq.qcsy.config.ConfigUtils
import com.xq.qcsy.config.NetConfig
import com.xq.qcsy.support.StandIn
import com.xq.qcsy.support.waitUntil
import com.xq.qcsy.utils.getPrefString
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import rxhttp.RxHttp
import rxhttp.toFlowResponse
import rxhttp.wrapper.exception.ParseException

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignedRequestTest {

    /**
     * Launches on the main dispatcher and idles until either a value or a caught error is set.
     * catch puts an upstream failure into the error half of the pair and leaves value null.
     */
    private fun <T> collect(flow: Flow<T>): Pair<T?, Throwable?> {
        var value: T? = null
        var error: Throwable? = null
        MainScope().launch { flow.catch { error = it }.collect { value = it } }
        waitUntil("answer") { value != null || error != null }
        return value to error
    }

    @Test
    fun signedRequestIsAnsweredAndRefusalArrivesAsParseException() {
        QinCaiGameApplication.appContext = RuntimeEnvironment.getApplication()
        StandIn.start()

        val (update, _) = collect(
            RxHttp.postEncryptForm(NetConfig.updateUrl).add("code", 0).toFlowResponse<UpdataData>()
        )
        // An error here would leave update null, so the !! fails the test instead of comparing
        // versions.
        assertEquals("1.1.0", update!!.version)

        QinCaiGameApplication.appContext.getSharedPreferences(ConfigUtils.gameName, Context.MODE_PRIVATE)
            .edit().putString("token", "expired").putString("userid", "1").commit()
        val (_, error) = collect(RxHttp.postEncryptJson(NetConfig.userInfoUrl).toFlowResponse<UserInfoData>())
        // The cast fails the test if the error is missing or of another type, which pins the
        // refusal to ParseException.
        assertEquals("888", (error as ParseException).errorCode)
        assertEquals("", getPrefString("token"))
    }
}
