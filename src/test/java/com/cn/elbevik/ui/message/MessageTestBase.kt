/*
 * Gives the message tests a shared harness. Before each test the BackendServer is started and
 * reset. Users are then created through the backend's own endpoints over OkHttp, made friends or
 * group members, and one is signed in by writing the session preferences and logging into IM.
 * Every backend call goes through call, which asserts a zero code, so a setup step that fails
 * stops the test right there. Screens are opened with Robolectric, and settle drives the main
 * looper because HTTP answers come back on other threads. The view helpers look views up by
 * resource name at run time. Order matters: backend runs first, and signIn comes before opening
 * any screen that needs a session.
 */
package com.cn.elbevik.ui.message

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import com.cn.elbevik.backend.BackendServer
import com.cn.elbevik.config.UserManager
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.yunxin.kit.corekit.im.IMKitClient
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The message area's tests: the backend stand-in (fresh for each test), users registered through its
 * own endpoints, the session stored as LoginActivity stores it and IM logged in as MainActivity does.
 */
@RunWith(RobolectricTestRunner::class)
abstract class MessageTestBase {
    /**
     * The Robolectric application; signIn writes preferences through it, and the popup helpers
     * resolve ids against its resources.
     */
    val app: Context = RuntimeEnvironment.getApplication()
    /**
     * One client serves every call; execute runs synchronously on the test thread, so all setup
     * has finished before any screen opens.
     */
    private val http = OkHttpClient()
    private lateinit var url: String

    /**
     * An account as login returns it; call sends the id and token as the uid and token headers.
     */
    class Who(val id: String, val token: String, val nickname: String)

    @Before
    fun backend() {
        /**
         * Waiting on AccountScreens.awaitNoCalls between start and reset keeps the reset last, so
         * each test begins from the backend's reset state.
         */
        url = BackendServer.start()
        com.cn.elbevik.ui.login.AccountScreens.awaitNoCalls()
        BackendServer.reset()
    }

    /** One backend call as [who] (null: nobody); params go in the query, [body] as JSON. Returns `data`. */
    fun call(path: String, who: Who? = null, body: Map<String, Any?>? = null, get: Boolean = false, vararg params: Pair<String, Any>): JsonObject {
        // Params are joined as key=value with &, e.g. friendId and opera 1 give
        // friendId=…&opera=1; with no params the URL gets no question mark.
        val query = params.joinToString("&") { "${it.first}=${it.second}" }
        val b = Request.Builder().url(url + path + if (query.isEmpty()) "" else "?$query")
        // With no who, no uid or token headers are sent, as for login and register.
        if (who != null) b.header("uid", who.id).header("token", who.token)
        // Every non-GET call posts JSON, and a null body becomes {}, so the request always carries
        // a body.
        if (!get) b.post(Gson().toJson(body ?: emptyMap<String, Any>()).toRequestBody("application/json".toMediaType()))
        // The call blocks until the answer arrives; body!! fails the test if there is no response
        // body.
        val answer = Gson().fromJson(http.newCall(b.build()).execute().body!!.string(), JsonObject::class.java)
        // Any nonzero code fails the test, with the whole answer as the message. Callers receive
        // the whole answer and take data from it themselves.
        assertEquals(answer.toString(), 0, answer.get("code").asInt)
        return answer
    }

    /**
     * Reads id, token and nickname from the data object of the login answer.
     */
    private fun login(mobile: String, pwd: String): Who {
        val d = call("v1/login", body = mapOf("mobile" to mobile, "password" to pwd)).getAsJsonObject("data")
        return Who(d.get("id").asString, d.get("token").asString, d.get("nickname").asString)
    }

    /**
     * Logs in the account the backend holds after reset; MineFragmentTest shows its invite code is
     * the EV0001 that register sends.
     */
    fun seedUser() = login("13800000001", "123456")

    /** Registers [mobile] through the app's register endpoint (SMS code, seed user's invite code). */
    fun register(mobile: String): Who {
        // The SMS code must be requested before register; BackendServer.lastSmsCode then reads
        // back the code issued for this number.
        call("v1/getSmsCode", get = true, params = arrayOf("mobile" to mobile, "type" to 1))
        call("v1/register", body = mapOf("mobile" to mobile, "password" to "123456", "inviteCode" to "EV0001",
            "code" to BackendServer.lastSmsCode(mobile)))
        // Register's answer is not used; a fresh login supplies the token and nickname.
        return login(mobile, "123456")
    }

    /** Stores the session as LoginActivity does and logs into IM with the token v1/im/refresh gives, as MainActivity. */
    fun signIn(who: Who) {
        // commit rather than apply, so the values are written before the screen under test reads
        // them.
        app.getSharedPreferences("prisator", Context.MODE_PRIVATE).edit()
            .putString("uid", who.id).putString("userToKen", who.token).putString("isLogin", "1").commit()
        UserManager.userId = who.id
        // The IM token is fetched with the user's own headers, and the assertion checks that IM
        // now reports this account.
        val token = call("v1/im/refresh", who).get("data").asString
        IMKitClient.loginIM(LoginInfo(who.id, token), null)
        assertEquals(who.id, IMKitClient.account())
    }

    /**
     * Friendship takes two calls: a asks, then b answers with opera 1. The tests rely on the pair
     * being friends afterwards.
     */
    fun befriend(a: Who, b: Who) {
        call("v1/im/friend/add", a, mapOf("friendId" to b.id))
        call("v1/im/friend/opera", b, params = arrayOf("friendId" to a.id, "opera" to 1))
    }

    /** Creates a group of [owner] with [members] (friends of the owner); returns {groupId, tid}. */
    fun group(owner: Who, name: String, vararg members: Who): JsonObject =
        call("v1/im/group/create", owner, mapOf("name" to name, "type" to 1, "userIds" to members.joinToString(",") { it.id }))
            .getAsJsonObject("data")

    /** Idles the main looper (HTTP answers arrive on OkHttp's threads) until [done] (or, without it, a quiet second), at most 8 s. */
    fun settle(done: (() -> Boolean)? = null) {
        // The wall-clock limit ends a wait whose condition never holds without failing; the test's
        // own assertion fails afterwards instead.
        val end = System.currentTimeMillis() + 8000
        var quiet = 0
        // Without done, the loop stops after 15 idle passes in a row, i.e. 750 ms of looper time.
        // Any pass that finds work pending resets quiet to 0.
        while (System.currentTimeMillis() < end && (done != null || quiet < 15)) {
            // Advances the paused main looper's clock by 50 ms, running the posted work and timers
            // that fall due in that span.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done != null && done()) return
            quiet = if (shadowOf(Looper.getMainLooper()).isIdle) quiet + 1 else 0
            // The real sleep gives OkHttp's threads time to post their answers to the main looper.
            Thread.sleep(20)
        }
    }

    /**
     * reified lets the intent and controller name A without a class argument. setup runs the
     * activity to resumed, then settle lets its first requests answer.
     */
    inline fun <reified A : Activity> open(extras: Bundle? = null): A {
        val intent = Intent(app, A::class.java)
        if (extras != null) intent.putExtras(extras)
        val a = Robolectric.buildActivity(A::class.java, intent).setup().get()
        settle()
        return a
    }

    /**
     * Finds a view by its resource name at run time; !! fails the test if the layout has no such
     * view.
     */
    fun <T : View> Activity.v(name: String): T = findViewById<T>(resources.getIdentifier(name, "id", packageName))!!

    /**
     * The same lookup inside a view, such as a list row or a fragment's root.
     */
    fun <T : View> View.v(name: String): T = findViewById<T>(resources.getIdentifier(name, "id", context.packageName))!!

    /** Clicks view [name] of the popup shown last (the XPopup stand-in shows in a Dialog). */
    fun popupClick(name: String) {
        // The id is looked up in the last dialog shown, and the click's follow-up work runs in
        // settle.
        ShadowDialog.getLatestDialog().findViewById<View>(app.resources.getIdentifier(name, "id", app.packageName))!!.performClick()
        settle()
    }

    /** The text of the latest toast (ToastUtils shows its own view in it). */
    fun toast(): String? {
        // Idles first, so a toast posted to the main looper is shown before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val t = ShadowToast.getLatestToast() ?: return null
        // A plain toast gives its text; a toast with its own view gives the first TextView text
        // found depth-first.
        return ShadowToast.getTextOfLatestToast() ?: texts(t.view).firstOrNull()
    }

    /**
     * Collects texts depth-first: a TextView gives its text, a group gives its children's texts in
     * order, and anything else gives nothing.
     */
    fun texts(v: View?): List<String> = when (v) {
        is android.widget.TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Clicks [view] past the app's one-click-a-second guard (setSingleClickListener). */
    fun slowClick(view: View) {
        // Sleeps past one second of real time so the guard treats this tap as a new click.
        Thread.sleep(1100)
        view.performClick()
        settle()
    }

    /**
     * The list in the latest dialog, for popups that show their choices in rvList.
     */
    fun popupList(): androidx.recyclerview.widget.RecyclerView = ShadowDialog.getLatestDialog()
        .findViewById(app.resources.getIdentifier("rvList", "id", app.packageName))!!

    /**
     * Pops the next started activity off the application's queue, so each call returns a different
     * intent, or null once the queue is empty.
     */
    fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    fun bundle(vararg p: Pair<String, Any>) = Bundle().apply {
        // Int values are put as ints and anything else as its string; e.g. sign 2 becomes an int,
        // while groupId becomes a string.
        p.forEach { (k, v) -> if (v is Int) putInt(k, v) else putString(k, v.toString()) }
    }
}

/** The item view of the row of [rv] whose data matches [pick] (the row is laid out first). */
fun <T> rowOf(rv: androidx.recyclerview.widget.RecyclerView, pick: (T) -> Boolean): View {
    // Unchecked cast: pick sees the adapter's data as T, so a wrong T fails with a
    // ClassCastException inside pick.
    @Suppress("UNCHECKED_CAST")
    val i = (rv.adapter as com.chad.library.adapter.base.BaseQuickAdapter<T, *>).data.indexOfFirst(pick)
    org.junit.Assert.assertTrue("no such row", i >= 0)
    // The list is measured and laid out at 1080 by 4000 so the row gets a view holder. A row lying
    // beyond that height would have none, and !! would fail.
    rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    rv.layout(0, 0, 1080, 4000)
    return rv.findViewHolderForAdapterPosition(i)!!.itemView
}
