/*
 * Drives the home tab inside a bare AppCompatActivity against BackendServer, waits until the
 * categories, goods and both banners are filled, and checks their counts. It then taps the first
 * category and checks the intent that tap started. The fragment is added with commitNow, so its
 * binding exists before the wait loop reads it.
 */
package com.cn.elbevik.ui.home.fragment

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.cn.elbevik.R
import com.cn.elbevik.backend.BackendServer
import com.cn.elbevik.ui.home.activity.GoodsListActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** S3: the home tab shows banners, categories and goods; a category opens its goods list. */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {

    /**
     * Item count of a list, or 0 while no adapter is set, so the wait loop can poll before the
     * fragment attaches its adapters.
     */
    private fun count(rv: RecyclerView) = rv.adapter?.itemCount ?: 0

    @Test
    fun homePageShowsItsDataAndACategoryOpensItsGoods() {
        BackendServer.start()
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup() creates the activity, because a theme only applies to
        // views inflated after it is set.
        controller.get().setTheme(R.style.AppTheme)
        val host = controller.setup().get()
        val home = HomeFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()

        // Answers arrive from OkHttp threads: run the main looper until the page is filled, at most 10 s.
        val end = System.currentTimeMillis() + 10000
        while (count(home.binding.rvType) == 0 || count(home.binding.rvList) == 0 || home.binding.banner.adapter == null || home.binding.banner2.adapter == null) {
            check(System.currentTimeMillis() < end) { "the home page did not load" }
            // idleFor moves the paused main looper's clock 50 ms and runs whatever falls due; the
            // sleep gives the OkHttp threads time to post their answers.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertEquals(2, home.binding.banner.realCount)
        assertEquals(1, home.binding.banner2.realCount)
        assertEquals(3, count(home.binding.rvType))
        assertEquals(4, count(home.binding.rvList))

        // Without a measure and layout pass the RecyclerView has no child views, and
        // findViewHolderForAdapterPosition would return null.
        home.binding.rvType.measure(0, 0)
        home.binding.rvType.layout(0, 0, 1080, 400)
        home.binding.rvType.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val goods = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(GoodsListActivity::class.java.name, goods.component!!.className)
        assertEquals("1", goods.getStringExtra("typeId"))
    }
}
