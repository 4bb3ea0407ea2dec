// Stand-in for IM UIKit chatkit-ui's IMessageItemClickListener: clicks on a chat message row
// (true: handled, false: the page's default).
package com.netease.yunxin.kit.chatkit.ui.interfaces;

import android.view.View;

import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;

public interface IMessageItemClickListener {
    default boolean onUserIconClick(View view, int position, ChatMessageBean messageInfo) {
        return false;
    }

    default boolean onMessageClick(View view, int position, ChatMessageBean messageInfo) {
        return false;
    }

    default boolean onMessageLongClick(View view, int position, ChatMessageBean messageInfo) {
        return false;
    }
}
