/*
 * Opens GoodsDetailActivity for product 101, checks the loaded detail, and drives the spec popup
 * through to the order screen, checking the count and spec passed along. It also checks that a
 * pull-to-refresh ends once the detail has reloaded. The second test checks that a chosen spec the
 * product no longer lists falls back to the first spec in the popup.
 */
package com.cn.elbevik.ui.mall.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.cn.elbevik.R
import com.cn.elbevik.ui.mall.MallScreens
import com.cn.elbevik.ui.mall.MallScreens.inPopup
import com.cn.elbevik.ui.mall.MallScreens.tap
import com.cn.elbevik.ui.mall.MallScreens.waitUntil
import com.cn.elbevik.ui.mall.bean.ProductsSku
import com.google.gson.Gson
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** M2: goods detail, spec and quantity popup, buy. */
@RunWith(RobolectricTestRunner::class)
class GoodsDetailActivityTest {

    @Before
    fun setUp() = MallScreens.signedIn()

    @Test
    fun theChosenSpecAndCountGoToTheOrderPage() {
        val activity = Robolectric.buildActivity(GoodsDetailActivity::class.java, Intent().putExtra("pid", "101")).setup().get()
        waitUntil("detail") { activity.binding.title.text.toString() == "每日坚果礼盒" }
        assertEquals("销量 120", activity.binding.sales.text.toString())

        tap(activity.binding.tvBtnBuyNow) // nothing chosen yet: the spec popup opens
        waitUntil("spec popup") { inPopup<TextView>(R.id.description).text.toString() == "750g 30袋" }
        // ivAdd raises the count from 1 to 2.
        tap(inPopup<View>(R.id.ivAdd))
        assertEquals("2", inPopup<TextView>(R.id.etCount).text.toString())
        tap(inPopup<View>(R.id.stvBuy))
        val order = MallScreens.nextStarted()!!
        assertEquals(SubmitOrderActivity::class.java.name, order.component!!.className)
        assertEquals(2, order.getIntExtra("quantity", 0))
        // The order intent carries the chosen spec, 1011, as a serializable extra alongside the
        // count.
        assertEquals("1011", (order.getSerializableExtra("productSku") as ProductsSku).productSkuId)

        // the detail's pull-to-refresh ends once the detail is in again
        val loaded = activity.mViewModel.onProductDetailData.value
        // autoRefresh returns false while it cannot start, so it is retried until it returns true.
        waitUntil("refresh starts") { activity.binding.refreshLayout.autoRefresh() }
        // Compared by identity, not equality, so a reloaded detail equal to the old one still
        // counts as new.
        waitUntil("detail again") { activity.mViewModel.onProductDetailData.value !== loaded }
        // RefreshState.None means the layout has finished refreshing.
        waitUntil("refresh done") { activity.binding.refreshLayout.state == RefreshState.None }
    }

    @Test
    fun aChosenSpecThatARefreshDroppedFallsBackToTheFirst() {
        val activity = Robolectric.buildActivity(GoodsDetailActivity::class.java, Intent().putExtra("pid", "101")).setup().get()
        waitUntil("detail") { activity.binding.title.text.toString() == "每日坚果礼盒" }
        // A spec id that the loaded detail does not list.
        activity.checkItemSku = Gson().fromJson("""{"productSkuId":"1019","description":"停售规格"}""", ProductsSku::class.java)
        tap(activity.binding.llBtnSku)
        // The popup shows the first spec's description instead of the dropped spec.
        waitUntil("spec popup") { inPopup<TextView>(R.id.description).text.toString() == "750g 30袋" }
    }
}
