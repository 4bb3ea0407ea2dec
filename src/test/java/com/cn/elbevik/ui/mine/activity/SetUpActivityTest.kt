/*
 * Exercises the settings screen and the pages it opens against the backend that
 * AccountScreens.startBackend() starts before each test: the update download, log-out, a stale
 * token, avatar upload, the nickname page, cache clearing and the about and policy pages.
 * openSignedIn signs in, builds the activity and waits for the profile's phone number, so each
 * test begins after the screen's first calls have answered. Tests that end on the login page, or
 * that trigger more calls by resuming, destroy the controller themselves so that a late response
 * cannot reach the next test.
 */
package com.cn.elbevik.ui.mine.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cn.elbevik.R
import com.cn.elbevik.api.ApiMarket
import com.cn.elbevik.config.UserManager
import com.cn.elbevik.ui.login.AccountScreens
import com.cn.elbevik.ui.login.AccountScreens.lastToast
import com.cn.elbevik.ui.login.AccountScreens.nextStarted
import com.cn.elbevik.ui.login.AccountScreens.stored
import com.cn.elbevik.ui.login.AccountScreens.tap
import com.cn.elbevik.ui.login.AccountScreens.waitForToast
import com.cn.elbevik.ui.login.AccountScreens.waitUntil
import com.cn.elbevik.ui.login.AgreementActivity
import com.cn.elbevik.ui.login.LoginActivity
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import com.cn.prisator.utils.Preference
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.URL
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SetUpActivityTest {

    @Before
    fun setUp() = AccountScreens.startBackend()

    /**
     * Returns the controller and not only the activity, so a test can pause, resume or destroy the
     * screen itself.
     */
    private fun openSignedIn(): ActivityController<SetUpActivity> {
        AccountScreens.signIn()
        val controller = Robolectric.buildActivity(SetUpActivity::class.java).setup()
        // 13800000001 is the phone that signIn's account shows, so seeing it means the profile
        // call has answered.
        waitUntil("profile") { controller.get().binding.tvPhone.text.toString() == "13800000001" }
        return controller
    }

    /**
     * The login page starts over a cleared task, which ends the settings screen and its calls still
     * running; Robolectric leaves it open, and a late 401 of it would clear the next test's session.
     */
    private fun closedByTheLoginPage(setUp: ActivityController<SetUpActivity>) = setUp.pause().stop().destroy()

    /**
     * Taps the confirm button of the most recently shown dialog; log-out and cache clearing both
     * confirm this way.
     */
    private fun confirmPopup() = tap(ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvBtnConfirm)!!)

    @Test
    fun versionCheckDownloadsAndInstallsTheApk() {
        val activity = openSignedIn().get()
        // The storage permissions are granted first, so the download starts without a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        tap(activity.binding.llBtnEdition)
        // Looks only inside the popup's container and returns null until the popup has been added,
        // which lets waitUntil poll it.
        fun <T : View> popup(id: Int) = activity.findViewById<ViewGroup>(R.id.flContainer)?.findViewById<T>(id)
        waitUntil("update popup") { popup<TextView>(R.id.tvEdition) != null }
        assertEquals("更新版本 1.1.0", popup<TextView>(R.id.tvEdition)!!.text.toString())
        val panel = activity.findViewById<View>(R.id.flContainer)!!.parent as View // a 300dp panel over the dimmed layer
        // The panel is 300dp wide and shorter than the dimmed layer behind it, so the popup does
        // not fill the screen.
        assertEquals(activity.resources.getDimensionPixelSize(R.dimen.dp_300), panel.width)
        assertTrue(panel.height < (panel.parent as View).height)
        // The install button stays hidden until the download has finished, and the last assertion
        // shows it afterwards.
        assertEquals(View.GONE, popup<View>(R.id.tvInstall)!!.visibility)
        tap(popup<View>(R.id.tvSure)!!)
        waitForToast("正在安装程序")
        // Installing starts a VIEW intent with the APK MIME type.
        val install = nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals(View.VISIBLE, popup<View>(R.id.tvInstall)!!.visibility)
    }

    @Test
    fun logOutEndsTheSessionAndOpensLogin() {
        val setUp = openSignedIn()
        val activity = setUp.get()
        // The session values are kept so that they can be written back after log-out.
        val session = stored("uid") to stored("userToKen")
        tap(activity.binding.tvBtnOut)
        confirmPopup()
        waitUntil("login page") { nextStarted()?.component?.className == LoginActivity::class.java.name }
        closedByTheLoginPage(setUp)
        assertEquals("", stored("uid"))
        assertEquals("", stored("userToKen"))
        assertEquals("", UserManager.userId)
        // Log-out shows no toast at all.
        assertTrue(AccountScreens.toasts().isEmpty())
        // the server has ended it: the old uid and token are refused
        var uid: String by Preference("uid", "")
        var token: String by Preference("userToKen", "")
        uid = session.first
        token = session.second
        // A 401 for the old uid and token shows that the backend ended the session and not only
        // the app.
        assertEquals(401, runBlocking { ApiMarket.service.onMyCenterDataData() }.code)
    }

    @Test
    fun expiredSessionSendsTheUserToLogin() {
        AccountScreens.signIn()
        var token: String by Preference("userToKen", "")
        // An unknown token makes the screen's first call fail with 401, which shows the toast and
        // starts the login page.
        token = "stale"
        val setUp = Robolectric.buildActivity(SetUpActivity::class.java).setup()
        waitForToast("登录已失效,请重新登录！")
        assertEquals(LoginActivity::class.java.name, nextStarted()!!.component!!.className)
        closedByTheLoginPage(setUp)
        assertEquals("", stored("uid"))
    }

    @Test
    fun avatarIsUploadedToOssAndSaved() {
        val activity = openSignedIn().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the picker ignores taps in its first 600 ms
        tap(activity.binding.llBtnHead)
        val picker = shadowOf(activity).nextStartedActivityForResult
        // The photo picker is started for result with the activity's CHOOSE_PHOTO request code.
        assertEquals(activity.CHOOSE_PHOTO, picker.requestCode)
        val photo = File(activity.cacheDir, "head.png").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        val picked = arrayListOf(LocalMedia().apply { path = photo.path; realPath = photo.path })
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked))
        waitForToast("修改成功")
        val avatar = runBlocking { ApiMarket.service.onMyCenterDataData() }.data.avatar
        // The assertion message is the URL itself, so a failure shows what was stored.
        assertTrue(avatar, avatar.endsWith(".png"))
        // Fetching the stored URL returns exactly the four bytes written to the file.
        assertArrayEquals(byteArrayOf(1, 2, 3, 4), URL(avatar).readBytes())
    }

    @Test
    fun nicknameIsChangedOnItsPage() {
        val setUp = openSignedIn()
        val settings = setUp.get()
        tap(settings.binding.llBtnName)
        val page = Robolectric.buildActivity(UpNicknameInfoActivity::class.java, nextStarted()).setup().get()
        // The nickname page opens already filled with the name that settings shows.
        assertEquals(settings.binding.tvName.text.toString(), page.binding.etName.text.toString())
        page.binding.etName.setText("")
        tap(page.binding.tvBtnNext)
        assertEquals("昵称不可为空", lastToast())
        // The surrounding spaces are dropped, because settings later shows "新昵称" without them.
        page.binding.etName.setText(" 新昵称 ")
        tap(page.binding.tvBtnNext)
        waitForToast("修改成功")
        assertTrue(page.isFinishing)
        // Settings reads the profile again on resume, which is how the new name reaches it.
        setUp.pause().resume()
        waitUntil("new nickname") { settings.binding.tvName.text.toString() == "新昵称" }
        setUp.pause().stop().destroy() // its resume also asked for v1/myAuth: no late answer into the next test
    }

    @Test
    fun cacheIsClearedAndAboutUsLinksThePolicy() {
        // A file of 1024 × 1024 bytes is written before the screen opens, so the size shown counts
        // it.
        val cached = File(RuntimeEnvironment.getApplication().cacheDir, "big.bin").apply { writeBytes(ByteArray(1024 * 1024)) }
        val activity = openSignedIn().get()
        // The size is shown in M with two decimals: 1048576 bytes is 1.00 M.
        assertEquals("1.00 M", activity.binding.tvCache.text.toString())
        tap(activity.binding.llBtnCache)
        confirmPopup()
        assertEquals("缓存清理成功！", lastToast())
        assertTrue(!cached.exists())
        // After clearing, the file is gone and the size reads 0.00 M.
        assertEquals("0.00 M", activity.binding.tvCache.text.toString())

        tap(activity.binding.llBtnAboutUs)
        val about = Robolectric.buildActivity(AboutUsActivity::class.java, nextStarted()).setup().get()
        assertEquals("版本号：V1.0.0", about.binding.tvVersion.text.toString())
        tap(about.binding.llBtnPolicy)
        val policy = Robolectric.buildActivity(AgreementActivity::class.java, nextStarted()).setup().get()
        assertEquals("隐私协议", policy.binding.bar.topTitle.text.toString())
        // The policy is loaded into the WebView with loadDataWithBaseURL, so the test reads that
        // data and not a URL.
        waitUntil("policy text") { shadowOf(policy.binding.webView).lastLoadDataWithBaseURL?.data?.contains("隐私政策") == true }
    }
}
