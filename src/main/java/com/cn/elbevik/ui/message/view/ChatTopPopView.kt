/*
 * A bubble popup attached to another view offers four text buttons. Each click runs the matching
 * callback passed to the constructor and then dismisses the popup. The layout comes from
 * getImplLayoutId, and onCreate finds the four buttons in it by id.
 */
package com.cn.elbevik.ui.message.view

import android.content.Context
import android.widget.TextView

import com.cn.elbevik.R
import com.lxj.xpopup.core.BubbleAttachPopupView

class ChatTopPopView(
    context: Context,
    private val tvBtnNewGroup: () -> Unit,
    private val tvBtnAddFriends: () -> Unit,
    private val tvBtnGroup: () -> Unit,
    private val tvBtnSet: () -> Unit

) : BubbleAttachPopupView(context) {


    override fun getImplLayoutId(): Int {
        return R.layout.chat_top_item
    }

    override fun onCreate() {
        super.onCreate()


        // The caller's callback runs before dismiss, so its action starts while the popup is still
        // showing.
        findViewById<TextView>(R.id.tvBtnNewGroup).setOnClickListener {
            tvBtnNewGroup()
            dismiss()
        }

        findViewById<TextView>(R.id.tvBtnAddFriends).setOnClickListener {
            tvBtnAddFriends()
            dismiss()
        }
        findViewById<TextView>(R.id.tvBtnGroup).setOnClickListener {
            tvBtnGroup()
            dismiss()
        }
        findViewById<TextView>(R.id.tvBtnSet).setOnClickListener {
            tvBtnSet()
            dismiss()
        }

    }


}
