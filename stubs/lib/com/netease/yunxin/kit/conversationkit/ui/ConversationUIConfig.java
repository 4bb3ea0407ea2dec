// Stand-in for IM UIKit conversationkit-ui's ConversationUIConfig: the app's hooks into the
// conversation page.
package com.netease.yunxin.kit.conversationkit.ui;

public class ConversationUIConfig {
    public boolean showTitleBar = true;
    public ItemClickListener itemClickListener;
}
