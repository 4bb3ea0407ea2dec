// Stand-in for IM UIKit conversationkit-ui's ConversationBean: a conversation row, viewType 1 for
// P2P, 2 for a team.
package com.netease.yunxin.kit.conversationkit.ui.model;

import com.netease.yunxin.kit.chatkit.model.ConversationInfo;

public class ConversationBean {
    public static final int VIEW_P2P = 1;
    public static final int VIEW_TEAM = 2;

    public final int viewType;
    public final ConversationInfo infoData;

    public ConversationBean(int viewType, ConversationInfo infoData) {
        this.viewType = viewType;
        this.infoData = infoData;
    }
}
