/*
 * Tests the settings screens for a friend, a group member and a group against the test backend and
 * NimServer. Each test sets up accounts, friendships and a group through backend calls, signs in
 * the acting user and opens the screen with its extras. Tests that switch users call signIn again
 * before opening the next screen. After each action the server side is checked through NimServer:
 * sticky-top, friendship, membership, mute, the team name and whether the team still exists.
 */
package com.cn.elbevik.ui.message

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cn.elbevik.ui.message.activity.ChatGroupNameActivity
import com.cn.elbevik.ui.message.activity.ChatSetSingleActivity
import com.cn.elbevik.ui.message.activity.ChatSetTeamActivity
import com.cn.elbevik.ui.message.activity.ChatTeamListActivity
import com.cn.elbevik.ui.message.bean.GroupUserInfoBean
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.server.NimServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** C12-C16: a friend's profile, a member's management, group settings, the member list, rename. */
class SettingsTest : MessageTestBase() {

    @Test
    fun c12_profileStickTopAndDeleteFriend() {
        val me = seedUser()
        val ta = register("13800000002")
        befriend(me, ta)
        signIn(me)
        // userIdTa alone opens the friend profile; the name fills in once the screen's request
        // answers.
        val page = open<ChatSetSingleActivity>(bundle("userIdTa" to ta.id))
        settle { page.v<TextView>("tvName").text.isNotEmpty() }
        assertEquals(ta.nickname, page.v<TextView>("tvName").text.toString())
        // The toggle's effect is checked on NimServer rather than on the screen.
        slowClick(page.v("ivSetTaboo"))
        assertTrue(NimServer.isStickTop(ta.id, SessionTypeEnum.P2P))
        slowClick(page.v("tvBtnFriend"))
        // Deleting needs the popup's confirm, after which the page closes itself.
        popupClick("tvBtnConfirm")
        settle { page.isFinishing }
        assertFalse(NimServer.isFriend(ta.id))
    }

    @Test
    fun c13_ownerMakesAdminAndAdminKicksMember() {
        val me = seedUser()
        val ta = register("13800000002")
        val tb = register("13800000003")
        befriend(me, ta)
        befriend(me, tb)
        val g = group(me, "球队", ta, tb)
        val gid = g.get("groupId").asString
        val tid = g.get("tid").asString
        signIn(me)
        // With gid, the same screen shows ta as a group member, and the admin row only appears for
        // the owner.
        val owner = open<ChatSetSingleActivity>(bundle("gid" to gid, "userIdTa" to ta.id))
        settle { owner.v<View>("llAdmin").visibility == View.VISIBLE }
        slowClick(owner.v("llAdmin"))
        popupClick("tvBtnConfirm")
        // The admin flag shows once the confirm's request has answered.
        settle { owner.v<ImageView>("ivSetAdmin").isSelected }
        assertTrue(owner.v<ImageView>("ivSetAdmin").isSelected)

        signIn(ta) // now an admin: may remove members, not appoint admins
        // The same screen is opened by the new admin for tb: removal is offered, while admin
        // appointment stays hidden.
        val admin = open<ChatSetSingleActivity>(bundle("gid" to gid, "userIdTa" to tb.id))
        settle { admin.v<View>("tvBtnGroupDel").visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, admin.v<View>("tvBtnGroupDel").visibility)
        assertEquals(View.GONE, admin.v<View>("llAdmin").visibility)
        slowClick(admin.v("tvBtnGroupDel"))
        popupClick("tvBtnConfirm")
        settle { toast() == "移除成功" }
        assertNull(NimServer.member(tid, tb.id))
    }

    @Test
    fun c14_groupSettingsMuteAllNoticeAndDismiss() {
        val me = seedUser()
        val ta = register("13800000002")
        befriend(me, ta)
        val g = group(me, "邻居", ta)
        val gid = g.get("groupId").asString
        val tid = g.get("tid").asString
        // The notice is set through the backend before anyone signs in, so the screens read it
        // when they open.
        call("v1/im/group/update", me, mapOf("groupId" to gid, "notice" to "周六聚餐"))

        signIn(ta) // a member reads the notice in a popup
        val member = open<ChatSetTeamActivity>(bundle("groupId" to gid))
        settle { member.v<TextView>("tvNoticeContent").text.isNotEmpty() }
        slowClick(member.v("llBtnUpGroupContent"))
        // The notice popup's text view is looked up by name in the latest dialog.
        assertEquals("周六聚餐", ShadowDialog.getLatestDialog().findViewById<TextView>(member.resources.getIdentifier("tvContent", "id", member.packageName))!!.text.toString())

        signIn(me)
        val owner = open<ChatSetTeamActivity>(bundle("groupId" to gid))
        // The owner's screen counts as ready once the bottom button shows the dismiss label, which
        // only the owner sees.
        settle { owner.v<TextView>("tvBtnNext").text.toString() == "解散群聊" }
        assertEquals("邻居", owner.v<TextView>("tvTitle").text.toString())
        // For the owner, this toggle mutes the whole team.
        slowClick(owner.v("ivSetTaboo"))
        assertTrue(NimServer.team(tid)!!.isAllMute)
        slowClick(owner.v("tvBtnNext"))
        popupClick("tvBtnConfirm")
        settle { owner.isFinishing }
        assertTrue(owner.isFinishing)
        // Dismissing closes the screen and deletes the team on the IM server.
        assertNull(NimServer.team(tid))
    }

    @Test
    fun c15_removeMembersFromList() {
        val me = seedUser()
        val ta = register("13800000002")
        befriend(me, ta)
        val g = group(me, "同学", ta)
        signIn(me)
        // sign 1 and role 2 open the member list in removal mode for this group.
        val page = open<ChatTeamListActivity>(bundle("groupId" to g.get("groupId").asString, "sign" to 1, "role" to 2))
        // Tapping remove with nothing picked must only warn.
        slowClick(page.v("tvBtnCheck"))
        assertEquals("请选择您要移除群到好友...", toast())
        val rv = page.v<RecyclerView>("rv_list")
        settle { (rv.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data.size == 2 }
        // the owner's row has no checkbox and cannot be picked
        rowOf<GroupUserInfoBean>(rv) { it.userId == me.id }.performClick()
        // The button label carries the picked count, so zero shows the tap picked nothing.
        assertEquals("移除(0)", page.v<TextView>("tvBtnCheck").text.toString())
        rowOf<GroupUserInfoBean>(rv) { it.userId == ta.id }.performClick()
        slowClick(page.v("tvBtnCheck"))
        settle { toast() == "移除成功" }
        // The removal must reach the IM team, not just the list.
        assertNull(NimServer.member(g.get("tid").asString, ta.id))
    }

    @Test
    fun c16_renameGroupNeedsAName() {
        val me = seedUser()
        val ta = register("13800000002")
        befriend(me, ta)
        val g = group(me, "旧名", ta)
        signIn(me)
        // sign 1 opens rename mode with the current name passed in content.
        val page = open<ChatGroupNameActivity>(bundle("sign" to 1, "groupId" to g.get("groupId").asString, "content" to "旧名"))
        // The field is cleared first so the empty-name check is reached.
        page.v<EditText>("etName").setText("")
        slowClick(page.v("tvBtnNext"))
        assertEquals("请输入群名称", toast())
        page.v<EditText>("etName").setText("新名")
        slowClick(page.v("tvBtnNext"))
        settle { toast() == "修改成功！" }
        // The new name is checked on the IM team, not just on screen.
        assertEquals("新名", NimServer.team(g.get("tid").asString)!!.name)
    }
}
