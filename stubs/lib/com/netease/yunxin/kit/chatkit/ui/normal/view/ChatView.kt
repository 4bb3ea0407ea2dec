// Stand-in for IM UIKit chatkit-ui's ChatView (normal style): the chat page's plain views, a title,
// the message list and the bottom input (text, send, the action bar and the "more" panel).
package com.netease.yunxin.kit.chatkit.ui.normal.view

import android.content.Context
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

class ChatView(context: Context) : LinearLayout(context) {
    val titleBar = TextView(context).apply { setPadding(24, 24, 24, 24) }
    val messageList = LinearLayout(context).apply { orientation = VERTICAL }
    val messageScroll = ScrollView(context).apply { addView(messageList) }
    val input = EditText(context)
    val sendButton = Button(context).apply { text = "发送" }
    val moreButton = Button(context).apply { text = "+" }
    val actionBar = LinearLayout(context)
    val morePanel = LinearLayout(context).apply { visibility = GONE }
    val bottomInputLayout = LinearLayout(context).apply { orientation = VERTICAL }

    init {
        orientation = VERTICAL
        addView(titleBar)
        addView(messageScroll, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        val row = LinearLayout(context)
        row.addView(input, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        row.addView(sendButton)
        row.addView(moreButton)
        bottomInputLayout.addView(row)
        bottomInputLayout.addView(actionBar)
        bottomInputLayout.addView(morePanel)
        addView(bottomInputLayout)
        moreButton.setOnClickListener { morePanel.visibility = if (morePanel.visibility == VISIBLE) GONE else VISIBLE }
    }
}
