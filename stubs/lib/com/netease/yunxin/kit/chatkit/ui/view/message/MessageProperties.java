// Stand-in for IM UIKit chatkit-ui's MessageProperties: the chat page's title bar and the
// sending state shown under one's own P2P messages.
package com.netease.yunxin.kit.chatkit.ui.view.message;

public class MessageProperties {
    public boolean showTitleBar = true;
    public boolean showP2pMessageStatus = false;
}
