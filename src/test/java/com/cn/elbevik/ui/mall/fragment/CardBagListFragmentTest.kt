/*
 * Runs the card-bag tab of the consumption screen from certification to exchange to the bag's
 * goods. The first row's action text shows the step: certify before real-name auth, exchange after
 * it, and activate once the bag is held. Auth goes through the API and the screen is resumed to
 * reload the list. The exchange first asks for confirmation with the price and then opens a
 * pay-password popup. Finally an empty page pushed into the view model empties the list.
 */
package com.cn.elbevik.ui.mall.fragment

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cn.elbevik.R
import com.cn.elbevik.ui.mall.MallScreens
import com.cn.elbevik.ui.mall.MallScreens.api
import com.cn.elbevik.ui.mall.MallScreens.body
import com.cn.elbevik.ui.mall.MallScreens.inPopup
import com.cn.elbevik.ui.mall.MallScreens.nextStarted
import com.cn.elbevik.ui.mall.MallScreens.tap
import com.cn.elbevik.ui.mall.MallScreens.waitForToast
import com.cn.elbevik.ui.mall.MallScreens.waitUntil
import com.cn.elbevik.ui.mall.activity.MyCardGoodsActivity
import com.cn.elbevik.ui.mall.activity.MyConsumptionActivity
import com.cn.elbevik.ui.mall.bean.CardData
import com.cn.elbevik.ui.mine.activity.RealNameAuthActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** M6: the card bags to exchange (tab 0 of my consumption): certify, exchange vouchers for one, view its goods. */
@RunWith(RobolectricTestRunner::class)
class CardBagListFragmentTest {

    @Before
    fun setUp() = MallScreens.signedIn()

    private fun button(page: CardBagListFragment) =
        page.binding.rvList.getChildAt(0)?.findViewById<TextView>(R.id.act)?.text?.toString()

    /**
     * Requires the row to be bound and to have its action view; the !! fails otherwise.
     */
    private fun act(page: CardBagListFragment, row: Int) = page.binding.rvList.getChildAt(row).findViewById<View>(R.id.act)!!

    @Test
    fun certifyExchangeWithThePayPasswordThenViewTheBagsGoods() {
        val screen = Robolectric.buildActivity(MyConsumptionActivity::class.java).setup()
        // single() fails if the activity holds no such fragment or more than one.
        val page = screen.get().supportFragmentManager.fragments.filterIsInstance<CardBagListFragment>().single()
        waitUntil("card bags") { button(page) == "认 证" }
        tap(act(page, 0))
        // Before certification the action opens real-name auth and does not exchange.
        assertEquals(RealNameAuthActivity::class.java.name, nextStarted()!!.component!!.className)

        api { onAuthData(body("""{"name":"张三","idCard":"110101199001011234","mobile":"13800000001"}""")) }
        // Auth changed only the backend, so the pause and resume make the list load again.
        screen.pause().resume()
        waitUntil("certified") { button(page) == "兑 换" }
        tap(act(page, 0))
        assertEquals("确认用100.00消费券兑换吗?", inPopup<TextView>(R.id.tvContent).text.toString())
        tap(inPopup(R.id.tvBtnConfirm))
        waitUntil("pay password popup") { runCatching { inPopup<EditText>(R.id.etPwd) }.isSuccess }
        tap(inPopup(R.id.tvBtnNext))
        // Tapping next with no password only shows a toast and keeps the popup.
        assertEquals("请输入支付密码", MallScreens.lastToast())
        inPopup<EditText>(R.id.etPwd).setText("123456")
        tap(inPopup(R.id.tvBtnNext))
        waitForToast("兑换成功")
        waitUntil("bag held") { button(page) == "激 活" }

        tap(act(page, 0))
        val goods = nextStarted()!!
        assertEquals(MyCardGoodsActivity::class.java.name, goods.component!!.className)
        // The goods screen receives the held bag's id through "careBagId", the extra the goods
        // screen reads in its own test.
        assertEquals("1", goods.getStringExtra("careBagId"))

        page.mViewModel.onCardBagListData.value = MallScreens.pageWithoutRecords(CardData::class.java)
        // A first page without records leaves the adapter with no items.
        assertEquals(0, (page.binding.rvList.adapter as BaseQuickAdapter<*, *>).data.size)
    }
}
