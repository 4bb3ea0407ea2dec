/*
 * Covers RetrievePwdActivity's two uses: resetting the login password from LoginActivity's forgot
 * link, and changing the pay password from the settings screen for a signed-in user. Each test
 * taps an entry view, builds RetrievePwdActivity from the intent that tap started, and walks it
 * from local input errors to the server's answer. A direct login call then proves the new login
 * password works.
 */
package com.cn.elbevik.ui.login

import com.cn.elbevik.api.ApiMarket
import com.cn.elbevik.backend.BackendServer
import com.cn.elbevik.config.UserManager
import com.cn.elbevik.ui.login.AccountScreens.lastToast
import com.cn.elbevik.ui.login.AccountScreens.nextStarted
import com.cn.elbevik.ui.login.AccountScreens.tap
import com.cn.elbevik.ui.login.AccountScreens.waitForToast
import com.cn.elbevik.ui.mine.activity.SetUpActivity
import com.cn.elbevik.databinding.ActivitySetUpBinding
import android.view.View
import com.cn.prisator.http.TypeConversion
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RetrievePwdActivityTest {

    @Before
    fun setUp() = AccountScreens.startBackend()

    /**
     * Builds SetUpActivity, taps the view that entry picks, and opens RetrievePwdActivity with the
     * intent that tap started.
     */
    private fun openFromSettings(entry: (ActivitySetUpBinding) -> View): RetrievePwdActivity {
        tap(entry(Robolectric.buildActivity(SetUpActivity::class.java).setup().get().binding))
        return Robolectric.buildActivity(RetrievePwdActivity::class.java, nextStarted()).setup().get()
    }

    @Test
    fun forgottenLoginPasswordIsResetBySmsCode() {
        tap(Robolectric.buildActivity(LoginActivity::class.java).setup().get().binding.btnForgetPwd)
        val activity = Robolectric.buildActivity(RetrievePwdActivity::class.java, nextStarted()).setup().get()
        val b = activity.binding
        assertEquals("修改登录密码", b.bar.topTitle.text.toString())
        b.etPhone.setText("1380000000")
        tap(b.tvBtnCode)
        // The phone format is checked before any code is requested.
        assertEquals("手机格式错误", lastToast())
        b.etPhone.setText("13800000001")
        tap(b.tvBtnCode)
        waitForToast("验证码发送成功")
        b.etCode.setText(BackendServer.lastSmsCode("13800000001"))
        b.etLoginPwd.setText("654321")
        b.etLoginPwdTo.setText("654320")
        tap(b.btnNext)
        // Mismatched passwords are caught locally, so the toast is already shown when tap returns.
        assertEquals("两次密码不一致", lastToast())
        b.etLoginPwdTo.setText("654321")
        tap(b.btnNext)
        waitForToast("修改成功")
        assertTrue(activity.isFinishing)
        // Logging in with the new password through the API proves the server stored it; code 0
        // means success.
        val login = runBlocking {
            ApiMarket.service.onLoginData(TypeConversion.httpRequestBody("""{"mobile":"13800000001","password":"654321"}"""))
        }
        assertEquals(0, login.code)
    }

    @Test
    fun payPasswordIsChangedBySmsCodeToTheUsersPhone() {
        AccountScreens.signIn()
        // Saving the profile lets the screen prefill the user's phone and lock that field, as
        // asserted below.
        UserManager.saveUserInfo(runBlocking { ApiMarket.service.onMyCenterDataData() }.data)
        val activity = openFromSettings { it.llBtnPayPwd }
        val b = activity.binding
        assertEquals("修改支付密码", b.bar.topTitle.text.toString())
        assertEquals("13800000001", b.etPhone.text.toString())
        assertFalse(b.etPhone.isEnabled)
        tap(b.tvBtnCode)
        waitForToast("验证码发送成功")
        b.etLoginPwd.setText("112233")
        b.etLoginPwdTo.setText("112233")
        // A wrong code passes the local checks and is refused by the server.
        b.etCode.setText("0")
        tap(b.btnNext)
        waitForToast("验证码错误")
        b.etCode.setText(BackendServer.lastSmsCode("13800000001"))
        tap(b.btnNext)
        waitForToast("修改成功")
        assertTrue(activity.isFinishing)
    }
}
