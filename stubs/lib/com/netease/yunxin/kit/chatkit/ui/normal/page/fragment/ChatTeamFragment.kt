// Stand-in for IM UIKit chatkit-ui's ChatTeamFragment (normal style): the team chat page, its team
// from the argument "chat_account_id" or the Team in "chat_account"; it closes its activity when
// EventCenter reports the team dismissed.
package com.netease.yunxin.kit.chatkit.ui.normal.page.fragment

import android.os.Bundle
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.team.model.Team
import com.netease.nimlib.server.NimServer
import com.netease.yunxin.kit.corekit.event.EventCenter
import com.netease.yunxin.kit.corekit.im.custom.TeamEvent

class ChatTeamFragment : ChatBaseFragment(SessionTypeEnum.Team) {
    private val dismissed = EventCenter.EventNotify { e ->
        if (e is TeamEvent && e.action == TeamEvent.ACTION_DISMISS && e.teamId == sessionId) activity?.finish()
    }

    override fun sessionIdFrom(args: Bundle): String? =
        args.getString("chat_account_id")?.takeIf { it.isNotEmpty() }
            ?: (args.getSerializable("chat_account") as? Team)?.id

    override fun title(): String? = NimServer.team(sessionId)?.name

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventCenter.registerEventNotify(dismissed)
    }

    override fun onDestroy() {
        EventCenter.unregisterEventNotify(dismissed)
        super.onDestroy()
    }
}
