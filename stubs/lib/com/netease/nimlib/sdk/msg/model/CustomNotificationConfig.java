// Stand-in for the NetEase IM SDK's CustomNotificationConfig: push and unread-count flags of a
// custom notification. The stand-in has no push and counts no unread for notifications.
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class CustomNotificationConfig implements Serializable {
    public boolean enablePush = true;
    public boolean enableUnreadCount = true;
}
