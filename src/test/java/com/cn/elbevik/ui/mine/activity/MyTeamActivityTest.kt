/*
 * Registers new accounts with the signed-in user's invite code and checks that they show up on the
 * team screen. The first test reaches the screen through the mine tab's direct-invite figure,
 * checks the totals and the member row, and checks that the phone button starts the dialer. The
 * second registers 11 members and uses MineScreens.loadMoreAfterAFailure to check that a failed
 * second page is asked for again.
 */
package com.cn.elbevik.ui.mine.activity

import android.content.Intent
import android.widget.TextView
import com.cn.elbevik.R
import com.cn.elbevik.backend.BackendServer
import com.cn.elbevik.ui.main.MainActivity
import com.cn.elbevik.ui.mine.MineFragment
import com.cn.elbevik.ui.mine.MineScreens
import com.cn.elbevik.ui.mine.MineScreens.api
import com.cn.elbevik.ui.mine.MineScreens.body
import com.cn.elbevik.ui.mine.MineScreens.nextStarted
import com.cn.elbevik.ui.mine.MineScreens.open
import com.cn.elbevik.ui.mine.MineScreens.tap
import com.cn.elbevik.ui.mine.MineScreens.waitUntil
import com.cn.elbevik.ui.next
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** U9: my team, opened from the mine tab's 直推 figure, lists the members I invited, with the totals; a member's phone opens the dialer. */
@RunWith(RobolectricTestRunner::class)
class MyTeamActivityTest {

    @Test
    fun invitedMemberIsListed() {
        MineScreens.start()
        // A registration needs a fresh SMS code, which the backend keeps and the test reads back
        // with lastSmsCode.
        api { onSmsCodeData("13900000009", 1) }
        val code = BackendServer.lastSmsCode("13900000009")
        // The invite code EV0001 ties the new account to the signed-in user as a direct invitee.
        api { onRegisterData(body("""{"mobile":"13900000009","password":"123456","code":"$code","inviteCode":"EV0001"}""")) }
        val main = open(MainActivity::class.java).get()
        tap(main.binding.llBtnMy)
        waitUntil("mine tab") { main.supportFragmentManager.fragments.any { it is MineFragment } }
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        // The mine tab loads its figures from the backend, so the test waits for the new member to
        // be counted before tapping.
        waitUntil("直推") { mine.binding.tvDirectNum.text.toString() == "1" }
        tap(mine.binding.tvDirectNum)
        val team = next(MyTeamActivity::class.java)
        // The new member counts toward the total on the right but not toward the figure on the
        // left, giving "0 / 1".
        waitUntil("totals") { team.binding.validDirectNumTotalDirectNum.text.toString() == "0 / 1" }
        waitUntil("member row") { team.binding.rvList.childCount == 1 }
        val row = team.binding.rvList.getChildAt(0)
        assertEquals("13900000009", row.findViewById<TextView>(R.id.mobile)!!.text.toString())
        assertEquals("未完成", row.findViewById<TextView>(R.id.isClock)!!.text.toString())
        tap(row.findViewById(R.id.btnPhone)!!)
        // The phone button starts a dial intent whose data is a tel: URI of the row's number.
        val dial = nextStarted()!!
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:13900000009", dial.dataString)
    }

    @Test
    fun failedLoadMoreAsksForTheSamePageAgain() {
        MineScreens.start()
        // 10..20 gives 11 numbers, each joined to 139000000 to make an 11-digit phone such as
        // 13900000010, so there is one member more than a page of 10.
        for (n in 10..20) {
            api { onSmsCodeData("139000000$n", 1) }
            val code = BackendServer.lastSmsCode("139000000$n")
            api { onRegisterData(body("""{"mobile":"139000000$n","password":"123456","code":"$code","inviteCode":"EV0001"}""")) }
        }
        val team = open<MyTeamActivity>(Intent(RuntimeEnvironment.getApplication(), MyTeamActivity::class.java)).get()
        // Counts the adapter's items rather than attached views, so rows that are not laid out
        // still count.
        waitUntil("page 1") { team.binding.rvList.adapter!!.itemCount == 10 }
        MineScreens.loadMoreAfterAFailure(team.binding.refreshLayout, "v1/myCommunityPage") { team.binding.rvList.adapter!!.itemCount }
    }
}
