/*
 * Screen tests for the goods list by category, run signed in. The typeId extra picks category "2".
 * The titles helper reads the page adapter's data, and MallScreens.waitUntil takes a label for
 * each wait.
 */
package com.cn.elbevik.ui.home.activity

import android.content.Intent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cn.elbevik.ui.home.fragment.GoodsListFragment
import com.cn.elbevik.ui.mall.MallScreens
import com.cn.elbevik.ui.mall.MallScreens.tap
import com.cn.elbevik.ui.mall.MallScreens.waitUntil
import com.cn.elbevik.ui.mall.activity.GoodsDetailActivity
import com.cn.elbevik.ui.mall.bean.GoodsBean
import com.cn.elbevik.ui.mall.bean.GoodsDataBean
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** M1: goods by category, with keyword search. */
@RunWith(RobolectricTestRunner::class)
class GoodsListActivityTest {

    @Before
    fun setUp() = MallScreens.signedIn()

    @Suppress("UNCHECKED_CAST")
    private fun titles(page: GoodsListFragment) =
        (page.binding.rvList.adapter as BaseQuickAdapter<GoodsBean, *>).data.map { it.title }

    @Test
    fun aCategorysGoodsFilteredByKeywordOpenTheirDetail() {
        val activity = Robolectric.buildActivity(GoodsListActivity::class.java, Intent().putExtra("typeId", "2")).setup().get()
        // Three category tabs load, and currentItem 1 shows that typeId "2" selects the second
        // tab.
        waitUntil("category tabs") { activity.binding.stlTab.tabCount == 3 }
        assertEquals(1, activity.binding.vpOrder.currentItem)
        val page = activity.supportFragmentManager.fragments.filterIsInstance<GoodsListFragment>().first { it.categoryId == "2" }
        waitUntil("goods of 日用") { titles(page) == listOf("纯棉毛巾三条装") }

        activity.binding.etSearch.setText("礼盒")
        tap(activity.binding.tvBtnNext)
        // An empty list alone is not enough: RefreshState.None shows that the search load has
        // finished and is not still running.
        waitUntil("search result") { titles(page).isEmpty() && page.binding.refreshLayout.state == RefreshState.None }

        tap(activity.binding.llBtnClose)
        // After the close button is tapped, the category's one item comes back.
        waitUntil("list without keyword") { titles(page).size == 1 }
        page.binding.rvList.getChildAt(0).performClick()
        val detail = MallScreens.nextStarted()!!
        assertEquals(GoodsDetailActivity::class.java.name, detail.component!!.className)
        // The detail page receives the goods id in the "pid" extra.
        assertEquals("201", detail.getStringExtra("pid"))
    }

    @Test
    fun aRecreatedPageKeepsItsCategoryAndAFirstPageWithoutRecordsEmptiesIt() {
        val screen = Robolectric.buildActivity(GoodsListActivity::class.java, Intent().putExtra("typeId", "2")).setup()
        waitUntil("category tabs") { screen.get().binding.stlTab.tabCount == 3 }
        // recreate rebuilds the activity and its fragments, and the page at index 1 must still
        // have categoryId "2".
        screen.recreate()
        waitUntil("category tabs again") { screen.get().binding.stlTab.tabCount == 3 }
        val page = screen.get().supportFragmentManager.fragments.filterIsInstance<GoodsListFragment>().single { it.index == 1 }
        assertEquals("2", page.categoryId)
        waitUntil("goods of 日用") { titles(page) == listOf("纯棉毛巾三条装") }

        // A page with no records, set straight on the view model, must empty the list without any
        // network call.
        page.mViewModel.onProductListPageData.value = MallScreens.pageWithoutRecords(GoodsDataBean::class.java)
        assertEquals(emptyList<String>(), titles(page))
    }
}
