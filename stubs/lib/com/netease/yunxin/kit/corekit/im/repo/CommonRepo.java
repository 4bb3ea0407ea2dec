// Stand-in for IM UIKit corekit's CommonRepo: updates the logged-in account's user card.
package com.netease.yunxin.kit.corekit.im.repo;

import com.netease.nimlib.server.NimServer;
import com.netease.yunxin.kit.corekit.im.model.UserField;
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback;

import java.util.Map;

public class CommonRepo {
    public static void updateUserInfo(Map<UserField, String> fields, FetchCallback<Void> callback) {
        // Calls back before returning; the real update completes asynchronously.
        int code = NimServer.INSTANCE.updateMyInfo(fields.get(UserField.Name), fields.get(UserField.Avatar));
        if (callback == null) return;
        if (code == 200) callback.onSuccess(null);
        else callback.onFailed(code);
    }
}
