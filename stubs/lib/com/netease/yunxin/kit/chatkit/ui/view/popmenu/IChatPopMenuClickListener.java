// Stand-in for IM UIKit chatkit-ui's IChatPopMenuClickListener: long-press menu clicks
// (true: handled, false: the page's default).
package com.netease.yunxin.kit.chatkit.ui.view.popmenu;

import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;

public interface IChatPopMenuClickListener {
    default boolean onForward(ChatMessageBean messageInfo) {
        return false;
    }

    default boolean onRecall(ChatMessageBean messageInfo) {
        return false;
    }
}
