/*
 * Helpers shared by the login tests. startBackend quiets and resets BackendServer before each
 * test, and waitUntil pumps the main looper while HTTP answers come in on other threads. tap,
 * toasts and nextStarted read what a screen did. stored and signIn use the same Preference keys as
 * the app, so a test can sign in through the API and then open screens as a logged-in user.
 */
package com.cn.elbevik.ui.login

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.cn.elbevik.api.ApiMarket
import com.cn.elbevik.backend.BackendServer
import com.cn.prisator.ext.lastClickTime
import com.cn.prisator.http.RetrofitFactory
import com.cn.prisator.http.TypeConversion
import com.cn.prisator.utils.Preference
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit

/** What the account tests share: the backend stand-in, the main looper, toasts, taps and the session. */
object AccountScreens {

    /**
     * The order matters: reset runs only after the previous test's calls have drained, so none of
     * them lands in the freshly reset state.
     */
    fun startBackend() {
        BackendServer.start()
        awaitNoCalls()
        BackendServer.reset()
    }

    /**
     * ApiMarket outlives each test: a call the last test left running would answer into this one
     * (e.g. a 401 clearing the session just stored). Wait until its client has had none running or
     * queued for 300 ms (a screen's call goes out from Dispatchers.IO a little after it is asked for).
     */
    fun awaitNoCalls() {
        // Reads the private retrofit field that ApiMarket inherits from RetrofitFactory; null
        // means no client has been built yet, so there is nothing to wait for.
        val retrofit = RetrofitFactory::class.java.getDeclaredField("retrofit").apply { isAccessible = true }.get(ApiMarket) as Retrofit? ?: return
        val dispatcher = (retrofit.callFactory() as OkHttpClient).dispatcher
        val end = System.currentTimeMillis() + 10_000
        var quietSince = System.currentTimeMillis()
        // Stops after 300 ms with no running or queued call, or after 10 s in any case, and the
        // timeout does not fail the test. Any busy sample restarts the 300 ms window.
        while (System.currentTimeMillis() - quietSince < 300 && System.currentTimeMillis() < end) {
            if (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0) quietSince = System.currentTimeMillis()
            Thread.sleep(10)
        }
    }

    /** Runs the main looper until [done] (the HTTP answers arrive on OkHttp's threads). */
    fun waitUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            // idle() runs only tasks that are already due and leaves the clock alone, so delayed
            // work such as a countdown does not advance here.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            // On timeout this throws IllegalStateException and lists every toast shown so far,
            // which usually tells why the screen stalled.
            check(System.currentTimeMillis() < end) { "timed out waiting for $what; toasts: ${toasts()}" }
            Thread.sleep(10)
        }
    }

    /**
     * Toasts whose view has no android.R.id.message are dropped instead of failing.
     */
    fun toasts(): List<String> = shadowOf(RuntimeEnvironment.getApplication()).shownToasts
        .mapNotNull { it.view?.findViewById<TextView>(android.R.id.message)?.text?.toString() }

    fun lastToast(): String? = toasts().lastOrNull()

    fun waitForToast(text: String) = waitUntil("toast $text") { lastToast() == text }

    /** A tap once the screens' click throttle (1 s) has passed. */
    fun tap(view: View) {
        // Clearing lastClickTime makes the throttle treat the previous click as long past, so
        // back-to-back taps in a test all go through. The idle afterwards runs what the click
        // posted.
        view.lastClickTime = 0L
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Robolectric removes the intent from its queue, so each call returns the next started
     * activity and a second call does not see the same one.
     */
    fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    fun stored(key: String): String {
        // Read through the app's Preference delegate; a key that is not set yields "".
        val value: String by Preference(key, "")
        return value
    }

    /** Logs in through the API and keeps uid and token as LoginActivity does. */
    fun signIn(mobile: String = "13800000001", password: String = "123456") {
        val answer = runBlocking {
            ApiMarket.service.onLoginData(TypeConversion.httpRequestBody("""{"mobile":"$mobile","password":"$password"}"""))
        }
        var uid: String by Preference("uid", "")
        var token: String by Preference("userToKen", "")
        // Assigning the delegated vars writes the preferences, so later API calls and screens see
        // a signed-in user.
        uid = answer.data.id
        token = answer.data.token
    }
}
