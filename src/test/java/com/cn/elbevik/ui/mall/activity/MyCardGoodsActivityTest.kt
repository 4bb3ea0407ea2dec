/*
 * Opens the goods screen for card bag "1" and waits for its single goods row. The first test
 * checks the row's title and that tapping the row starts the goods detail. The second test pushes
 * an empty first page into the view model and checks that the list empties and shows its empty
 * view. setUp runs MallScreens.signedIn() before each screen is built.
 */
package com.cn.elbevik.ui.mall.activity

import android.content.Intent
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cn.elbevik.R
import com.cn.elbevik.ui.mall.MallScreens
import com.cn.elbevik.ui.mall.MallScreens.waitUntil
import com.cn.elbevik.ui.mall.bean.GoodsDataBean
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** M8: the goods of one card bag. */
@RunWith(RobolectricTestRunner::class)
class MyCardGoodsActivityTest {

    @Before
    fun setUp() = MallScreens.signedIn()

    @Test
    fun aBagsGoodsOpenTheirDetail() {
        val activity = Robolectric.buildActivity(MyCardGoodsActivity::class.java, Intent().putExtra("careBagId", "1")).setup().get()
        // The list loads asynchronously, so the test polls until exactly one row is bound before
        // it reads that row.
        waitUntil("goods of the bag") { activity.binding.rvList.childCount == 1 }
        val card = activity.binding.rvList.getChildAt(0)
        assertEquals("青铜卡包激活礼包", card.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        card.performClick()
        val detail = MallScreens.nextStarted()!!
        assertEquals(GoodsDetailActivity::class.java.name, detail.component!!.className)
        // The detail screen gets the product through the "pid" extra, which here is the bag's only
        // goods item.
        assertEquals("301", detail.getStringExtra("pid"))
    }

    @Test
    fun aFirstPageWithoutRecordsShowsTheEmptyView() {
        val activity = Robolectric.buildActivity(MyCardGoodsActivity::class.java, Intent().putExtra("careBagId", "1")).setup().get()
        // Waiting for the real first load makes the pushed page below the last one the list
        // receives.
        waitUntil("goods of the bag") { activity.binding.rvList.childCount == 1 }
        activity.mViewModel.onProductListPageData.value = MallScreens.pageWithoutRecords(GoodsDataBean::class.java)
        val adapter = activity.binding.rvList.adapter as BaseQuickAdapter<*, *>
        assertEquals(0, adapter.data.size)
        // A first page without records leaves zero items and turns on the adapter's empty view.
        assertEquals(true, adapter.hasEmptyView())
    }
}
