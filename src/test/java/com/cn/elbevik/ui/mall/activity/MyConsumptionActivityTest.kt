/*
 * Checks the consumption screen's top balances, the badge on tab 1 and the exchange button.
 * Real-name auth and one card-bag exchange go through the API before the screen opens, so the
 * screen loads with one held bag.
 */
package com.cn.elbevik.ui.mall.activity

import android.view.View
import com.cn.elbevik.ui.mall.MallScreens
import com.cn.elbevik.ui.mall.MallScreens.api
import com.cn.elbevik.ui.mall.MallScreens.body
import com.cn.elbevik.ui.mall.MallScreens.tap
import com.cn.elbevik.ui.mall.MallScreens.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** M5: my vouchers, cards and card-bag count, opened from the main screen's card tab. */
@RunWith(RobolectricTestRunner::class)
class MyConsumptionActivityTest {

    @Before
    fun setUp() = MallScreens.signedIn()

    @Test
    fun balancesAndHeldCardBagsThenExchange() {
        api { onAuthData(body("""{"name":"张三","idCard":"110101199001011234","mobile":"13800000001"}""")) }
        api { onCardBagConvertData(body("""{"cardBagId":"1","num":1,"payPassword":"123456"}""")) }
        val activity = MallScreens.myConsumption()
        // The voucher balance is polled as the sign that the top data has arrived, and the card
        // balance is then read without another wait.
        waitUntil("top data") { activity.binding.consumerCoupon.text.toString() == "400.00" }
        assertEquals("200.00", activity.binding.consumerCard.text.toString())
        assertEquals(View.VISIBLE, activity.binding.stlTab.getMsgView(1).visibility)
        // Tab 1's badge counts the held bags, and the single exchange above makes that count 1.
        assertEquals("1", activity.binding.stlTab.getMsgView(1).text.toString())

        tap(activity.binding.tvBtnExchange)
        // The exchange button only starts ExchangeActivity, and the test checks the class of the
        // intent it sent.
        assertEquals(ExchangeActivity::class.java.name, MallScreens.nextStarted()!!.component!!.className)
    }
}
