/*
 * Opens the logistics page from a shipped order's detail screen and compares its carrier, number
 * and trace with what the backend holds for that order. It then opens the page with no order id
 * and expects the not-found toast. The carrier number is read back from the order detail, because
 * the backend chooses it when the order ships.
 */
package com.cn.elbevik.ui.mine.activity

import android.content.Intent
import android.widget.TextView
import com.cn.elbevik.R
import com.cn.elbevik.ui.mall.activity.OrderDetailActivity
import com.cn.elbevik.ui.mine.MineScreens
import com.cn.elbevik.ui.mine.MineScreens.api
import com.cn.elbevik.ui.mine.MineScreens.lastStarted
import com.cn.elbevik.ui.mine.MineScreens.open
import com.cn.elbevik.ui.mine.MineScreens.shipped
import com.cn.elbevik.ui.mine.MineScreens.tap
import com.cn.elbevik.ui.mine.MineScreens.waitForToast
import com.cn.elbevik.ui.mine.MineScreens.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** U7: 查看物流 on a shipped order's detail shows its carrier, number and trace; without an order it says so. */
@RunWith(RobolectricTestRunner::class)
class LogisticsActivityTest {

    @Test
    fun shippedOrdersLogisticsAreShown() {
        MineScreens.start()
        // Creates an order on the backend that has already shipped and returns its id.
        val oid = shipped()
        val detail = open(OrderDetailActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity::class.java).putExtra("oid", oid)).get()
        // The logistics button is tapped only after the detail has loaded and shows the shipped
        // status.
        waitUntil("shipped order") { detail.binding.orderStatus.text.toString() == "已发货" }
        tap(detail.binding.btnLogistics)
        val page = open<LogisticsActivity>(lastStarted()).get()
        assertEquals("物流信息", page.binding.bar.topTitle.text.toString())
        // The backend's trace for a new shipment has three entries; waiting for all three also
        // shows that the list has loaded.
        waitUntil("trace") { page.binding.rvList.childCount == 3 }
        // The number is not fixed in the test, so it is fetched from the same order's detail.
        val number = api { onOrderDetailData(oid) }.data.orderInfo.logisticsNo
        assertEquals("顺丰速运", page.binding.logisticsName.text.toString())
        assertEquals(number, page.binding.logisticsNo.text.toString())
        // The newest trace entry is listed first, and it names the carrier and the number.
        val newest = page.binding.rvList.getChildAt(0)
        assertEquals("商家已发货，顺丰速运 $number", newest.findViewById<TextView>(R.id.context)!!.text.toString())
        // Times are shown as yyyy-MM-dd HH:mm:ss, for example 2024-01-02 03:04:05.
        assertTrue(newest.findViewById<TextView>(R.id.ftime)!!.text.matches(Regex("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d")))

        // No oid extra is given here, so the page gets no order and shows a toast instead of a
        // trace.
        open(LogisticsActivity::class.java)
        waitForToast("订单不存在")
    }
}
