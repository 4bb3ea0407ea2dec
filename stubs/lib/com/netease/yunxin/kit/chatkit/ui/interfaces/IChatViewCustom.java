// Stand-in for IM UIKit chatkit-ui's IChatViewCustom: gets the chat page's ChatView once it is built.
package com.netease.yunxin.kit.chatkit.ui.interfaces;

import android.view.View;

public interface IChatViewCustom {
    void customizeChatLayout(View layout);
}
