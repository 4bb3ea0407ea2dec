/*
 * Tests the message tab hosted alone in a bare activity, its top menu, the chat settings screen,
 * and the effects of IM notifications and the name sync. Conversations come from texts sent
 * through NimServer before the tab opens, and row() finds a conversation by its last text in the
 * view tree. Each menu entry is checked by the activity it starts. The settings and notification
 * steps are read back from NimServer's messages, recent list and users.
 */
package com.cn.elbevik.ui.message

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.cn.elbevik.R
import com.cn.elbevik.ui.message.activity.ChatConfSetActivity
import com.cn.elbevik.ui.message.activity.ChatFriendsTeamActivity
import com.cn.elbevik.ui.message.activity.ChatSetSingleActivity
import com.cn.elbevik.ui.message.activity.CreateGroupNameTypeActivity
import com.cn.elbevik.ui.message.activity.SearchChatActivity
import com.cn.elbevik.ui.message.view.RouterUtils
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.server.NimServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** C1, C2, C17: the message tab (as MainActivity hosts it), its top menu, and the IM observers App registers. */
class MessageTabTest : MessageTestBase() {

    /**
     * Hosts MessageFragment on its own so the tab can be tested without the main screen.
     */
    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate because AppCompat widgets need it at
            // inflation.
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
            // This container id only has to match the one the transaction below uses.
            setContentView(FrameLayout(this).apply { id = 0x7001 })
            // commitNow adds the fragment synchronously, so its view exists when setup() returns.
            supportFragmentManager.beginTransaction().add(0x7001, MessageFragment()).commitNow()
        }
    }

    private fun tab(): Host = Robolectric.buildActivity(Host::class.java).setup().get().also { settle() }

    /** The conversation row whose text holds [text], or null. */
    private fun row(view: View, text: String): LinearLayout? {
        // A match is a LinearLayout with exactly two children whose second child is a TextView
        // containing the text.
        if (view is LinearLayout && view.childCount == 2 && (view.getChildAt(1) as? TextView)?.text?.contains(text) == true) return view
        // The search goes depth-first in child order and returns the first match.
        if (view is ViewGroup) for (i in 0 until view.childCount) row(view.getChildAt(i), text)?.let { return it }
        return null
    }

    @Test
    fun c1_conversationListShowsChatsAndAvatarOpensProfile() {
        val me = seedUser()
        val ta = register("13800000002")
        befriend(me, ta)
        signIn(me)
        NimServer.sendText(ta.id, SessionTypeEnum.P2P, me.id, "晚上好")
        val host = tab()
        val row = row(host.window.decorView, "晚上好")
        assertNotNull(row)
        // Child 0 of the row is the avatar, and tapping it opens the single-chat settings for the
        // sender.
        row!!.getChildAt(0).performClick()
        val next = nextStarted()!!
        assertEquals(ChatSetSingleActivity::class.java.name, next.component!!.className)
        assertEquals(ta.id, next.getStringExtra("userIdTa"))
        // the system account is pinned
        assertTrue(NimServer.isStickTop("1988898898889889", SessionTypeEnum.P2P))
    }

    @Test
    fun c2_topMenuOpensFriendsNewGroupSearchAndSettings() {
        signIn(seedUser())
        val host = tab()
        host.v<View>("imgBtnFriends").performClick()
        assertEquals(ChatFriendsTeamActivity::class.java.name, nextStarted()!!.component!!.className)
        val expected = mapOf("tvBtnNewGroup" to CreateGroupNameTypeActivity::class.java,
            "tvBtnAddFriends" to SearchChatActivity::class.java, "tvBtnSet" to ChatConfSetActivity::class.java)
        for ((button, screen) in expected) {
            Thread.sleep(1100) // the menu button takes one click a second
            host.v<View>("imgBtnMore").performClick()
            settle()
            popupClick(button)
            // The button name is the assertion message, so a failure shows which entry opened the
            // wrong screen.
            assertEquals(button, screen.name, nextStarted()!!.component!!.className)
        }

        // the settings screen: a switch is kept, "clear" empties every chat after the confirm
        NimServer.sendText(seedUser().id, SessionTypeEnum.P2P, seedUser().id, "x")
        val set = open<ChatConfSetActivity>()
        // The sound switch starts selected.
        assertTrue(set.v<ImageView>("ivSetSoundIn").isSelected)
        set.v<View>("llTaboo").performClick()
        // A freshly opened screen reads the switch off, so the change was stored.
        assertFalse(open<ChatConfSetActivity>().v<ImageView>("ivSetSoundIn").isSelected)
        set.v<View>("llCleanUp").performClick()
        settle()
        popupClick("tvBtnConfirm")
        // After the confirm, the P2P messages are gone.
        assertTrue(NimServer.messages(seedUser().id, SessionTypeEnum.P2P).isEmpty())
    }

    @Test
    fun c17_friendDeletedNotificationRemovesConversationAndNicknameSyncs() {
        val me = seedUser()
        val ta = register("13800000003")
        befriend(me, ta)
        signIn(me)
        NimServer.sendText(ta.id, SessionTypeEnum.P2P, me.id, "在吗")
        settle()
        // The text created a recent conversation with ta.
        assertTrue(NimServer.recentList().any { it.contactId == ta.id })
        // ta deletes me: the backend, then ta's app sends the custom notification (RouterUtils) 
        call("v1/im/friend/delete", ta, mapOf("friendId" to me.id))
        // The notification must have type IM_DELETE_FRIEND and carry the deleting user's id as its
        // value.
        NimServer.sendCustomNotification(ta.id, me.id, "{\"type\":\"IM_DELETE_FRIEND\",\"value\":\"${ta.id}\"}")
        settle { NimServer.recentList().none { it.contactId == ta.id } }
        assertTrue(NimServer.recentList().none { it.contactId == ta.id })
        // a notification of another kind is ignored
        NimServer.sendText(ta.id, SessionTypeEnum.P2P, me.id, "再见")
        NimServer.sendCustomNotification(ta.id, me.id, "{\"typing\":1}")
        settle()
        // The new text brought the conversation back, and the notification of another kind did not
        // remove it.
        assertTrue(NimServer.recentList().any { it.contactId == ta.id })

        RouterUtils.setUserInfo("新名字", "")
        // The name set through RouterUtils becomes my user's name on the IM server.
        assertEquals("新名字", NimServer.users(listOf(me.id))[0].name)
    }
}
