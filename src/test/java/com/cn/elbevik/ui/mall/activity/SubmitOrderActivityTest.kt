/*
 * Opens the submit screen with two units of the first sku of product 101. One test checks that an
 * order without an address is refused, and the other checks submitting and then paying. sku() and
 * toPay() read the backend through the API, and toPay() returns the ids of type-0 orders, which
 * the test treats as unpaid. A failed payment keeps the screen open and leaves its order unpaid.
 * Submitting again creates a second order, which the test pays at the backend before it confirms
 * the popup.
 */
package com.cn.elbevik.ui.mall.activity

import android.content.Intent
import android.view.View
import com.cn.elbevik.R
import com.cn.elbevik.backend.BackendServer
import com.cn.elbevik.ui.mall.MallScreens
import com.cn.elbevik.ui.mall.MallScreens.api
import com.cn.elbevik.ui.mall.MallScreens.body
import com.cn.elbevik.ui.mall.MallScreens.inPopup
import com.cn.elbevik.ui.mall.MallScreens.tap
import com.cn.elbevik.ui.mall.MallScreens.waitForToast
import com.cn.elbevik.ui.mall.MallScreens.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** M3: submit an order for the chosen spec, to my address, and pay it (the payment service pays only on the test's call). */
@RunWith(RobolectricTestRunner::class)
class SubmitOrderActivityTest {

    @Before
    fun setUp() = MallScreens.signedIn()

    private fun sku() = api { onProductDetailData("101") }.data.productsSkuList[0]

    private fun toPay() = api { onOrderListData(body("""{"current":1,"size":10,"type":0}""")) }.data.records.map { it.orderId }

    private fun open(): SubmitOrderActivity {
        val extras = Intent().putExtra("quantity", 2).putExtra("productSku", sku())
        return Robolectric.buildActivity(SubmitOrderActivity::class.java, extras).setup().get()
    }

    @Test
    fun anOrderWithoutAddressIsRefused() {
        val activity = open()
        // 125.80 is the 119.80 for the two units plus the 6.00 shipping fee, the two parts the
        // next test shows.
        waitUntil("amounts") { activity.binding.orderTotalAmount.text.toString() == "125.80" }
        assertEquals(View.VISIBLE, activity.binding.tvEmptyAddress.visibility)
        tap(activity.binding.stvSubmitOrder)
        // Without an address, submitting stops at this toast and does not reach the pay popup.
        waitForToast("请选择收货地址")
    }

    @Test
    fun theOrderIsAddedAndPaid() {
        MallScreens.addAddress()
        val activity = open()
        // The test waits on both the address line and the goods price, because either may still be
        // unset after setup.
        waitUntil("address and amounts") { activity.binding.tvName.text.toString() == "张三  13900000002" && activity.binding.productPriceCount.text.isNotEmpty() }
        assertEquals("119.80", activity.binding.productPriceCount.text.toString())
        assertEquals("6.00", activity.binding.shippingFee.text.toString())

        tap(activity.binding.stvSubmitOrder)
        waitUntil("pay types") { runCatching { inPopup<View>(R.id.btnSubmit) }.isSuccess }
        tap(inPopup(R.id.btnSubmit))
        waitForToast("订单未支付")
        // An unpaid result keeps the screen open for another try.
        assertFalse(activity.isFinishing)

        // Ordered again, and this order paid at the payment service before the popup's confirm.
        val unpaid = toPay().single()
        // The earlier popup is kept so the wait below can tell the new dialog apart from it.
        val popup = ShadowDialog.getLatestDialog()
        tap(activity.binding.stvSubmitOrder)
        waitUntil("pay types again") { ShadowDialog.getLatestDialog() !== popup && runCatching { inPopup<View>(R.id.btnSubmit) }.isSuccess }
        // The new order exists once its popup shows, so it is paid only then; it is chosen as the
        // unpaid id that differs from the earlier one.
        BackendServer.pay(toPay().single { it != unpaid })
        tap(inPopup(R.id.btnSubmit))
        waitForToast("支付成功")
        // A paid result finishes the screen.
        assertTrue(activity.isFinishing)
        val order = api { onOrderListData(body("""{"current":1,"size":10,"type":1}""")) }.data.records
        // The type-1 list holds only the paid order, because the first order is still unpaid.
        assertEquals(1, order.size)
    }
}
