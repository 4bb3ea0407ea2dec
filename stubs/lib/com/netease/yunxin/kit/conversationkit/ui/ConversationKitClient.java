// Stand-in for IM UIKit conversationkit-ui's ConversationKitClient: the ConversationUIConfig the
// conversation page reads.
package com.netease.yunxin.kit.conversationkit.ui;

public class ConversationKitClient {
    private static ConversationUIConfig conversationUIConfig;

    public static void setConversationUIConfig(ConversationUIConfig config) {
        conversationUIConfig = config;
    }

    public static ConversationUIConfig getConversationUIConfig() {
        return conversationUIConfig;
    }
}
