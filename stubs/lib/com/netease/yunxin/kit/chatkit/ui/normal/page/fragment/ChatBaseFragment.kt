// Stand-in for IM UIKit chatkit-ui's chat page base: shows one session's messages from NimServer in
// a ChatView and sends text; it calls the app's ChatUIConfig where the UIKit does: chatViewCustom
// once the view is built, the input bar/"more" customisation and clicks, message and avatar
// clicks, and the long-press menu's customisation, forward and recall. The stand-in has no album,
// location, call or contact picker of its own: those defaults do nothing.
package com.netease.yunxin.kit.chatkit.ui.normal.page.fragment

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.server.NimServer
import com.netease.yunxin.kit.chatkit.model.IMMessageInfo
import com.netease.yunxin.kit.chatkit.repo.ChatRepo
import com.netease.yunxin.kit.chatkit.ui.ChatKitClient
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean
import com.netease.yunxin.kit.chatkit.ui.normal.view.ChatView
import com.netease.yunxin.kit.chatkit.ui.view.popmenu.ChatPopMenuAction
import com.netease.yunxin.kit.common.ui.action.ActionItem
import com.netease.yunxin.kit.corekit.im.provider.FetchCallbackImpl

abstract class ChatBaseFragment(private val sessionType: SessionTypeEnum) : Fragment() {
    protected var sessionId: String? = null
    lateinit var chatView: ChatView
        private set
    private val refresh = Runnable { if (isAdded && view != null) render() }
    private val config get() = ChatKitClient.getChatUIConfig()

    /** The session id from the page's arguments. */
    protected abstract fun sessionIdFrom(args: Bundle): String?

    protected abstract fun title(): String?

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        sessionId = arguments?.let { sessionIdFrom(it) }
        chatView = ChatView(requireContext())
        chatView.titleBar.visibility = if (config?.messageProperties?.showTitleBar != false) View.VISIBLE else View.GONE
        chatView.sendButton.setOnClickListener { sendText() }
        buildActions()
        config?.chatViewCustom?.customizeChatLayout(chatView)
        return chatView
    }

    override fun onStart() {
        super.onStart()
        NimServer.addListener(refresh)
        NimServer.setChatting(sessionId, sessionType)
        render()
    }

    override fun onStop() {
        NimServer.removeListener(refresh)
        NimServer.setChatting(null, sessionType)
        super.onStop()
    }

    private fun buildActions() {
        val menu = config?.chatInputMenu
        val bar = mutableListOf(ActionItem(ACTION_ALBUM, 0))
        val more = mutableListOf(ActionItem(ACTION_LOCATION, 0), ActionItem(ACTION_VIDEO_CALL, 0))
        val own = (bar + more).map { it.action }.toSet()
        for (item in menu?.customizeInputBar(bar) ?: bar) {
            chatView.actionBar.addView(button(item) { menu?.onInputClick(requireContext(), it, item.action) })
        }
        for (item in menu?.customizeInputMore(more) ?: more) {
            chatView.morePanel.addView(button(item) {
                if (item.action in own) menu?.onInputClick(requireContext(), it, item.action)
                else menu?.onCustomInputClick(requireContext(), it, item.action)
            })
        }
    }

    private fun button(item: ActionItem, click: (View) -> Unit) = Button(requireContext()).apply {
        text = if (item.title != 0) getString(item.title) else item.action.removePrefix("ACTION_TYPE_").lowercase()
        if (item.icon != 0) setCompoundDrawablesWithIntrinsicBounds(0, item.icon, 0, 0)
        tag = item.action
        setOnClickListener(click)
    }

    private fun sendText() {
        val text = chatView.input.text.toString()
        if (text.isBlank()) return
        ChatRepo.sendMessage(MessageBuilder.createTextMessage(sessionId, sessionType, text), false,
            object : FetchCallbackImpl<Void?>() {
                override fun onFailed(code: Int) {
                    context?.let { Toast.makeText(it, "发送失败($code)", Toast.LENGTH_SHORT).show() }
                }
            })
        chatView.input.setText("")
    }

    /**
     * Unlike the UIKit's chat page, which shows messages in a RecyclerView with avatar images,
     * this stub clears the list and rebuilds every row as plain text views each time it renders.
     */
    private fun render() {
        chatView.titleBar.text = title()
        chatView.messageList.removeAllViews()
        NimServer.messages(sessionId, sessionType).forEachIndexed { position, m ->
            chatView.messageList.addView(row(position, m))
        }
        chatView.messageScroll.post { chatView.messageScroll.fullScroll(View.FOCUS_DOWN) }
    }

    private fun row(position: Int, m: IMMessage): View {
        val context = requireContext()
        if (m.msgType == MsgTypeEnum.tip) return TextView(context).apply { text = m.content }
        val bean = ChatMessageBean(IMMessageInfo(m, NimServer.userOrAccount(m.fromAccount)))
        val listener = config?.messageItemClickListener
        val out = m.direct == MsgDirectionEnum.Out
        val avatar = TextView(context).apply {
            text = bean.messageData.fromUser?.name
            setPadding(16, 16, 16, 16)
            setOnClickListener { listener?.onUserIconClick(it, position, bean) }
        }
        val showStatus = out && (m.status == MsgStatusEnum.fail ||
                (sessionType == SessionTypeEnum.P2P && config?.messageProperties?.showP2pMessageStatus == true))
        val body = TextView(context).apply {
            text = when (m.msgType) {
                MsgTypeEnum.image, MsgTypeEnum.video -> "${m.summary()} ${m.content}"
                else -> m.content
            } + if (showStatus) " [${m.status}]" else ""
            setPadding(16, 16, 16, 16)
            setOnClickListener { listener?.onMessageClick(it, position, bean) }
            setOnLongClickListener {
                if (listener?.onMessageLongClick(it, position, bean) != true) showPopMenu(bean)
                true
            }
        }
        return LinearLayout(context).apply {
            addView(avatar)
            addView(body, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    private fun showPopMenu(bean: ChatMessageBean) {
        val m = bean.messageData.message
        val actions = mutableListOf(ChatPopMenuAction(POP_COPY, "复制"), ChatPopMenuAction(POP_FORWARD, "转发"))
        if (m.direct == MsgDirectionEnum.Out || sessionType == SessionTypeEnum.Team) {
            actions.add(ChatPopMenuAction(POP_RECALL, "撤回"))
        }
        actions.add(ChatPopMenuAction(POP_DELETE, "删除"))
        val list = config?.chatPopMenu?.customizePopMenu(actions, bean) ?: actions
        AlertDialog.Builder(requireContext())
            .setItems(list.map { it.title }.toTypedArray()) { _, which -> onPopAction(list[which].action, bean) }
            .show()
    }

    private fun onPopAction(action: String, bean: ChatMessageBean) {
        val m = bean.messageData.message
        val listener = config?.popMenuClickListener
        when (action) {
            POP_COPY -> (requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                .setPrimaryClip(ClipData.newPlainText("message", m.content))
            POP_FORWARD -> listener?.onForward(bean)
            POP_RECALL -> if (listener?.onRecall(bean) != true) ChatRepo.revokeMessage(m, null)
            POP_DELETE -> ChatRepo.deleteMessage(m)
        }
    }

    companion object {
        const val ACTION_ALBUM = "ACTION_TYPE_ALBUM"
        const val ACTION_LOCATION = "ACTION_TYPE_LOCATION"
        const val ACTION_VIDEO_CALL = "ACTION_TYPE_VIDEO_CALL"
        const val POP_COPY = "POP_ACTION_COPY"
        const val POP_FORWARD = "POP_ACTION_TRANSMIT"
        const val POP_RECALL = "POP_ACTION_RECALL"
        const val POP_DELETE = "POP_ACTION_DELETE"
    }
}
