/*
 * Drives the message screens end to end against the test backend and the IM server. It covers
 * searching people and groups and applying to join only once, paging through search results, the
 * two-step group creation with its checks, and inviting friends into an existing group. Each test
 * builds its users, friendships and groups through backend calls, signs one user in, opens a
 * screen and acts on views by name. Results are checked through toasts and screen state and also
 * through the backend or NimServer, so a pass shows the change reached the server side.
 */
package com.cn.elbevik.ui.message

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.cn.elbevik.ui.message.activity.ChatCheckFriendsListActivity
import com.cn.elbevik.ui.message.activity.CreateGroupNameTypeActivity
import com.cn.elbevik.ui.message.activity.MyChatTeamActivity
import com.cn.elbevik.ui.message.activity.SearchChatActivity
import com.cn.elbevik.ui.message.bean.ChaUserBean
import com.cn.elbevik.ui.message.bean.GroupBean
import com.cn.elbevik.ui.message.bean.GroupTypeItem
import com.cn.elbevik.ui.message.fragment.SearchGroupChatFragment
import com.cn.elbevik.ui.message.fragment.SearchSingleChatFragment
import com.netease.nimlib.server.NimServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** C6, C7: find people and groups and ask to join; C8: create a group; C9: invite friends into it. */
class SearchCreateTest : MessageTestBase() {

    /**
     * Types the keyword, taps search and waits until the adapter has rows; if none arrive within
     * settle's limit, the caller gets an empty list.
     */
    private fun search(page: View, keyword: String): RecyclerView {
        page.v<EditText>("et_search").setText(keyword)
        slowClick(page.v("tvBtnNext"))
        val rv = page.v<RecyclerView>("rv_list")
        settle { (rv.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data.isNotEmpty() }
        return rv
    }

    @Test
    fun c6_c7_findPersonAndGroupAndApplyOnce() {
        val me = seedUser()
        val ta = register("13800000002")
        val owner = register("13800000003")
        befriend(owner, ta)
        group(owner, "读书会", ta)
        signIn(me)
        val screen = open<SearchChatActivity>()
        // The people page is found among the activity's fragments by type, since the ViewPager
        // hosts both search pages.
        val people = screen.supportFragmentManager.fragments.first { it is SearchSingleChatFragment }.requireView()
        val found = search(people, "13800000002")
        // The same row is applied on twice: the first tap must give the success toast, the second
        // the repeated-application toast.
        slowClick(rowOf<ChaUserBean>(found) { it.userId == ta.id }.v("tvBtnNext"))
        settle { toast() == "申请成功" }
        assertEquals("申请成功", toast())
        slowClick(rowOf<ChaUserBean>(found) { it.userId == ta.id }.v("tvBtnNext"))
        assertEquals("申请中,请勿重复申请", toast())
        // The application reaches the other user: ta's friend list must contain my id.
        assertTrue(call("v1/im/friend/list", ta, mapOf("current" to 1, "size" to 10, "keyword" to ""))
            .toString().contains(me.id))

        // Switching the pager to index 1 brings up the group search page.
        screen.v<ViewPager>("viewPage").currentItem = 1
        val groups = screen.supportFragmentManager.fragments.first { it is SearchGroupChatFragment }.requireView()
        val list = search(groups, "读书")
        slowClick(rowOf<GroupBean>(list) { it.name == "读书会" }.v("tvBtnNext"))
        settle { toast() == "申请成功" }
        assertEquals("申请成功", toast())
        slowClick(rowOf<GroupBean>(list) { it.name == "读书会" }.v("tvBtnNext"))
        assertEquals("您已申请,等待审核", toast())
    }

    @Test
    fun c6_searchLoadsTheNextPage() {
        val me = seedUser()
        // Eleven users are created, 10 through 20, one more than the first page of ten, so a
        // second page must exist.
        for (n in 10..20) register("138000000$n") // nicknames 用户00nn
        signIn(me)
        val screen = open<SearchChatActivity>()
        val people = screen.supportFragmentManager.fragments.first { it is SearchSingleChatFragment }.requireView()
        val found = search(people, "用户").adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>
        // The first page holds ten rows; autoLoadMore then requests the next page, and the list
        // must grow past ten.
        settle { found.data.size == 10 }
        people.v<com.scwang.smart.refresh.layout.SmartRefreshLayout>("refreshLayout").autoLoadMore()
        settle { found.data.size > 10 }
        assertTrue(found.data.size > 10)
    }

    @Test
    fun c8_createGroupNeedsNameTypeAndAFriend() {
        val me = seedUser()
        val ta = register("13800000002")
        befriend(me, ta)
        signIn(me)
        val step1 = open<CreateGroupNameTypeActivity>()
        // The tap comes first with no name, then with no type; each tap must stop with its own
        // toast before the next field is filled.
        slowClick(step1.v("tvNext"))
        assertEquals("请输入群聊名称", toast())
        step1.v<EditText>("etName").setText("登山队")
        slowClick(step1.v("tvNext"))
        assertEquals("请选择群的类型", toast())
        slowClick(step1.v("llBtnType"))
        // The type picker opens as a dialog; rowOf lays out its list so the row can be clicked.
        settle { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true }
        rowOf<GroupTypeItem>(popupList()) { it.title == "兴趣群" }.performClick()
        assertEquals("兴趣群", step1.v<android.widget.TextView>("tvType").text.toString())
        slowClick(step1.v("tvNext"))
        // Step one ends by starting the friend picker with type 2 in its extras.
        val next = nextStarted()!!
        assertEquals(ChatCheckFriendsListActivity::class.java.name, next.component!!.className)
        assertEquals(2, next.getIntExtra("type", 0))

        // The started intent's extras are passed on, so step two sees what step one chose.
        val step2 = open<ChatCheckFriendsListActivity>(next.extras)
        slowClick(step2.v("tvBtnCheck"))
        // With nobody picked, the confirm tap only shows a toast.
        assertEquals("请选择您的好友进群", toast())
        val rv = step2.v<RecyclerView>("rv_list")
        settle { rv.adapter!!.itemCount > 0 && (rv.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data.isNotEmpty() }
        rowOf<ChaUserBean>(rv) { it.userId == ta.id }.performClick()
        slowClick(step2.v("tvBtnCheck"))
        // Confirming in the popup creates the group and starts the chat screen.
        popupClick("tvBtnConfirm")
        settle { shadowOf().peekNextStartedActivity() != null }
        val chat = nextStarted()!!
        assertEquals(MyChatTeamActivity::class.java.name, chat.component!!.className)
        // The chat screen's account id is the IM team id; NimServer then confirms the name and
        // that ta is a member.
        val tid = chat.getStringExtra("chat_account_id")
        assertEquals("登山队", NimServer.team(tid)!!.name)
        assertNotNull(NimServer.member(tid, ta.id))
    }

    @Test
    fun c9_inviteFriendsIntoGroup() {
        val me = seedUser()
        val ta = register("13800000002")
        val tb = register("13800000003")
        befriend(me, ta)
        befriend(me, tb)
        val g = group(me, "家人", ta)
        signIn(me)
        // sign 2 with a groupId opens the picker in invite mode for that group.
        val screen = open<ChatCheckFriendsListActivity>(bundle("sign" to 2, "groupId" to g.get("groupId").asString))
        val rv = screen.v<RecyclerView>("rv_list")
        // Waits until both friends are listed, including ta, who is already a member.
        settle { (rv.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data.size == 2 }
        rowOf<ChaUserBean>(rv) { it.userId == tb.id }.performClick()
        slowClick(screen.v("tvBtnCheck"))
        settle { toast() == "拉入成功" }
        assertEquals("拉入成功", toast())
        assertNotNull(NimServer.member(g.get("tid").asString, tb.id))
    }

    /**
     * The application's shadow; the test uses it to peek at started activities without taking them
     * off the queue.
     */
    private fun shadowOf() = org.robolectric.Shadows.shadowOf(app as android.app.Application)
}
