// Stand-in for IM UIKit chatkit-ui's ChatUIConfig: the app's hooks into the chat page.
package com.netease.yunxin.kit.chatkit.ui;

import com.netease.yunxin.kit.chatkit.ui.interfaces.IChatViewCustom;
import com.netease.yunxin.kit.chatkit.ui.interfaces.IMessageItemClickListener;
import com.netease.yunxin.kit.chatkit.ui.view.message.MessageProperties;
import com.netease.yunxin.kit.chatkit.ui.view.popmenu.IChatPopMenu;
import com.netease.yunxin.kit.chatkit.ui.view.popmenu.IChatPopMenuClickListener;

public class ChatUIConfig {
    public MessageProperties messageProperties;
    public IMessageItemClickListener messageItemClickListener;
    public IChatPopMenuClickListener popMenuClickListener;
    public IChatPopMenu chatPopMenu;
    public IChatInputMenu chatInputMenu;
    public IChatViewCustom chatViewCustom;
}
