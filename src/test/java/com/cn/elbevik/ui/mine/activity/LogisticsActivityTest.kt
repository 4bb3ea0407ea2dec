package com.cn.elbevik.ui.mine.activity

import android.content.Intent
import com.cn.elbevik.ui.mine.MineScreens
import com.cn.elbevik.ui.mine.MineScreens.open
import com.cn.elbevik.ui.mine.MineScreens.shipped
import com.cn.elbevik.ui.mine.MineScreens.waitForToast
import com.cn.elbevik.ui.mine.MineScreens.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** U7: the logistics page loads the order's logistics; without an order it says so. */
@RunWith(RobolectricTestRunner::class)
class LogisticsActivityTest {

    @Test
    fun shippedOrdersLogisticsAreLoaded() {
        MineScreens.start()
        val oid = shipped()
        val page = open(LogisticsActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), LogisticsActivity::class.java).putExtra("oid", oid)).get()
        assertEquals("物流信息", page.binding.bar.topTitle.text.toString())
        waitUntil("logistics") { page.mViewModel.onOrderLogisticsData.value != null }
        assertTrue(page.mViewModel.onOrderLogisticsData.value!!.data.toString().contains("顺丰速运"))

        open(LogisticsActivity::class.java)
        waitForToast("订单不存在")
    }
}
