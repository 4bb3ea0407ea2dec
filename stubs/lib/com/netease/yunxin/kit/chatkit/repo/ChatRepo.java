// Stand-in for IM UIKit chatkit's ChatRepo: sends, recalls and deletes messages through NimServer.
package com.netease.yunxin.kit.chatkit.repo;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.server.NimServer;
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback;

public class ChatRepo {
    /** resend is accepted as the SDK takes it; the stand-in sends the message either way. */
    public static void sendMessage(IMMessage message, boolean resend, FetchCallback<Void> callback) {
        int code = NimServer.INSTANCE.send(message);
        if (callback == null) return;
        if (code == 200) callback.onSuccess(null);
        else callback.onFailed(code);
    }

    public static void revokeMessage(IMMessage message, FetchCallback<Void> callback) {
        int code = NimServer.INSTANCE.revoke(message);
        if (callback == null) return;
        if (code == 200) callback.onSuccess(null);
        else callback.onFailed(code);
    }

    public static void deleteMessage(IMMessage message) {
        NimServer.INSTANCE.deleteLocal(message);
    }
}
