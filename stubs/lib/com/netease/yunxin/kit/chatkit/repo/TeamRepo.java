// Stand-in for IM UIKit chatkit's TeamRepo: mute-all and dismiss, done by the logged-in account
// (manager or owner for mute-all, owner for dismiss).
package com.netease.yunxin.kit.chatkit.repo;

import com.netease.nimlib.server.NimServer;
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback;

public class TeamRepo {
    public static void muteAllMembers(String teamId, boolean mute, FetchCallback<Void> callback) {
        answer(NimServer.INSTANCE.muteAll(teamId, mute), callback);
    }

    public static void dismissTeam(String teamId, FetchCallback<Void> callback) {
        answer(NimServer.INSTANCE.dismissByMe(teamId), callback);
    }

    private static void answer(int code, FetchCallback<Void> callback) {
        if (callback == null) return;
        if (code == 200) callback.onSuccess(null);
        else callback.onFailed(code);
    }
}
