/*
 * Opens the P2P and team chat pages and sends an image through the input bar as if it were picked
 * in PictureSelector. sendPickedImage taps the album button, checks that a PictureSelector screen
 * was started for a result, and returns one LocalMedia for a file in the app cache. The sent
 * message is then read back from NimServer. ChatKit's UI config gives the recall and avatar-click
 * listeners, which the tests call directly with a ChatMessageBean wrapped around a server message.
 * Two tests cover a chat with no profile and a team with no team info.
 */
package com.cn.elbevik.ui.message

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import com.cn.elbevik.ui.message.activity.MyChatP2PActivity
import com.cn.elbevik.ui.message.activity.MyChatTeamActivity
import com.luck.picture.lib.entity.LocalMedia
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.server.NimServer
import com.netease.yunxin.kit.chatkit.model.IMMessageInfo
import com.netease.yunxin.kit.chatkit.ui.ChatKitClient
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean
import com.netease.yunxin.kit.chatkit.ui.normal.page.fragment.ChatBaseFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File

/** C10, C11: P2P and team chat pages; an image picked through PictureSelector is sent into the IM and shown. */
class ChatTest : MessageTestBase() {

    /** Taps the input bar's album button, then answers PictureSelector's page with one picked image. */
    private fun sendPickedImage(chat: Activity) {
        // The chat view belongs to the page's ChatBaseFragment, and the first one found is used.
        val page = (chat as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
            .first { it is ChatBaseFragment } as ChatBaseFragment
        // PictureSelector takes one call in 600 ms of SystemClock, which Robolectric restarts each test
        com.luck.picture.lib.utils.DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.set(null, 0L)
        // The album button is the action bar's first child.
        page.chatView.actionBar.getChildAt(0).performClick()
        val picker = shadowOf(chat).nextStartedActivityForResult
        // Only the package of the started picker class is checked.
        assertTrue(picker.intent.component!!.className.startsWith("com.luck.picture.lib"))
        val png = File(app.cacheDir, "pick.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val media = LocalMedia().apply { realPath = png.path; path = png.path; mimeType = "image/png" }
        shadowOf(chat).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra("extra_result_media", arrayListOf(media)))
        settle()
    }

    @Test
    fun c10_p2pChatTitleAndImage() {
        val me = seedUser()
        val ta = register("13800000002")
        befriend(me, ta)
        signIn(me)
        val chat = open<MyChatP2PActivity>(bundle("chat_account_id" to ta.id))
        settle { chat.v<TextView>("top_title").text.isNotEmpty() }
        // The test waits for a non-empty title because the nickname arrives with the profile after
        // the page opens.
        assertEquals(ta.nickname, chat.v<TextView>("top_title").text.toString())
        sendPickedImage(chat)
        // The image is the last message in the P2P session with ta.
        val sent = NimServer.messages(ta.id, SessionTypeEnum.P2P).last()
        assertEquals(MsgTypeEnum.image, sent.msgType)
        // The shown bubble text holds either the image placeholder or the file name.
        assertTrue(texts(chat.window.decorView).any { it.contains("图片") || it.contains("pick.png") })
    }

    @Test
    fun c11_teamChatOwnerMayRecallOthersAndSendsImage() {
        val me = seedUser()
        val ta = register("13800000002")
        befriend(me, ta)
        val g = group(me, "车友群", ta)
        signIn(me)
        val tid = g.get("tid").asString
        // A member's text message that the owner will try to recall.
        val theirs = NimServer.sendText(ta.id, SessionTypeEnum.Team, tid, "大家好")!!
        val chat = open<MyChatTeamActivity>(bundle("chat_account_id" to tid))
        assertEquals("车友群", chat.v<TextView>("top_title").text.toString())
        // the owner's role (asked with my own id) lets ChatKit recall a member's message
        val recall = ChatKitClient.getChatUIConfig()!!.popMenuClickListener!!
        // Polls until onRecall returns false, which the test takes as the owner's role having
        // loaded; the assertion then repeats the call to pin that result.
        settle { !recall.onRecall(ChatMessageBean(IMMessageInfo(theirs, null))) }
        assertFalse(recall.onRecall(ChatMessageBean(IMMessageInfo(theirs, null))))
        sendPickedImage(chat)
        assertEquals(MsgTypeEnum.image, NimServer.messages(tid, SessionTypeEnum.Team).last().msgType)
    }

    @Test
    fun c10_p2pChatWithoutProfileUsesTheAccountId() {
        signIn(seedUser())
        val id = "20000001" // no IM card: the profile fetch brings nothing back
        val chat = open<MyChatP2PActivity>(bundle("chat_account_id" to id))
        chat.v<android.view.View>("top_right_view").performClick()
        // With no profile, the right-hand button still passes the raw account id as "userIdTa".
        assertEquals(id, nextStarted()!!.getStringExtra("userIdTa"))
        sendPickedImage(chat)
        val sent = NimServer.messages(id, SessionTypeEnum.P2P).last()
        assertEquals(MsgTypeEnum.image, sent.msgType)
        // A click on the sent message's avatar passes the same account id.
        ChatKitClient.getChatUIConfig()!!.messageItemClickListener!!.onUserIconClick(null, 0, ChatMessageBean(IMMessageInfo(sent, null)))
        assertEquals(id, nextStarted()!!.getStringExtra("userIdTa"))
    }

    @Test
    fun c11_teamChatWithoutTeamInfoIgnoresAvatarsAndStillSends() {
        val me = seedUser()
        val ta = register("13800000002")
        signIn(me)
        // a team the backend did not make has no server extension, so no group id for the member screen
        val bare = NimServer.createTeam(me.id, "临时群", null, listOf(ta.id))
        val theirs = NimServer.sendText(ta.id, SessionTypeEnum.Team, bare, "嗨")!!
        open<MyChatTeamActivity>(bundle("chat_account_id" to bare))
        assertTrue(ChatKitClient.getChatUIConfig()!!.messageItemClickListener!!
            .onUserIconClick(null, 0, ChatMessageBean(IMMessageInfo(theirs, NimServer.userOrAccount(ta.id)))))
        assertNull(nextStarted())
        // a team the look-up does not find: a picked image still goes to the team id
        val chat = open<MyChatTeamActivity>(bundle("chat_account_id" to "99999"))
        sendPickedImage(chat)
        // The image is stored under the unknown team id.
        assertEquals(MsgTypeEnum.image, NimServer.messages("99999", SessionTypeEnum.Team).last().msgType)
    }
}
