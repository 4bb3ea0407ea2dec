// Stand-in for IM UIKit chatkit-ui's ChatKitClient: start-up and the one ChatUIConfig the chat
// pages read.
package com.netease.yunxin.kit.chatkit.ui;

import android.content.Context;

public class ChatKitClient {
    private static ChatUIConfig chatUIConfig;

    /**
     * This stub's init does nothing, while the UIKit's ChatKitClient.init sets the chat kit up
     * before its pages are used.
     */
    public static void init(Context context) {
    }

    public static void setChatUIConfig(ChatUIConfig config) {
        chatUIConfig = config;
    }

    public static ChatUIConfig getChatUIConfig() {
        return chatUIConfig;
    }
}
