// Stand-in for IM UIKit conversationkit-ui's ConversationFragment (normal style): the logged-in
// account's conversations from NimServer in plain views; row and avatar clicks go to the app's
// ConversationUIConfig.itemClickListener, a row click it leaves opens the chat page by XKitRouter.
package com.netease.yunxin.kit.conversationkit.ui.normal.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.server.NimServer
import com.netease.yunxin.kit.chatkit.model.ConversationInfo
import com.netease.yunxin.kit.conversationkit.ui.ConversationKitClient
import com.netease.yunxin.kit.conversationkit.ui.model.ConversationBean
import com.netease.yunxin.kit.corekit.event.EventCenter
import com.netease.yunxin.kit.corekit.im.custom.TeamEvent
import com.netease.yunxin.kit.corekit.route.XKitRouter

class ConversationFragment : Fragment() {
    private lateinit var list: LinearLayout
    private val refresh = Runnable { if (isAdded && view != null) render() }
    private val teamEvents = EventCenter.EventNotify { e ->
        if (e is TeamEvent && e.action == TeamEvent.ACTION_DISMISS) NimServer.deleteRecent(e.teamId, SessionTypeEnum.Team)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            if (ConversationKitClient.getConversationUIConfig()?.showTitleBar != false) {
                addView(TextView(context).apply { text = "会话"; setPadding(24, 24, 24, 24) })
            }
            addView(ScrollView(context).apply { addView(list) })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventCenter.registerEventNotify(teamEvents)
    }

    override fun onDestroy() {
        EventCenter.unregisterEventNotify(teamEvents)
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        NimServer.addListener(refresh)
        render()
    }

    override fun onStop() {
        NimServer.removeListener(refresh)
        super.onStop()
    }

    private fun render() {
        list.removeAllViews()
        NimServer.recentList().forEachIndexed { position, info -> list.addView(row(position, info)) }
    }

    private fun row(position: Int, info: ConversationInfo): View {
        val context = requireContext()
        val p2p = info.sessionType == SessionTypeEnum.P2P
        val bean = ConversationBean(if (p2p) ConversationBean.VIEW_P2P else ConversationBean.VIEW_TEAM, info)
        val listener = ConversationKitClient.getConversationUIConfig()?.itemClickListener
        val name = info.name ?: info.contactId
        val avatar = TextView(context).apply {
            text = name.take(1)
            setPadding(24, 24, 24, 24)
            setOnClickListener { listener?.onAvatarClick(context, bean, position) }
        }
        val top = if (NimServer.isStickTop(info.contactId, info.sessionType)) "[置顶] " else ""
        val unread = if (info.unreadCount > 0) " (${info.unreadCount})" else ""
        val body = TextView(context).apply {
            text = "$top$name$unread\n${info.lastMessage?.summary() ?: ""}"
            setPadding(0, 24, 24, 24)
        }
        return LinearLayout(context).apply {
            addView(avatar)
            addView(body, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            setOnClickListener {
                if (listener?.onClick(context, bean, position) != true) {
                    XKitRouter.withKey(if (p2p) "imkit://chat/p2pChat.page" else "imkit://chat/teamChat.page")
                        .withParam("chat_account_id", info.contactId)
                        .withContext(context)
                        .navigate()
                }
            }
        }
    }
}
