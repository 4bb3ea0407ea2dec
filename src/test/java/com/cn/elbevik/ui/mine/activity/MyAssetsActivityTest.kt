/*
 * Opens the assets screen on the tab chosen by the "index" extra and checks the totals shown by
 * the voucher and card fragments. A shared helper seeds 11 exchanges, which is one more than a
 * page of 10, then lets MineScreens.loadMoreAfterAFailure check that a failed load-more is retried
 * for the same page. Both fragments exist whichever tab is shown, so each test looks them up by
 * type with single().
 */
package com.cn.elbevik.ui.mine.activity

import android.content.Intent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cn.elbevik.databinding.FragmentMyAssetsListBinding
import com.cn.elbevik.ui.mine.MineScreens
import com.cn.elbevik.ui.mine.MineScreens.api
import com.cn.elbevik.ui.mine.MineScreens.body
import com.cn.elbevik.ui.mine.MineScreens.open
import com.cn.elbevik.ui.mine.MineScreens.waitUntil
import com.cn.elbevik.ui.mine.fragment.MyAssetsCardFragment
import com.cn.elbevik.ui.mine.fragment.MyAssetsCouponsFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** U8: my assets open on the tab the mine tab asks for ("index"), with the vouchers' and cards' totals. */
@RunWith(RobolectricTestRunner::class)
class MyAssetsActivityTest {

    @Test
    fun cardsTabOpensWithBothTotals() {
        MineScreens.start()
        // Index 1 is the card tab, as the next assertion on currentTab confirms; 0 is the voucher
        // tab.
        val assets = open(MyAssetsActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), MyAssetsActivity::class.java).putExtra("index", 1)).get()
        assertEquals(1, assets.binding.stlTab.currentTab)
        // Both tab fragments are created together, so filterIsInstance finds exactly one of each.
        val fragments = assets.supportFragmentManager.fragments
        val cards = fragments.filterIsInstance<MyAssetsCardFragment>().single()
        val coupons = fragments.filterIsInstance<MyAssetsCouponsFragment>().single()
        // The totals come from the backend after the screen opens; an empty tvAll means that
        // fragment's load has not answered yet.
        waitUntil("totals") { cards.binding.tvAll.text.isNotEmpty() && coupons.binding.tvAll.text.isNotEmpty() }
        // Amounts are shown with two decimals, so 200 is shown as "200.00".
        assertEquals("200.00", cards.binding.tvAvailable.text.toString())
        assertEquals("可用消费卡", cards.binding.tvAvailableText.text.toString())
        assertEquals("500.00", coupons.binding.tvAvailable.text.toString())
        assertEquals("可用消费券", coupons.binding.tvAvailableText.text.toString())
    }

    /** 11 exchanges give 11 voucher rows and 11 card rows; on [tab], a failed load-more and then another lists the 11th. */
    private fun failedLoadMoreAsksForTheSamePageAgain(tab: Int) {
        MineScreens.start()
        // Eleven exchanges fill page 1 with 10 rows and leave exactly one row for page 2 in each
        // list.
        repeat(11) { api { onExchangeData(body("""{"consumerVoucher":"1","payPassword":"123456"}""")) } }
        val assets = open(MyAssetsActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), MyAssetsActivity::class.java).putExtra("index", tab)).get()
        val fragments = assets.supportFragmentManager.fragments
        val lists = listOf(fragments.filterIsInstance<MyAssetsCouponsFragment>().single().binding,
            fragments.filterIsInstance<MyAssetsCardFragment>().single().binding)
        // Counts the adapter's data and not the attached views, because rows that are not laid out
        // still count toward the page.
        val rows = { list: FragmentMyAssetsListBinding -> (list.rvList.adapter as BaseQuickAdapter<*, *>).data.size }
        // Both lists load on their own, so the helper starts only after each holds its full first
        // page.
        waitUntil("both pages 1") { lists.all { rows(it) == 10 } }
        // The helper gets the refresh layout of the tab under test, the endpoint path it makes
        // fail, and a counter of listed rows; both tabs pass the voucher page path.
        MineScreens.loadMoreAfterAFailure(lists[tab].refreshLayout, "v1/myAsset/consumerVoucherPage") { rows(lists[tab]) }
    }

    @Test
    fun failedLoadMoreOfVouchersAsksForTheSamePageAgain() = failedLoadMoreAsksForTheSamePageAgain(0)

    @Test
    fun failedLoadMoreOfCardsAsksForTheSamePageAgain() = failedLoadMoreAsksForTheSamePageAgain(1)
}
