/*
 * Drives the login and registration screens under Robolectric against a fresh server from
 * StandIn.start(), tapping their views as a user would. Each test ends by checking that a
 * non-empty token was stored and that ConfigUtils.openId holds the mobile number used. waitUntil
 * idles the main looper between checks because the server's answers arrive on other threads.
 */
package com.xq.qcsy.moudle.login

import android.os.Looper
import com.xq.qcsy.config.ConfigUtils
import com.xq.qcsy.support.StandIn
import com.xq.qcsy.support.waitUntil
import com.xq.qcsy.utils.getPrefString
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginRegisterTest {

    @Test
    fun loginStoresTheTokenAndTheUserAndCloses() {
        StandIn.start()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.binding.mobileEdit.setText("13800138000")
        login.binding.passwordEdit.setText("123456")
        login.binding.loginButton.performClick()
        // With the agreement box still unticked, the first tap yields only this toast; ticking the
        // box lets the same tap go on to log in.
        assertEquals("请阅读同意协议", ShadowToast.getTextOfLatestToast())

        login.binding.agreeCheck.performClick()
        login.binding.loginButton.performClick()
        waitUntil("login") { login.isFinishing }
        assertTrue(getPrefString("token").isNotEmpty())
        assertEquals("13800138000", ConfigUtils.openId)
    }

    @Test
    fun registerWithTheSmsCodeSignsTheNewUserIn() {
        // The handle is kept because the SMS code the server issued for this number is read back
        // from it below.
        val server = StandIn.start()
        val mobile = "13600000011"
        val register = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        register.binding.phone.setText(mobile)
        register.binding.sendSms.performClick()
        waitUntil("sms") { ShadowToast.getTextOfLatestToast() == "发送成功" }

        register.binding.captcha.setText(server.smsCode(mobile))
        register.binding.password.setText("123456")
        register.binding.agreeRadio.performClick()
        register.binding.registerBtn.performClick()
        // Signed in, then the device report for the new user moves the screen on.
        waitUntil("register") { register.isFinishing }
        assertTrue(getPrefString("token").isNotEmpty())
        assertEquals(mobile, ConfigUtils.openId)
    }
}
