// Stand-in for IM UIKit chatkit-ui's MessageHelper: adds a local tip to the session of a message
// the receiver refused (code 7101).
package com.netease.yunxin.kit.chatkit.ui.common;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.server.NimServer;

public class MessageHelper {
    public static void saveLocalBlackTipMessageAndNotify(IMMessage message) {
        NimServer.INSTANCE.saveLocalTip(message.getSessionId(), message.getSessionType(),
                "消息已发出，但对方拒收");
    }
}
