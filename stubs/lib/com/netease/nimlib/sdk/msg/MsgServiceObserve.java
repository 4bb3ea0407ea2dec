// Stand-in for the NetEase IM SDK's MsgServiceObserve: registers (true) or removes (false) the
// observers of custom notifications and broadcast messages; NimServer calls them on the main thread.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.BroadcastMessage;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.server.NimServer;

public class MsgServiceObserve {
    public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
        NimServer.INSTANCE.observe(NimServer.INSTANCE.getNotificationObservers(), observer, register);
    }

    public void observeBroadcastMessage(Observer<BroadcastMessage> observer, boolean register) {
        NimServer.INSTANCE.observe(NimServer.INSTANCE.getBroadcastObservers(), observer, register);
    }
}
