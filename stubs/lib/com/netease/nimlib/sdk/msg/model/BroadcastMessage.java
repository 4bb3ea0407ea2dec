// Stand-in for the NetEase IM SDK's BroadcastMessage: a message the server broadcasts to every
// online account (NimServer.broadcast).
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class BroadcastMessage implements Serializable {
    private final String fromAccount;
    private final String content;
    private final long time;

    public BroadcastMessage(String fromAccount, String content, long time) {
        this.fromAccount = fromAccount;
        this.content = content;
        this.time = time;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }
}
