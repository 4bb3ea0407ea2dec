/*
 * Checks app start-up and the launcher's routing. launch builds the launcher activity, waits until
 * it starts something and returns that activity's class name. The test first checks what App set
 * up at start, then launches while logged out and again after setting the isLogin preference.
 */
package com.cn.elbevik.ui

import com.cn.prisator.utils.Preference
import com.cn.elbevik.app.App
import com.cn.elbevik.ui.login.LoginActivity
import com.cn.elbevik.ui.main.MainActivity
import com.cn.elbevik.ui.message.activity.MyChatP2PActivity
import com.cn.elbevik.ui.message.activity.MyChatTeamActivity
import com.netease.yunxin.kit.corekit.route.XKitRouter
import com.netease.yunxin.kit.corekit.im.IMKitClient
import com.veltaro.sdk.VeltaRoSDKManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** S1: App starts whole; the launcher leads to the login page, or to the main screen once logged in. */
@RunWith(RobolectricTestRunner::class)
class LaunchActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun launch(): String {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(LaunchActivity::class.java.name, intent.component!!.className)
        val splash = Robolectric.buildActivity(LaunchActivity::class.java, intent).setup().get()
        var next: android.content.Intent? = null
        // waitUntil pumps the main looper until an intent is queued. nextStartedActivity removes
        // that intent from the queue, so the second launch sees only its own.
        waitUntil { next = shadowOf(app).nextStartedActivity; next != null }
        // The launcher must finish itself after handing off to the next activity.
        assertTrue(splash.isFinishing)
        return next!!.component!!.className
    }

    @Test
    fun appStartsAndTheLauncherLeadsToLoginOrMain() {
        assertTrue(app is App)
        assertNotNull(IMKitClient.getOptions())
        assertTrue(IMKitClient.isNotificationOn())
        assertTrue(VeltaRoSDKManager.sharedAds().channels.isNotEmpty())
        assertEquals(MyChatP2PActivity::class.java, XKitRouter.getRouter("imkit://chat/p2pChat.page"))
        assertEquals(MyChatTeamActivity::class.java, XKitRouter.getRouter("imkit://chat/teamChat.page"))

        assertEquals(LoginActivity::class.java.name, launch())

        var isLogin by Preference("isLogin", "")
        // After this write, the launch is expected to open MainActivity instead of LoginActivity.
        isLogin = "1"
        assertEquals(MainActivity::class.java.name, launch())
    }
}
