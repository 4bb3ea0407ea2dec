// Stand-in for IM UIKit chatkit's ConversationRepo: the logged-in account's stick-top sessions and
// per-session notify flags, kept by NimServer.
package com.netease.yunxin.kit.chatkit.repo;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.StickTopSessionInfo;
import com.netease.nimlib.server.NimServer;
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback;

public class ConversationRepo {
    public static void addStickTop(String sessionId, SessionTypeEnum sessionType, String ext,
                                   FetchCallback<StickTopSessionInfo> callback) {
        StickTopSessionInfo info = NimServer.INSTANCE.addStickTop(sessionId, sessionType, ext);
        if (callback == null) return;
        if (info != null) callback.onSuccess(info);
        else callback.onFailed(NimServer.NOT_LOGGED_IN);
    }

    public static void removeStickTop(String sessionId, SessionTypeEnum sessionType, String ext,
                                      FetchCallback<Void> callback) {
        boolean removed = NimServer.INSTANCE.removeStickTop(sessionId, sessionType);
        if (callback == null) return;
        if (removed) callback.onSuccess(null);
        else callback.onFailed(NimServer.NOT_FOUND);
    }

    public static boolean isStickTop(String sessionId, SessionTypeEnum sessionType) {
        return NimServer.INSTANCE.isStickTop(sessionId, sessionType);
    }

    public static void isStickTop(String sessionId, SessionTypeEnum sessionType, FetchCallback<Boolean> callback) {
        callback.onSuccess(isStickTop(sessionId, sessionType));
    }

    /** Tells the conversation list that a session's stick-top state changed. */
    public static void notifyStickTop(String sessionId, SessionTypeEnum sessionType) {
        NimServer.INSTANCE.changed();
    }

    /** notify false mutes the session's message notifications, true turns them back on. */
    public static void setNotify(String sessionId, SessionTypeEnum sessionType, boolean notify,
                                 FetchCallback<Void> callback) {
        int code = NimServer.INSTANCE.setNotify(sessionId, sessionType, notify);
        if (callback == null) return;
        if (code == 200) callback.onSuccess(null);
        else callback.onFailed(code);
    }
}
