// Stand-in for IM UIKit chatkit-ui's P2PChatFragmentBuilder: makes the P2P chat page.
package com.netease.yunxin.kit.chatkit.ui.normal.builder;

import com.netease.yunxin.kit.chatkit.ui.normal.page.fragment.ChatP2PFragment;

public class P2PChatFragmentBuilder {
    public ChatP2PFragment build() {
        return new ChatP2PFragment();
    }
}
