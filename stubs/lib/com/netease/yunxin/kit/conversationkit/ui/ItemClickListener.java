// Stand-in for IM UIKit conversationkit-ui's ItemClickListener: clicks on a conversation row
// (true: handled; false: a row click opens the chat page through XKitRouter, an avatar click does nothing).
package com.netease.yunxin.kit.conversationkit.ui;

import android.content.Context;

import com.netease.yunxin.kit.conversationkit.ui.model.ConversationBean;

public interface ItemClickListener {
    default boolean onClick(Context context, ConversationBean data, int position) {
        return false;
    }

    default boolean onAvatarClick(Context context, ConversationBean data, int position) {
        return false;
    }
}
