/*
 * Starts MainActivity for the seed user and waits for its start-up work: the IM login, the user
 * info and the notice dialog. It then checks the notice, the version text and tab switching.
 * Finally it builds a second MainActivity from the same intent to show that a notice already shown
 * is not raised again.
 */
package com.cn.elbevik.ui.main

import android.webkit.WebView
import android.widget.TextView
import com.cn.prisator.utils.Preference
import com.cn.elbevik.R
import com.cn.elbevik.config.UserManager
import com.cn.elbevik.ui.loginSeedUser
import com.cn.elbevik.ui.waitUntil
import com.netease.yunxin.kit.corekit.im.IMKitClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** S2: the main screen after login: tabs, the start-up version check, the notice once, IM login, user data. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun mainScreenStartsUpAndSwitchesTabs() {
        // The intent from loginSeedUser targets MainActivity, so the same intent can build the
        // activity twice.
        val intent = loginSeedUser()
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // The delegate reads the preference on every access, so the wait below compares against
        // the stored uid.
        val uid by Preference("uid", "")

        // All three come from separate asynchronous calls, so the test waits until every one has
        // arrived.
        waitUntil { IMKitClient.account() == uid && UserManager.getUserInfo() != null && ShadowDialog.getLatestDialog() != null }
        assertEquals("13800000001", UserManager.getUserInfo()!!.mobile)
        val notice = ShadowDialog.getLatestDialog()
        assertEquals("系统公告", notice.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        // the notice's HTML goes to the web view as text, not as percent-encoded data
        assertEquals("<p>欢迎使用，祝您购物愉快。</p>", shadowOf(notice.findViewById<WebView>(R.id.webView)).lastLoadDataWithBaseURL.data)
        // shownNoticeId records the notice's id so that notice is skipped next time.
        assertEquals("1", UserManager.shownNoticeId)
        waitUntil { main.findViewById<TextView>(R.id.tvEdition) != null }
        assertEquals("更新版本 1.1.0", main.findViewById<TextView>(R.id.tvEdition)!!.text.toString())

        // The home page is the default tab; both switchTab and the bottom button move the pager.
        assertEquals(MainActivity.TAB_PAGE, main.binding.myViewPage.currentItem)
        main.switchTab(MainActivity.TAB_CARD)
        assertEquals(MainActivity.TAB_CARD, main.binding.myViewPage.currentItem)
        main.binding.llBtnMy.performClick()
        assertEquals(MainActivity.TAB_MINE, main.binding.myViewPage.currentItem)

        // The same notice is not shown a second time.
        notice.dismiss()
        val again = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        waitUntil { again.findViewById<TextView>(R.id.tvEdition) != null }
        // The latest dialog is still the one dismissed above, so the second activity showed no new
        // notice.
        assertSame(notice, ShadowDialog.getLatestDialog())
    }
}
