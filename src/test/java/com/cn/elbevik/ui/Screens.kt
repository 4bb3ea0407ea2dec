/*
 * Shared helpers for screen tests: waitUntil pumps the main looper, next builds the activity the
 * app just started, and loginSeedUser fills in the login page with the seed account and submits
 * it.
 */
package com.cn.elbevik.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.cn.elbevik.backend.BackendServer
import com.cn.elbevik.ui.login.LoginActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper (answers arrive from OkHttp threads) until [done], for at most 10 s. */
fun waitUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10000
    while (!done()) {
        // Throws IllegalStateException after 10 s. Each pass advances the looper clock by 50 ms
        // and sleeps 20 ms of real time.
        check(System.currentTimeMillis() < end) { "the screen did not change in time" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(20)
    }
}

/** The next activity the app started, created and resumed. */
fun <T : Activity> next(cls: Class<T>): T {
    val intent: Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    // Fails, naming both classes, if the started activity is not cls.
    check(intent.component?.className == cls.name) { "started ${intent.component?.className}, not ${cls.name}" }
    return Robolectric.buildActivity(cls, intent).setup().get()
}

/** Logs the backend's seed user in on the login page, as a user does; returns what the login page opened. */
fun loginSeedUser(): Intent {
    BackendServer.start()
    com.cn.elbevik.ui.login.AccountScreens.awaitNoCalls()
    // reset runs only after AccountScreens.awaitNoCalls has returned, and both run before the
    // login page is built.
    BackendServer.reset()
    val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    login.binding.etPhone.setText("13800000001")
    login.binding.etLoginPwd.setText("123456")
    login.binding.cbUserAgreement.isChecked = true
    login.binding.btnLogin.performClick()
    val app = shadowOf(RuntimeEnvironment.getApplication())
    var started: Intent? = null
    // What the login page opened is taken from the queue of started activities, polled until it is
    // not empty.
    waitUntil { started = app.nextStartedActivity; started != null }
    return started!!
}
