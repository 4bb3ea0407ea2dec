/*
 * Shares setup and helpers among the mine tests. start resets the test backend and signs in the
 * seed user through the app's own API service, storing the session under the preference keys the
 * app reads. The API helpers block on the service's suspend calls, so data made by order, shipped
 * and received exists before any screen opens. waitUntil drives the paused main looper until a
 * condition holds or ten seconds pass, failing with the toasts seen so far. Toasts, taps and
 * started intents are delegated to AccountScreens, and the other helpers find views by text and
 * pick rows in popups.
 */
package com.cn.elbevik.ui.mine

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cn.elbevik.api.ApiMarket
import com.cn.elbevik.backend.BackendServer
import com.cn.elbevik.config.UserManager
import com.cn.elbevik.ui.login.AccountScreens
import com.cn.prisator.http.TypeConversion
import com.cn.prisator.utils.Preference
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** What the mine tests share: the backend stand-in, a signed-in user, the main looper, toasts, taps, orders. */
object MineScreens {

    /** Starts the backend stand-in afresh and signs the seed user in. */
    fun start() {
        BackendServer.start()
        // Waits for pending calls to finish before reset, so the reset is the last change before
        // signing in.
        AccountScreens.awaitNoCalls()
        BackendServer.reset()
        signIn()
    }

    /** Logs in through the API and keeps the session as LoginActivity does. */
    fun signIn(mobile: String = "13800000001", password: String = "123456") {
        // The login goes through ApiMarket.service, the same client the screens use.
        val answer = api { onLoginData(body("""{"mobile":"$mobile","password":"$password"}""")) }
        // These delegated properties write through Preference to the keys the app reads for its
        // session.
        var uid: String by Preference("uid", "")
        var token: String by Preference("userToKen", "")
        var isLogin: String by Preference("isLogin", "")
        uid = answer.data.id
        token = answer.data.token
        isLogin = "1"
        UserManager.userId = answer.data.id
    }

    /**
     * runBlocking holds the test thread until the suspend call returns, so its result or exception
     * surfaces here.
     */
    fun <T> api(call: suspend com.cn.elbevik.api.ApiService.() -> T): T = runBlocking { ApiMarket.service.call() }

    fun body(json: String) = TypeConversion.httpRequestBody(json)

    /** Runs the main looper, frames included, until [done] (the HTTP answers arrive on OkHttp's threads), at most 10 s. */
    fun waitUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            // After ten seconds this fails, naming what was awaited and listing the toasts shown
            // so far.
            check(System.currentTimeMillis() < end) { "timed out waiting for $what; toasts: ${toasts()}" }
            Thread.sleep(10)
        }
    }

    fun toasts(): List<String> = AccountScreens.toasts()

    fun lastToast(): String? = AccountScreens.lastToast()

    fun waitForToast(text: String) = waitUntil("toast $text") { lastToast() == text }

    /** A load-more on [layout] whose call to [endpoint] fails, then another, which must bring [rows] to 11. */
    fun loadMoreAfterAFailure(layout: SmartRefreshLayout, endpoint: String, rows: () -> Int) {
        // The next call to endpoint fails with this message, so the first load-more must show it
        // as a toast.
        BackendServer.failNext(endpoint, "服务繁忙")
        layout.autoLoadMore()
        waitForToast("服务繁忙")
        // The second load-more waits until the footer has settled after the failed one.
        waitUntil("footer stops") { layout.state == RefreshState.None }
        layout.autoLoadMore()
        // The retry must bring the list to 11 rows, proving the failed page was loaded after all.
        waitUntil("page 2") { rows() == 11 }
    }

    fun tap(view: View) = AccountScreens.tap(view)

    fun nextStarted(): Intent? = AccountScreens.nextStarted()

    /** The last activity started, forgetting the others. */
    fun lastStarted(): Intent? = generateSequence { nextStarted() }.lastOrNull()

    /** The view in the latest dialog (a popup) with [id]. */
    fun <T : View> dialogView(id: Int): T = ShadowDialog.getLatestDialog().findViewById<T>(id)!!

    /** Starts the activity that [intent] names, as the system would. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> open(intent: Intent?): ActivityController<T> =
        Robolectric.buildActivity(Class.forName(intent!!.component!!.className) as Class<T>, intent).setup()

    /**
     * setup runs the activity through create, start and resume before the controller is returned.
     */
    fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(cls, intent).setup()

    /** The view in the latest dialog (a popup) that shows [text]. */
    fun dialogText(text: String): View = find(ShadowDialog.getLatestDialog().window!!.decorView, text)!!

    /** The list row in the latest dialog that shows [text] (its item clicks go to the row). */
    fun dialogRow(text: String): View {
        // Climbs from the text's view to the ancestor that is a direct child of a RecyclerView.
        // For text outside any list, the climb goes on until the cast of a non-view parent fails.
        var view = dialogText(text)
        while (view.parent !is androidx.recyclerview.widget.RecyclerView) view = view.parent as View
        return view
    }

    /**
     * Depth-first search that returns the first TextView whose whole text equals text, or null if
     * there is none.
     */
    fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** An order of the first goods to my first address (added if I have none); status 0 (to pay). */
    fun order(): String {
        // An address is added only when there is none, so repeated calls reuse the first address.
        if (api { onMyAddressData() }.data.isEmpty())
            api { onAddOrUpdateAddressData(body("""{"recipientName":"张三","recipientPhone":"13900000000","district_code":"110101","address":"一号","isDefault":true}""")) }
        val address = api { onMyAddressData() }.data[0].id
        // Orders one unit of the fixed SKU to that address and returns the new order id.
        return api { onOrderAddData(body("""{"productSkuId":"1011","quantity":1,"userAddressId":"$address","remark":""}""")) }.data.orderId
    }

    /** An order paid (the test's own call) and shipped (status 2). */
    fun shipped(): String = order().also { BackendServer.pay(it); BackendServer.ship(it) }

    /** An order received (status 3). */
    fun received(): String = shipped().also { api { onOrderConfirmReceiptData(it) } }
}
