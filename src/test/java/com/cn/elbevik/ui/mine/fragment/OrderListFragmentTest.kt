/*
 * Checks my-orders tabs against orders made on the backend with order(), shipped() and received():
 * listing by status, reloading on tab switch, cancelling, paying on the payment page, the
 * logistics link, confirming receipt and sending a return parcel. payOnThePage goes through the
 * pay popup to the payment page and closes it, then waits until the list holds new item objects,
 * which shows that it reloaded. The last test checks that a failed load-more on the 待支付 tab asks
 * for the same page again.
 */
package com.cn.elbevik.ui.mine.fragment

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cn.elbevik.R
import com.cn.elbevik.backend.BackendServer
import com.cn.elbevik.ui.login.AccountScreens
import com.cn.elbevik.ui.mall.activity.WebViewActivity
import com.cn.elbevik.ui.mine.MineScreens
import com.cn.elbevik.ui.mine.MineScreens.api
import com.cn.elbevik.ui.mine.MineScreens.body
import com.cn.elbevik.ui.mine.MineScreens.dialogText
import com.cn.elbevik.ui.mine.MineScreens.dialogView
import com.cn.elbevik.ui.mine.MineScreens.lastStarted
import com.cn.elbevik.ui.mine.MineScreens.open
import com.cn.elbevik.ui.mine.MineScreens.order
import com.cn.elbevik.ui.mine.MineScreens.received
import com.cn.elbevik.ui.mine.MineScreens.shipped
import com.cn.elbevik.ui.mine.MineScreens.tap
import com.cn.elbevik.ui.mine.MineScreens.waitForToast
import com.cn.elbevik.ui.mine.MineScreens.waitUntil
import com.cn.elbevik.ui.mine.activity.OrderActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** U2-U5: my orders by status; cancel, pay, confirm receipt, logistics and the return parcel from a row. */
@RunWith(RobolectricTestRunner::class)
class OrderListFragmentTest {

    @Before
    fun setUp() = MineScreens.start()

    /**
     * The "position" extra selects the tab the screen opens on; every tab's fragment is still
     * created.
     */
    private fun orders(position: Int) = open(OrderActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), OrderActivity::class.java).putExtra("position", position)).get()

    /**
     * Each tab's fragment carries its index, so a tab is found by index and not by its place in
     * the fragment list.
     */
    private fun tab(activity: OrderActivity, index: Int) =
        activity.supportFragmentManager.fragments.filterIsInstance<OrderListFragment>().single { it.index == index }

    /**
     * Children without an order-number view are not orders and are left out.
     */
    private fun rows(list: OrderListFragment) = list.binding.rvList.let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }
        .filter { it.findViewById<View>(R.id.orderNo) != null }

    /**
     * Fails unless exactly one order row is attached.
     */
    private fun button(list: OrderListFragment, id: Int): View = rows(list).single().findViewById(id)!!

    /** 去支付 on the row: pay popup, then the payment page it opens; [atPage] runs while it shows, then it is closed. */
    private fun payOnThePage(list: OrderListFragment, oid: String, atPage: () -> Unit) {
        // The current dialog is remembered so the wait below accepts only a new popup with its pay
        // types.
        val popup = ShadowDialog.getLatestDialog()
        tap(button(list, R.id.stvPay))
        waitUntil("pay types") { ShadowDialog.getLatestDialog() !== popup && runCatching { dialogText("支付宝") }.isSuccess }
        tap(dialogView(R.id.btnSubmit))
        var page: Intent? = null
        // lastStarted may change while waiting, so the intent is kept in page; it must point at
        // the pay path for this order with the chosen type.
        waitUntil("payment page") { lastStarted()?.let { page = it }; page?.getStringExtra("url")?.endsWith("/pay?orderId=$oid&type=alipay") == true }
        assertEquals(1, page!!.getIntExtra("pay", 0))
        // The payment page is opened, and the test's step runs while it shows.
        val web = open<WebViewActivity>(page)
        atPage()
        // A snapshot of the listed order objects from before the page closes.
        val listed = (list.binding.rvList.adapter as BaseQuickAdapter<*, *>).data.toList()
        web.get().binding.bar.topLeftView.performClick()
        web.pause().stop().destroy()
        // Objects are compared by identity, so the wait passes only after a reload, even when the
        // same orders come back.
        waitUntil("list reloaded") { (list.binding.rvList.adapter as BaseQuickAdapter<*, *>).data.none { o -> listed.any { it === o } } }
    }

    @Test
    fun tabsListTheirStatusAndSelectingOneReloadsIt() {
        // One order still to pay and one shipped, so both the 待支付 and the 待收货 tabs have a row.
        order()
        shipped()
        val activity = orders(2)
        val waiting = tab(activity, 2)
        waitUntil("shipped order") { rows(waiting).size == 1 }
        assertEquals("已发货", rows(waiting)[0].findViewById<android.widget.TextView>(R.id.status)!!.text.toString())
        waitUntil("order to pay") { rows(tab(activity, 0)).size == 1 }

        shipped()
        // Switching to another tab and back makes the 待收货 tab load again, which brings in the
        // second shipped order.
        activity.binding.stlTab.currentTab = 0
        activity.binding.stlTab.currentTab = 2
        waitUntil("reloaded 待收货") { rows(waiting).size == 2 }
    }

    @Test
    fun orderIsCancelledAndAnotherPaid() {
        order()
        val activity = orders(0)
        val toPay = tab(activity, 0)
        waitUntil("order to pay") { rows(toPay).size == 1 }
        tap(button(toPay, R.id.stvCancel))
        tap(dialogText("确定"))
        waitForToast("订单已取消")
        waitUntil("list emptied") { rows(toPay).isEmpty() }

        val oid = order()
        // autoRefresh returns false when a refresh cannot start yet, so the wait repeats it until
        // one starts.
        waitUntil("refresh starts") { toPay.binding.refreshLayout.autoRefresh() }
        waitUntil("new order") { rows(toPay).size == 1 }
        // Leaving the page without paying keeps the order in 待支付.
        payOnThePage(toPay, oid) {}
        waitUntil("still to pay") { rows(toPay).size == 1 }

        // The backend marks the order paid while the page shows, so the reload moves it to 待发货.
        payOnThePage(toPay, oid) { BackendServer.pay(oid) }
        waitUntil("paid: gone from 待支付, listed in 待发货") { rows(toPay).isEmpty() && rows(tab(activity, 1)).size == 1 }
    }

    @Test
    fun receiptIsConfirmedAndTheReturnParcelSent() {
        val oid = shipped()
        val activity = orders(2)
        val waiting = tab(activity, 2)
        waitUntil("shipped order") { rows(waiting).size == 1 }
        tap(button(waiting, R.id.btnLogistics))
        val logistics = lastStarted()!!
        // The logistics button opens the logistics screen for this order's id.
        assertEquals("com.cn.elbevik.ui.mine.activity.LogisticsActivity", logistics.component!!.className)
        assertEquals(oid, logistics.getStringExtra("oid"))
        tap(button(waiting, R.id.stvConfirm))
        tap(dialogText("确定"))
        waitForToast("确认收货成功")
        waitUntil("list emptied") { rows(waiting).isEmpty() }

        val back = received()
        // A return is requested straight through the API, with an empty reason and no proof image.
        api { onOrderRefundData(body("""{"orderId":"$back","refundType":1,"reason":"","proofImage":""}""")) }
        activity.binding.stlTab.currentTab = 4
        val refunds = tab(activity, 4)
        // The return shows its set-logistics button only when it is waiting for the parcel.
        waitUntil("return waiting for its parcel") { rows(refunds).size == 1 && button(refunds, R.id.btnSetLogistics).visibility == View.VISIBLE }
        tap(button(refunds, R.id.btnSetLogistics))
        dialogView<EditText>(R.id.etName).setText("SF123")
        dialogView<EditText>(R.id.etId).setText("顺丰")
        tap(dialogView(R.id.tvBtnNext))
        waitForToast("提交成功,等待确认")
    }

    @Test
    fun failedLoadMoreAsksForTheSamePageAgain() {
        // Eleven orders are one more than a page of 10, so page 2 holds exactly one.
        repeat(11) { order() }
        val toPay = tab(orders(0), 0)
        // Counts adapter data, so rows that are not laid out still count.
        val listed = { (toPay.binding.rvList.adapter as BaseQuickAdapter<*, *>).data.size }
        waitUntil("page 1") { listed() == 10 }
        AccountScreens.awaitNoCalls() // the other tabs' first pages
        MineScreens.loadMoreAfterAFailure(toPay.binding.refreshLayout, "v1/order/myOrder", listed)
    }
}
