/*
 * Drives WebViewActivity twice: once as a plain page with its bar, and once as a payment page
 * without a bar that reads the order's state from the test backend. open() builds the intent from
 * name-value pairs. An RxBus subscription collects every RxBusBean during the test, which lets it
 * show that only closing the payment page posts CHECK_PAY_RESULT.
 */
package com.cn.elbevik.ui.mall.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import com.cn.prisator.event.RxBus
import com.cn.prisator.event.RxBusBean
import com.cn.elbevik.backend.BackendServer
import com.cn.elbevik.config.CustKey
import com.cn.elbevik.ui.mine.MineScreens
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** S4: the web page shows its url under its bar; the payment page shows the order unpaid until the test pays it; closing it reloads the order lists. */
@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {

    private fun open(vararg extras: Pair<String, Any>) = Robolectric.buildActivity(WebViewActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java).apply {
            // Only String, Boolean and Int values are put into the intent; the when skips a value
            // of any other type.
            extras.forEach { (k, v) -> when (v) { is String -> putExtra(k, v); is Boolean -> putExtra(k, v); is Int -> putExtra(k, v) } }
        }).setup()

    @Test
    fun showsThePageAndThePaymentPageReportsBack() {
        MineScreens.start()
        // The backend's URL ends in "api/", and pages are served under the root without that
        // suffix.
        val root = BackendServer.start().removeSuffix("api/")
        val oid = MineScreens.order()
        val events = mutableListOf<RxBusBean>()
        val sub = RxBus.getDefault().toObservable(RxBusBean::class.java).subscribe { events.add(it) }

        val page = open("url" to "${root}h5/newcomer", "showBar" to true, "title" to "活动")
        val web = page.get()
        assertEquals(View.VISIBLE, web.binding.bar.root.visibility)
        assertEquals("活动", web.binding.bar.topTitle.text.toString())
        assertEquals("${root}h5/newcomer", shadowOf(web.webView).lastLoadedUrl)
        page.pause().stop().destroy()
        // Closing a plain page posts no pay-result event.
        assertTrue(events.none { it.id == CustKey.CHECK_PAY_RESULT })

        val pay = open("url" to "${root}pay?orderId=$oid&type=alipay", "showBar" to false, "pay" to 1)
        assertEquals(View.GONE, pay.get().binding.bar.root.visibility)
        // Each call fetches the loaded URL again, so the returned text shows the payment state at
        // that moment.
        val shown = { URL(shadowOf(pay.get().webView).lastLoadedUrl).readText() }
        assertTrue(shown().contains("应付金额：￥65.90</p><p>未支付"))
        assertFalse(shown().contains("href"))
        BackendServer.pay(oid)
        assertTrue(shown().contains("应付金额：￥65.90</p><p>已支付"))
        pay.get().binding.bar.topLeftView.performClick()
        // The bar's left button still finishes the screen while the bar is hidden.
        assertTrue(pay.get().isFinishing)
        pay.pause().stop().destroy()
        // Idling the main looper runs anything the destroy queued before the events are counted.
        shadowOf(Looper.getMainLooper()).idle()
        // Closing the payment page posts exactly one event, and its sign equals its id.
        assertEquals(1, events.count { it.id == CustKey.CHECK_PAY_RESULT && it.sign == CustKey.CHECK_PAY_RESULT })
        // Unsubscribing stops later events from reaching this list.
        sub.unsubscribe()
    }
}
