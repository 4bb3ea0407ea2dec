/*
 * Holds bag 2 through API auth and exchange, opens the consumption screen on tab 1, and checks the
 * single row's name, output value and period. Then it pushes an empty first page into the view
 * model and checks that the list empties.
 */
package com.cn.elbevik.ui.mall.fragment

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cn.elbevik.R
import com.cn.elbevik.ui.mall.MallScreens
import com.cn.elbevik.ui.mall.MallScreens.api
import com.cn.elbevik.ui.mall.MallScreens.body
import com.cn.elbevik.ui.mall.MallScreens.waitUntil
import com.cn.elbevik.ui.mall.bean.CardData
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** M7: my card bags (tab 1 of my consumption). */
@RunWith(RobolectricTestRunner::class)
class CardBagListMyFragmentTest {

    @Before
    fun setUp() = MallScreens.signedIn()

    @Test
    fun theBagsIHoldWithTheirOutput() {
        api { onAuthData(body("""{"name":"张三","idCard":"110101199001011234","mobile":"13800000001"}""")) }
        api { onCardBagConvertData(body("""{"cardBagId":"2","num":1,"payPassword":"123456"}""")) }
        val activity = MallScreens.myConsumption()
        // The test switches to tab 1 before looking up the held-bag fragment and reading its list.
        activity.binding.vpOrder.currentItem = 1
        val page = activity.supportFragmentManager.fragments.filterIsInstance<CardBagListMyFragment>().single()
        // The list loads asynchronously, so the test waits for the one held bag's row.
        waitUntil("my bags") { page.binding.rvList.childCount == 1 }
        val row = page.binding.rvList.getChildAt(0)
        assertEquals("白银卡包", row.findViewById<TextView>(R.id.name)!!.text.toString())
        assertEquals("800.00", row.findViewById<TextView>(R.id.outputValue)!!.text.toString())
        // The period of a freshly held bag reads 0.
        assertEquals("0", row.findViewById<TextView>(R.id.outputPeriodMo)!!.text.toString())

        // The page is pushed after the first load has finished, so it is the last page the list
        // receives.
        page.mViewModel.onMyCardBagListData.value = MallScreens.pageWithoutRecords(CardData::class.java)
        assertEquals(0, (page.binding.rvList.adapter as BaseQuickAdapter<*, *>).data.size)
    }
}
