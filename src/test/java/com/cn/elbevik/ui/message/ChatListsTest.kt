/*
 * Tests the friends list, the groups list and a group's join requests against the backend and
 * NimServer, which the tests query directly. Each test seeds the signed-in user and registers
 * others. It builds friendships, requests and groups through call() before signIn, then opens
 * ChatFriendsTeamActivity and reads a tab's RecyclerView. settle is given the condition each step
 * waits for. Every change is checked on both sides: the row in the adapter and the relation
 * NimServer holds.
 */
package com.cn.elbevik.ui.message

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.cn.elbevik.ui.mall.MallScreens
import com.cn.elbevik.ui.message.activity.ChatFriendsTeamActivity
import com.cn.elbevik.ui.message.activity.GroupApplyListActivity
import com.cn.elbevik.ui.message.activity.MyChatTeamActivity
import com.cn.elbevik.ui.message.bean.ChaUserBean
import com.cn.elbevik.ui.message.bean.ChatSearchListData
import com.cn.elbevik.ui.message.bean.GroupBean
import com.cn.elbevik.ui.message.bean.GroupData
import com.cn.elbevik.ui.message.bean.GroupUserInfoBean
import com.cn.elbevik.ui.message.fragment.ChatListFriendsFragment
import com.cn.elbevik.ui.message.fragment.ChatListTeamFragment
import com.netease.nimlib.server.NimServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** C3, C4, C5: the friends and groups lists (ChatFriendsTeamActivity's two tabs) and a group's join requests. */
class ChatListsTest : MessageTestBase() {

    /**
     * Takes the first fragment of type F, so each tab's list is reached by its fragment class, and
     * requireView needs that fragment's view to exist already.
     */
    private inline fun <reified F : Fragment> ChatFriendsTeamActivity.list(): RecyclerView =
        supportFragmentManager.fragments.first { it is F }.requireView().v("rv_list")

    /** A finger held on [row] past the long-press timeout, then lifted. */
    private fun longPress(row: View) {
        // The down and up events share this down time because they belong to one gesture.
        val t = SystemClock.uptimeMillis()
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        // Advancing the main looper past the long-press timeout, with a 200 ms margin, lets the
        // view's pending long press run before the finger lifts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200L))
        row.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5f, 5f, 0))
        settle()
    }

    @Test
    fun c3_friendRequestAcceptedFriendDeletedStrangerNotOpened() {
        val me = seedUser()
        val asker = register("13800000002")
        val old = register("13800000003")
        val asked = register("13800000004")
        befriend(me, old)
        call("v1/im/friend/add", asker, mapOf("friendId" to me.id))
        call("v1/im/friend/add", me, mapOf("friendId" to asked.id))
        signIn(me)
        val screen = open<ChatFriendsTeamActivity>()
        val rv = screen.list<ChatListFriendsFragment>()
        // The three rows are the existing friend, the asker's incoming request, and my own pending
        // request to the asked user.
        settle { rv.adapter!!.itemCount == 3 }
        assertEquals(3, rv.adapter!!.itemCount)

        rowOf<ChaUserBean>(rv) { it.userId == asker.id }.v<View>("tvBtnYes").performClick()
        // Accepting sets the row's friendStatus to "1" and adds the friendship on the IM server.
        settle { (rv.adapter as ChatListFriendsFragment.ListAdapter).data.first { it.userId == asker.id }.friendStatus == "1" }
        assertTrue(NimServer.isFriend(asker.id))
        assertEquals("1", (rv.adapter as ChatListFriendsFragment.ListAdapter).data.first { it.userId == asker.id }.friendStatus)

        // a request still pending is no chat yet
        rowOf<ChaUserBean>(rv) { it.userId == asked.id }.performClick()
        // The pending outgoing request shows this toast and opens no chat.
        assertEquals("你们暂时还不是好友", toast())

        // the long press asks to delete, and does not open the chat as a tap would
        longPress(rowOf<ChaUserBean>(rv) { it.userId == old.id })
        // A long press starts no screen, so nextStarted() is null.
        assertNull(nextStarted())
        popupClick("tvBtnConfirm")
        // Confirming deletes the friend, which removes both the row and the IM friendship.
        settle { rv.adapter!!.itemCount == 2 }
        assertEquals(2, rv.adapter!!.itemCount)
        assertTrue(!NimServer.isFriend(old.id))
    }

    @Test
    fun c4_c5_groupListOpensChatAndJoinRequestIsApproved() {
        val me = seedUser()
        val ta = register("13800000002")
        val x = register("13800000003")
        val y = register("13800000004")
        befriend(me, ta)
        val g = group(me, "周末群", ta)
        // x and y both apply with the group's backend groupId, which gives the owner two requests.
        call("v1/im/group/apply", x, params = arrayOf("groupId" to g.get("groupId").asString))
        call("v1/im/group/apply", y, params = arrayOf("groupId" to g.get("groupId").asString))
        signIn(me)
        val screen = open<ChatFriendsTeamActivity>()
        // Page 1 of the ViewPager holds the groups list.
        screen.v<androidx.viewpager.widget.ViewPager>("vpOrder").currentItem = 1
        val rv = screen.list<ChatListTeamFragment>()
        settle { (rv.adapter as ChatListTeamFragment.ListAdapter).data.isNotEmpty() }
        val row = rowOf<GroupBean>(rv) { it.name == "周末群" }
        row.performClick()
        val chat = nextStarted()!!
        assertEquals(MyChatTeamActivity::class.java.name, chat.component!!.className)
        // The chat opens on the IM team id (tid), not on the backend's groupId.
        assertEquals(g.get("tid").asString, chat.getStringExtra("chat_account_id"))
        // The row's tvBtnSub button opens the join requests rather than the chat.
        row.v<View>("tvBtnSub").performClick()
        val applies = nextStarted()!!
        assertEquals(GroupApplyListActivity::class.java.name, applies.component!!.className)

        // The apply list is built from the extras the row passed.
        val list = open<GroupApplyListActivity>(applies.extras).v<RecyclerView>("rv_list")
        val rows = (list.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>)
        settle { rows.data.size == 2 }
        // both are approved before the first answer comes back: each answer removes its own row
        rowOf<GroupUserInfoBean>(list) { it.userId == x.id }.v<View>("tvBtnYes").performClick()
        rowOf<GroupUserInfoBean>(list) { it.userId == y.id }.v<View>("tvBtnYes").performClick()
        // Waits for all three: the toast, y's membership and both rows removed.
        settle { toast() == "同意成功" && NimServer.member(g.get("tid").asString, y.id) != null && rows.data.isEmpty() }
        assertEquals("同意成功", toast())
        assertEquals(0, rows.data.size)
        assertNotNull(NimServer.member(g.get("tid").asString, x.id))
        assertNotNull(NimServer.member(g.get("tid").asString, y.id))
    }

    @Test
    fun c3_c4_firstPageWithNullRecordsEmptiesTheLists() {
        val me = seedUser()
        val ta = register("13800000002")
        befriend(me, ta)
        group(me, "周末群", ta)
        signIn(me)
        val screen = open<ChatFriendsTeamActivity>()
        screen.v<androidx.viewpager.widget.ViewPager>("vpOrder").currentItem = 1
        val friends = screen.supportFragmentManager.fragments.first { it is ChatListFriendsFragment } as ChatListFriendsFragment
        val teams = screen.supportFragmentManager.fragments.first { it is ChatListTeamFragment } as ChatListTeamFragment
        val groups = screen.list<ChatListTeamFragment>().adapter as ChatListTeamFragment.ListAdapter
        // Both lists must load first so that the pushed pages are the last ones they receive.
        settle { friends.mAdapter.data.isNotEmpty() && groups.data.isNotEmpty() }
        // the server answers page 1 without its records
        friends.mViewModel.onImFriendListData.value = MallScreens.pageWithoutRecords(ChatSearchListData::class.java)
        teams.mViewModel.onImGroupListData.value = MallScreens.pageWithoutRecords(GroupData::class.java)
        assertTrue(friends.mAdapter.data.isEmpty())
        // Null records on page 1 empty both lists rather than keeping the old rows.
        assertTrue(groups.data.isEmpty())
    }
}
