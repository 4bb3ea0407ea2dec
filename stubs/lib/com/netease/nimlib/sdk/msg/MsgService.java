// Stand-in for the NetEase IM SDK's MsgService: the logged-in account's recent contacts, local and
// server history, and custom notifications, all kept by NimServer.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.server.NimServer;

public class MsgService {
    public void deleteRecentContact2(String account, SessionTypeEnum sessionType) {
        NimServer.INSTANCE.deleteRecent(account, sessionType);
    }

    /** ignoreRecent: keep the recent contact's last message as it is. */
    public void clearChattingHistory(String account, SessionTypeEnum sessionType, boolean ignoreRecent) {
        NimServer.INSTANCE.clearHistory(account, sessionType, ignoreRecent);
    }

    /** The stand-in's server copy is the history itself. */
    public void clearServerHistory(String sessionId, SessionTypeEnum sessionType) {
        NimServer.INSTANCE.clearHistory(sessionId, sessionType, false);
    }

    /** Clears every session's history of the logged-in account; clearRecent also drops the recent contacts. */
    public void clearMsgDatabase(boolean clearRecent) {
        NimServer.INSTANCE.clearAllHistory(clearRecent);
    }

    public void sendCustomNotification(CustomNotification notification) {
        NimServer.INSTANCE.sendCustomNotification(notification);
    }
}
