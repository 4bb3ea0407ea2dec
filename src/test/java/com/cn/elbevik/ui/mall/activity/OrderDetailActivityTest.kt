/*
 * Walks one order through its detail screen. The order is created through the API to a fresh
 * address, then paid, shipped, received and returned, and finally the return parcel's express
 * number is sent. The backend only moves the order when the test calls BackendServer.pay or ship,
 * so a payment tried before pay() fails and the status stays unpaid. After each change made
 * outside the screen, the test pauses and resumes the screen so it loads the order again, then
 * polls orderStatus or a button's visibility.
 */
package com.cn.elbevik.ui.mall.activity

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.cn.elbevik.R
import com.cn.elbevik.backend.BackendServer
import com.cn.elbevik.ui.mall.MallScreens
import com.cn.elbevik.ui.mall.MallScreens.api
import com.cn.elbevik.ui.mall.MallScreens.body
import com.cn.elbevik.ui.mall.MallScreens.inPopup
import com.cn.elbevik.ui.mall.MallScreens.lastToast
import com.cn.elbevik.ui.mall.MallScreens.tap
import com.cn.elbevik.ui.mall.MallScreens.waitForToast
import com.cn.elbevik.ui.mall.MallScreens.waitUntil
import com.cn.elbevik.ui.mine.activity.OfGoodsActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** M11: an order's detail: pay, confirm receipt, then 退换货 opens the return application, and the return parcel's express number. */
@RunWith(RobolectricTestRunner::class)
class OrderDetailActivityTest {

    @Before
    fun setUp() = MallScreens.signedIn()

    @Test
    fun payConfirmReceiptAndSubmitTheReturnExpress() {
        val address = MallScreens.addAddress()
        // Creating an order needs an address id, so addAddress runs first, and the returned
        // orderId opens the detail screen.
        val oid = api { onOrderAddData(body("""{"productSkuId":"1011","quantity":1,"userAddressId":"$address","remark":""}""")) }.data.orderId
        val screen = Robolectric.buildActivity(OrderDetailActivity::class.java, Intent().putExtra("oid", oid)).setup()
        val activity = screen.get()
        waitUntil("unpaid order") { activity.binding.orderStatus.text.toString() == "待支付" }
        assertEquals("65.90", activity.binding.orderTotalAmount.text.toString())

        tap(activity.binding.stvPay)
        // The pay-type popup appears after an asynchronous step, and runCatching turns inPopup's
        // failure into false until btnSubmit exists.
        waitUntil("pay types") { runCatching { inPopup<View>(R.id.btnSubmit) }.isSuccess }
        tap(inPopup(R.id.btnSubmit))
        // Nothing has paid the order yet, so confirming reports it as unpaid and the status does
        // not change.
        waitForToast("订单未支付")
        assertEquals("待支付", activity.binding.orderStatus.text.toString())

        BackendServer.pay(oid)
        // The first popup can still be found, so its dialog is kept to tell it apart from the next
        // one.
        val popup = ShadowDialog.getLatestDialog()
        tap(activity.binding.stvPay)
        // Only a dialog other than the earlier one counts; without this check the stale popup's
        // button could be tapped.
        waitUntil("pay types again") { ShadowDialog.getLatestDialog() !== popup && runCatching { inPopup<View>(R.id.btnSubmit) }.isSuccess }
        tap(inPopup(R.id.btnSubmit))
        waitForToast("支付成功")
        waitUntil("paid") { activity.binding.orderStatus.text.toString() == "待发货" }

        BackendServer.ship(oid)
        // Shipping happens outside the screen, so the pause and resume make the screen fetch the
        // order again.
        screen.pause().resume()
        waitUntil("shipped") { activity.binding.orderStatus.text.toString() == "已发货" }
        tap(activity.binding.stvConfirm)
        waitForToast("确认收货成功")
        waitUntil("received") { activity.binding.orderStatus.text.toString() == "已收货" }

        tap(activity.binding.btnOfGoods)
        val application = MallScreens.nextStarted()!!
        assertEquals(OfGoodsActivity::class.java.name, application.component!!.className)
        assertEquals(oid, application.getStringExtra("oid"))
        // Robolectric records the started intent but does not launch it, so the return screen is
        // built directly from that intent.
        val apply = Robolectric.buildActivity(OfGoodsActivity::class.java, application).setup().get()
        apply.binding.reason.setText("不想要了")
        tap(apply.binding.tvBtnSub)
        waitForToast("申请成功,等待审核")
        // A second resume reloads the order, and once the return is approved the express-number
        // button becomes visible.
        screen.pause().resume()
        waitUntil("return approved") { activity.binding.btnSetLogistics.visibility == View.VISIBLE }
        tap(activity.binding.btnSetLogistics)
        tap(inPopup(R.id.tvBtnNext))
        // Tapping next with an empty tracking number only shows a toast and keeps the popup open.
        assertEquals("请输入物流单号", lastToast())
        assertEquals("物流单号", inPopup<EditText>(R.id.etName).hint.toString())
        inPopup<EditText>(R.id.etName).setText("SF1001")
        // The popup's second field takes the carrier name.
        inPopup<EditText>(R.id.etId).setText("顺丰速运")
        tap(inPopup(R.id.tvBtnNext))
        waitForToast("提交成功,等待确认")
        // After the express number is submitted, the button is hidden again.
        waitUntil("express sent") { activity.binding.btnSetLogistics.visibility == View.GONE }
    }
}
