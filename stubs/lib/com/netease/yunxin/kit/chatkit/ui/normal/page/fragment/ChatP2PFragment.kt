// Stand-in for IM UIKit chatkit-ui's ChatP2PFragment (normal style): the P2P chat page, its peer
// from the argument "chat_account_id" or the UserInfo in "chat_account".
package com.netease.yunxin.kit.chatkit.ui.normal.page.fragment

import android.os.Bundle
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.uinfo.model.UserInfo
import com.netease.nimlib.server.NimServer

class ChatP2PFragment : ChatBaseFragment(SessionTypeEnum.P2P) {
    override fun sessionIdFrom(args: Bundle): String? =
        args.getString("chat_account_id")?.takeIf { it.isNotEmpty() }
            ?: (args.getSerializable("chat_account") as? UserInfo)?.account

    override fun title(): String? = sessionId?.let { NimServer.userOrAccount(it).name }
}
