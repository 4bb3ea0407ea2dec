/*
 * Checks the mine tab against the test backend. MineScreens.start signs in the seed user and order
 * adds one unpaid order; then MainActivity is opened and the tab is tapped. The test waits for
 * each part the fragment loads (the profile, the five order badges and the menu) before asserting
 * on it. It then taps the invite code, the card button, an order status and the address entry,
 * checking the clipboard and the intents each one starts.
 */
package com.cn.elbevik.ui.mine

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import com.cn.elbevik.R
import com.cn.elbevik.ui.main.MainActivity
import com.cn.elbevik.ui.mine.MineScreens.find
import com.cn.elbevik.ui.mine.MineScreens.lastStarted
import com.cn.elbevik.ui.mine.MineScreens.open
import com.cn.elbevik.ui.mine.MineScreens.order
import com.cn.elbevik.ui.mine.MineScreens.tap
import com.cn.elbevik.ui.mine.MineScreens.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** U1: the mine tab shows my profile, counters and order badges, copies my invite code and opens its menus. */
@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {

    @Test
    fun profileBadgesAndMenus() {
        MineScreens.start()
        // One unpaid order, so the first badge must show 1 and the second stays hidden.
        order()
        val main = open(MainActivity::class.java).get()
        tap(main.binding.llBtnMy)
        // The fragment is only added after the tab tap, so it is waited for and found by type.
        waitUntil("mine tab") { main.supportFragmentManager.fragments.any { it is MineFragment } }
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        waitUntil("profile") { mine.binding.tvPhone.text.toString() == "手机号：13800000001" }
        assertEquals("邀请码：EV0001", mine.binding.tvInviteCode.text.toString())
        assertEquals("500.00", mine.binding.tvTotalConsumeCoupon.text.toString())
        waitUntil("badges") { mine.binding.rvOrder.childCount == 5 }
        val badge = { i: Int -> mine.binding.rvOrder.getChildAt(i).findViewById<TextView>(R.id.stvCount)!! }
        assertEquals(View.VISIBLE, badge(0).visibility)
        assertEquals("1", badge(0).text.toString())
        assertEquals(View.GONE, badge(1).visibility)

        tap(mine.binding.tvInviteCode)
        // Tapping the invite code must put it on the clipboard.
        val clip = (main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("EV0001", clip.getItemAt(0).text.toString())

        tap(mine.binding.btnXiaoFeiKa)
        // lastStarted drains the queue, so earlier starts do not leak into the next check.
        val assets = lastStarted()!!
        assertEquals("com.cn.elbevik.ui.mine.activity.MyAssetsActivity", assets.component!!.className)
        assertEquals(1, assets.getIntExtra("index", 0))
        tap(mine.binding.rvOrder.getChildAt(2))
        // The third status row must start its screen with position 2.
        assertEquals(2, lastStarted()!!.getIntExtra("position", 0))
        waitUntil("menu") { mine.binding.rvCommon.childCount == 4 }
        // The address entry is found by its text among the four menu rows, so the test does not
        // depend on the menu's order.
        val addresses = (0 until 4).map { mine.binding.rvCommon.getChildAt(it) }.single { find(it, "地址管理") != null }
        tap(addresses)
        assertEquals("com.cn.elbevik.ui.mine.activity.AddressActivity", lastStarted()!!.component!!.className)
    }
}
