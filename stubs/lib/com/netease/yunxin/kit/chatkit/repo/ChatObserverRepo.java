// Stand-in for IM UIKit chatkit's ChatObserverRepo: observers of the messages the logged-in account
// receives; NimServer calls them on the main thread.
package com.netease.yunxin.kit.chatkit.repo;

import com.netease.nimlib.server.NimServer;
import com.netease.yunxin.kit.chatkit.model.IMMessageInfo;
import com.netease.yunxin.kit.corekit.im.model.EventObserver;

import java.util.List;

public class ChatObserverRepo {
    public static void registerReceiveMessageObserve(EventObserver<List<IMMessageInfo>> observer) {
        NimServer.INSTANCE.observe(NimServer.INSTANCE.getReceiveObservers(), observer, true);
    }

    public static void unregisterReceiveMessageObserve(EventObserver<List<IMMessageInfo>> observer) {
        NimServer.INSTANCE.observe(NimServer.INSTANCE.getReceiveObservers(), observer, false);
    }
}
