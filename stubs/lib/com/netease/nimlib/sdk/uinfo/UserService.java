// Stand-in for the NetEase IM SDK's UserService: fetches user cards from NimServer (unknown
// accounts are left out of the answer).
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.nimlib.server.NimServer;

import java.util.List;

public class UserService {
    public InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts) {
        return InvocationFuture.success(NimServer.INSTANCE.users(accounts));
    }
}
