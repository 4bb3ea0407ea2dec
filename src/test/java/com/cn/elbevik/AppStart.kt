/*
 * Drives the app one screen at a time. Each pass builds the activity named by the current intent,
 * lets the main looper settle, and prints the visible text of its window and of any new dialogs.
 * On the first screen that has the login fields it logs in once, then it follows the next activity
 * the app started. The loop stops when nothing was started or after six screens.
 */
package com.cn.elbevik

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import com.cn.elbevik.backend.BackendServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/**
 * Starts the app: App (from the manifest) and its launcher activity under Robolectric, against the
 * backend stand-in, then follows each screen the app opens and prints what it shows. With
 * -Dapp.login=phone:password it types them into the login page and logs in; with -Delbevik.api.url it
 * uses the backend at that URL instead of starting one.
 *   mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false [-Dapp.login=13800000001:123456]
 * (not a test: Surefire's default names leave it out of `mvn test`).
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Dialogs already printed. add returns false for these, so a dialog still showing on a later
     * screen is not printed again.
     */
    private val shown = mutableSetOf<android.app.Dialog>()

    @Test
    fun run() {
        println("Backend: " + (System.getProperty(BackendServer.URL_PROPERTY) ?: BackendServer.start()))
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        // Split on ':' into phone and password. It is set to null after the one login, so later
        // screens are only printed.
        var login = System.getProperty("app.login")?.split(":")
        var screens = 0
        // screens++ < 6 passes for values 0 through 5, so at most six screens are opened.
        while (intent != null && screens++ < 6) {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<Activity>
            val screen: ActivityController<Activity> = Robolectric.buildActivity(cls, intent).setup()
            settle()
            println("== ${cls.simpleName}")
            print(screen.get().window.decorView, "  ")
            ShadowDialog.getShownDialogs().filter { it.isShowing && shown.add(it) }.forEach {
                println("  -- popup")
                print(it.window!!.decorView, "  ")
            }
            val phone = find<EditText>(screen.get(), "etPhone")
            if (login != null && phone != null) {
                phone.setText(login[0])
                find<EditText>(screen.get(), "etLoginPwd")?.setText(login[1])
                find<CompoundButton>(screen.get(), "cbUserAgreement")?.isChecked = true
                find<View>(screen.get(), "btnLogin")?.performClick()
                login = null
                settle()
            }
            // Takes the next activity the app started, or null, which ends the loop.
            intent = shadowOf(app).nextStartedActivity
        }
    }

    /** Runs the main looper until it has had nothing to do for 2 s (network answers arrive on OkHttp threads), at most 10 s. */
    private fun settle() {
        val end = System.currentTimeMillis() + 10000
        var idleSince = System.currentTimeMillis()
        // Example: if the looper stays busy until 3 s in, the loop runs until 5 s; a looper that
        // never goes idle stops at 10 s. idleFor advances the looper clock, and sleep gives real
        // threads time to post their answers.
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - idleSince < 2000) {
            val looper = shadowOf(Looper.getMainLooper())
            if (!looper.isIdle) idleSince = System.currentTimeMillis()
            looper.idleFor(java.time.Duration.ofMillis(100))
            Thread.sleep(30)
        }
    }

    private fun <T : View> find(activity: Activity, name: String): T? {
        val id = app.resources.getIdentifier(name, "id", app.packageName)
        // getIdentifier returns 0 for an unknown name, which is treated here as the view being
        // absent.
        return if (id == 0) null else activity.findViewById(id)
    }

    private fun print(view: View, indent: String) {
        if (!view.isShown) return
        if (view is TextView) {
            // Empty text falls back to the hint in parentheses. Clickable views are shown in
            // brackets, and each nesting level adds one space of indent.
            val text = view.text?.toString().orEmpty().ifEmpty { view.hint?.let { "($it)" } ?: "" }
            if (text.isNotBlank()) println(indent + (if (view.isClickable) "[$text]" else text))
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), "$indent ")
    }
}
