// Stand-in for IM UIKit chatkit's ContactRepo: the logged-in account's friend relation.
package com.netease.yunxin.kit.chatkit.repo;

import com.netease.nimlib.server.NimServer;

public class ContactRepo {
    public static boolean isFriend(String account) {
        return NimServer.INSTANCE.isFriend(account);
    }
}
