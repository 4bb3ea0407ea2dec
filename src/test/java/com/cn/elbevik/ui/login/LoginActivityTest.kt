/*
 * Exercises LoginActivity's login and register modes end to end. Local checks answer at once, so
 * their toasts are read straight after a tap, while server answers are awaited with waitForToast.
 * Each test starts from a quiet, reset BackendServer, and follow-up screens are checked through
 * the intent the activity started. The agreement test builds AgreementActivity from that intent to
 * see which text it loads.
 */
package com.cn.elbevik.ui.login

import android.os.Looper
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.cn.elbevik.R
import com.cn.elbevik.api.ApiMarket
import com.cn.elbevik.backend.BackendServer
import com.cn.elbevik.ui.login.AccountScreens.lastToast
import com.cn.elbevik.ui.login.AccountScreens.nextStarted
import com.cn.elbevik.ui.login.AccountScreens.stored
import com.cn.elbevik.ui.login.AccountScreens.tap
import com.cn.elbevik.ui.login.AccountScreens.waitForToast
import com.cn.elbevik.ui.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    @Before
    fun setUp() = AccountScreens.startBackend()

    /**
     * setup() runs create, start and resume, so the binding and its click listeners are ready.
     */
    private fun open() = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

    @Test
    fun logInWithPhoneAndPassword() {
        val activity = open()
        val b = activity.binding
        tap(b.btnLogin)
        // With nothing filled in, the agreement check comes first. The assertion below shows that
        // this tap also ticks the box, so later taps get past it.
        assertEquals("请阅读并同意《用户服务协议及隐私政策》", lastToast())
        assertTrue(b.cbUserAgreement.isChecked)
        // Ten digits fail the local phone-format check, so no request is sent.
        b.etPhone.setText("1380000000")
        b.etLoginPwd.setText("123456")
        tap(b.btnLogin)
        assertEquals("手机格式错误", lastToast())
        b.etPhone.setText("13800000001")
        // Five characters fall below the local minimum of six.
        b.etLoginPwd.setText("12345")
        tap(b.btnLogin)
        assertEquals("密码错误，不得少于6位", lastToast())
        // Seven characters pass the local checks, so the request goes out and the server refuses
        // the wrong password.
        b.etLoginPwd.setText("1234567")
        tap(b.btnLogin)
        waitForToast("账号或密码错误")

        b.etLoginPwd.setText("123456")
        tap(b.btnLogin)
        waitForToast("登录成功")
        // A successful login starts MainActivity, finishes itself, and stores isLogin "1" and a
        // non-empty token.
        assertEquals(MainActivity::class.java.name, nextStarted()!!.component!!.className)
        assertTrue(activity.isFinishing)
        assertEquals("1", stored("isLogin"))
        assertTrue(stored("userToKen").isNotEmpty())
        // HeaderInterceptor now sends the stored uid and token: the backend knows who asks
        val me = runBlocking { ApiMarket.service.onMyCenterDataData() }
        assertEquals(0, me.code)
        assertEquals("13800000001", me.data.mobile)
    }

    @Test
    fun registerWithSmsCodeAndInviteCode() {
        val b = open().binding
        b.cbUserAgreement.isChecked = true
        // Switches to register mode, where the invite and SMS code rows are shown.
        tap(b.btnToType)
        b.etPhone.setText("13900000009")
        b.etLoginPwd.setText("abcdef")
        tap(b.btnLogin)
        // Register checks the invite code before the SMS code, so each missing field is reported
        // in turn.
        assertEquals("请输入邀请码", lastToast())
        b.etInvitationCode.setText("EV0001")
        tap(b.btnLogin)
        assertEquals("请输入验证码", lastToast())
        tap(b.tvBtnCode)
        waitForToast("验证码发送成功")
        // lastSmsCode reads the code BackendServer issued for that phone.
        b.etCode.setText(BackendServer.lastSmsCode("13900000009"))
        tap(b.btnLogin)
        waitForToast("注册成功")
        assertEquals(MainActivity::class.java.name, nextStarted()!!.component!!.className)
        assertTrue(stored("uid").isNotEmpty())
    }

    @Test
    fun smsCodeLocksTheButtonForSixtySeconds() {
        val b = open().binding
        tap(b.btnToType)
        tap(b.tvBtnCode)
        assertEquals("请输入手机号", lastToast())
        b.etPhone.setText("13800000001")
        tap(b.tvBtnCode)
        // The seed user's number is already registered, so no code is sent and no countdown
        // starts.
        waitForToast("该手机号已注册")
        b.etPhone.setText("13900000008")
        tap(b.tvBtnCode)
        waitForToast("验证码发送成功")
        assertNotNull(BackendServer.lastSmsCode("13900000008"))
        // Once a code is sent, the button shows the countdown and ignores taps.
        assertEquals("60s", b.tvBtnCode.text.toString())
        assertFalse(b.tvBtnCode.isClickable)
        // Advances the looper clock 61 s, past the 60 s countdown, so the button shows its retry
        // text again and becomes clickable.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertEquals(b.root.context.getString(R.string.time_again_str), b.tvBtnCode.text.toString())
        assertTrue(b.tvBtnCode.isClickable)
    }

    @Test
    fun eyeShowsThePasswordAndTheLinkSwitchesMode() {
        val b = open().binding
        // Login mode starts with the code row hidden.
        assertEquals(View.GONE, b.rllVerificationCode.visibility)
        // Each tap on the eye toggles the password between plain and masked.
        tap(b.ivLoginPwdEye)
        assertTrue(b.etLoginPwd.transformationMethod is HideReturnsTransformationMethod)
        tap(b.ivLoginPwdEye)
        assertTrue(b.etLoginPwd.transformationMethod is PasswordTransformationMethod)
        tap(b.btnToType)
        assertEquals("注册", b.btnLogin.text.toString())
        assertEquals("已有账号？去登录", b.btnToType.text.toString())
        assertEquals(View.VISIBLE, b.rllVerificationCode.visibility)
        assertEquals(View.VISIBLE, b.rllInvite.visibility)
        tap(b.btnToType)
        assertEquals("登录", b.btnLogin.text.toString())
        assertEquals(View.GONE, b.rllInvite.visibility)
    }

    @Test
    fun agreementLinkOpensTheUserAgreement() {
        tap(open().binding.tvBtnAge)
        val intent = nextStarted()!!
        // sign 1 selects the user agreement, whose title and HTML are checked next.
        assertEquals(1, intent.getIntExtra("sign", 0))
        val agreement = Robolectric.buildActivity(AgreementActivity::class.java, intent).setup().get()
        assertEquals("用户协议", agreement.binding.bar.topTitle.text.toString())
        val web = shadowOf(agreement.binding.webView)
        // The agreement HTML loads asynchronously, so the test waits for the first
        // loadDataWithBaseURL.
        AccountScreens.waitUntil("agreement text") { web.lastLoadDataWithBaseURL != null }
        assertTrue(web.lastLoadDataWithBaseURL.data.contains("用户服务协议"))
    }
}
