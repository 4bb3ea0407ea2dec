/*
 * Test helpers for the mall screens. signedIn gives each test a reset BackendServer and a
 * logged-in seed user, and register and addAddress set up extra data through ApiService.
 * myConsumption and exchange open screens by tapping through the app. api runs a suspend
 * ApiService call on the test thread. Unlike AccountScreens.waitUntil, this waitUntil advances the
 * main looper's clock 50 ms each round, so delayed posts also run.
 */
package com.cn.elbevik.ui.mall

import android.content.Intent
import android.os.Looper
import android.view.View
import com.cn.elbevik.api.ApiMarket
import com.cn.elbevik.api.ApiService
import com.cn.elbevik.backend.BackendServer
import com.cn.elbevik.config.UserManager
import com.cn.elbevik.ui.login.AccountScreens
import com.cn.elbevik.ui.main.MainActivity
import com.cn.elbevik.ui.mall.activity.ExchangeActivity
import com.cn.elbevik.ui.mall.activity.MyConsumptionActivity
import com.cn.elbevik.ui.next
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cn.prisator.http.bean.BaseResponse
import com.cn.prisator.http.TypeConversion
import com.cn.prisator.utils.Preference
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** What the mall tests share: the backend stand-in with a signed-in user, the main looper, toasts and taps. */
object MallScreens {

    /** Starts the backend afresh and signs the seed user in (13800000001, pay password 123456). */
    fun signedIn() {
        // Uses the same quiet-then-reset order as AccountScreens.startBackend, then logs in afresh
        // so each test starts signed in.
        BackendServer.start()
        AccountScreens.awaitNoCalls()
        BackendServer.reset()
        signIn("13800000001", "123456")
    }

    /** Logs in through the API and keeps uid and token as LoginActivity does. */
    fun signIn(mobile: String, password: String) {
        val answer = api { onLoginData(body("""{"mobile":"$mobile","password":"$password"}""")) }
        var uid: String by Preference("uid", "")
        var token: String by Preference("userToKen", "")
        uid = answer.data.id
        token = answer.data.token
        // Unlike AccountScreens.signIn, this also sets UserManager.userId.
        UserManager.userId = answer.data.id
    }

    /** Registers [mobile] (password 123456) under the seed user's invite code. */
    fun register(mobile: String) {
        // The code must be issued first, because the register call reads it back with lastSmsCode.
        api { onSmsCodeData(mobile, 1) }
        api { onRegisterData(body("""{"mobile":"$mobile","password":"123456","code":"${BackendServer.lastSmsCode(mobile)}","inviteCode":"EV0001"}""")) }
    }

    /** Adds a shipping address (the first district of the data file) and answers its id. */
    fun addAddress(): String {
        // Walked as a JSON tree: the first area, its first child, then that child's first child,
        // whose code is the district.
        val area = Gson().toJsonTree(api { onAddressTreeData() }.data[0]).asJsonObject
        val district = area.getAsJsonArray("children")[0].asJsonObject.getAsJsonArray("children")[0].asJsonObject
        api { onAddOrUpdateAddressData(body("""{"recipientName":"张三","recipientPhone":"13900000002","district_code":"${district["code"].asString}","address":"一号路"}""")) }
        // Returns the first address in the list, which is the new one only while the user had none
        // before.
        return api { onMyAddressData() }.data[0].id
    }

    /** 我的消费 as a user opens it: the card tab's button on the main screen. */
    fun myConsumption(): MyConsumptionActivity {
        // Builds MainActivity and taps llBtnHistory; next then builds the activity that tap
        // started.
        tap(Robolectric.buildActivity(MainActivity::class.java).setup().get().binding.llBtnHistory)
        return next(MyConsumptionActivity::class.java)
    }

    /** 兑换 / 转赠 as a user opens it: 我的消费's 兑换 button. */
    fun exchange(): ExchangeActivity {
        tap(myConsumption().binding.tvBtnExchange)
        return next(ExchangeActivity::class.java)
    }

    /** A first page answered without its records list, as [bean] (a page wrapper such as GoodsDataBean). */
    fun <T> pageWithoutRecords(bean: Class<T>): BaseResponse<T> = Gson().fromJson(
        """{"code":0,"msg":"","data":{"current":1,"pages":0,"size":10,"total":0}}""",
        TypeToken.getParameterized(BaseResponse::class.java, bean).type)

    /**
     * Runs call with ApiMarket.service as its receiver inside runBlocking, which blocks the test
     * thread until the answer arrives.
     */
    fun <T> api(call: suspend ApiService.() -> T): T = runBlocking { ApiMarket.service.call() }

    fun body(json: String) = TypeConversion.httpRequestBody(json)

    /** Runs the main looper until [done] (the HTTP answers arrive on OkHttp's threads), at most 10 s. */
    fun waitUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            // idleFor moves the clock 50 ms each round and runs what falls due, so postDelayed
            // work advances while the test waits.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what (last toast ${lastToast()})" }
            Thread.sleep(10)
        }
    }

    fun lastToast(): String? = AccountScreens.lastToast()

    fun waitForToast(text: String) = waitUntil("toast $text") { lastToast() == text }

    /**
     * Delegates to AccountScreens.tap, so the click throttle is cleared the same way.
     */
    fun tap(view: View) = AccountScreens.tap(view)

    /** A view of the popup shown last (XPopup shows its popups in a dialog). */
    fun <T : View> inPopup(id: Int): T = ShadowDialog.getLatestDialog().findViewById(id)!!

    /**
     * Removes the next started intent from Robolectric's queue and returns it.
     */
    fun nextStarted(): Intent? = AccountScreens.nextStarted()
}
