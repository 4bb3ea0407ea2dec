// Stand-in for IM UIKit chatkit's IMMessageInfo: a message with its sender's user card.
package com.netease.yunxin.kit.chatkit.model;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

public class IMMessageInfo {
    private final IMMessage message;
    private final UserInfo fromUser;

    public IMMessageInfo(IMMessage message, UserInfo fromUser) {
        this.message = message;
        this.fromUser = fromUser;
    }

    public IMMessage getMessage() {
        return message;
    }

    /** null when the sender has no user card. */
    public UserInfo getFromUser() {
        return fromUser;
    }
}
