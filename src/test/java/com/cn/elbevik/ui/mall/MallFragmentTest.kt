/*
 * Walks the mall tab's check-in. Five reward-video taps each mark a slot done once the reward is
 * reported, and then the claim flips the button to done. One more tap only shows a toast saying
 * today's check-in is complete. The rules link opens a popup, and its HTML is checked.
 */
package com.cn.elbevik.ui.mall

import android.webkit.WebView
import android.widget.TextView
import com.cn.elbevik.R
import com.cn.elbevik.ui.main.MainActivity
import com.cn.elbevik.ui.mall.MallScreens.inPopup
import com.cn.elbevik.ui.mall.MallScreens.lastToast
import com.cn.elbevik.ui.mall.MallScreens.tap
import com.cn.elbevik.ui.mall.MallScreens.waitForToast
import com.cn.elbevik.ui.mall.MallScreens.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** M4: the mall tab's daily check-in: reward videos reported to v1/ad/callback, then the claim; the rules popup. */
@RunWith(RobolectricTestRunner::class)
class MallFragmentTest {

    @Before
    fun setUp() = MallScreens.signedIn()

    /**
     * Text of the count view in slot k, counted from 0, or null while that row is not laid out.
     */
    private fun slot(page: MallFragment, k: Int) =
        page.binding.rvAdv.getChildAt(k)?.findViewById<TextView>(R.id.tvCnt)?.text?.toString()

    @Test
    fun fiveRewardVideosThenTheClaim() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.switchTab(MainActivity.TAB_MALL)
        // The fragment is added after switchTab, so the test waits until the manager holds it
        // before taking the single one.
        waitUntil("mall tab") { main.supportFragmentManager.fragments.any { it is MallFragment } }
        val page = main.supportFragmentManager.fragments.filterIsInstance<MallFragment>().single()
        waitUntil("clock detail") { page.binding.tvDesc.text.toString() == "每天5个视频领赚消费卡，继续看领更多" }
        assertEquals("立即打卡", page.binding.tvPstatus.text.toString())

        for (k in 1..5) {
            tap(page.binding.tvPstatus) // the reward video plays through the ad SDK; its close reports the reward
            // Slot k-1 belongs to video k.
            waitUntil("video $k rewarded") { slot(page, k - 1) == "已完成" }
        }
        waitUntil("all watched") { page.binding.tvPstatus.text.toString() == "立即领取" }
        tap(page.binding.tvPstatus)
        waitUntil("claimed") { page.binding.tvPstatus.text.toString() == "已完成" }
        // The claim toast starts with the success text and then varies, so only the start is
        // checked.
        assertEquals(true, lastToast()!!.startsWith("打卡成功"))
        tap(page.binding.tvPstatus)
        assertEquals("当前您已完成今日打卡任务", lastToast())

        tap(page.binding.tvBtnGuiZe)
        // runCatching turns inPopup's failure while no popup is showing into false.
        waitUntil("rules popup") { runCatching { inPopup<TextView>(R.id.tvTitle).text.toString() == "打卡规则" }.getOrDefault(false) }
        assertEquals(true, shadowOf(inPopup<WebView>(R.id.webView)).lastLoadDataWithBaseURL.data.startsWith("<p>每天观看 5 个视频"))
    }
}
