// Stand-in for IM UIKit chatkit's conversation record: one recent contact of the logged-in
// account (its last message and unread count), with the peer's user card or the team.
package com.netease.yunxin.kit.chatkit.model;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.netease.nimlib.server.NimServer;

public class ConversationInfo {
    private final String contactId;
    private final SessionTypeEnum sessionType;
    private IMMessage lastMessage;
    private long time;
    private int unreadCount;

    public ConversationInfo(String contactId, SessionTypeEnum sessionType) {
        this.contactId = contactId;
        this.sessionType = sessionType;
    }

    public String getContactId() {
        return contactId;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    /** P2P only: the peer's card (with the account as name when it has none). */
    public UserInfo getUserInfo() {
        return sessionType == SessionTypeEnum.P2P ? NimServer.INSTANCE.userOrAccount(contactId) : null;
    }

    /** Team only: the team, null once it is dismissed. */
    public Team getTeamInfo() {
        return sessionType == SessionTypeEnum.Team ? NimServer.INSTANCE.team(contactId) : null;
    }

    public String getName() {
        if (sessionType == SessionTypeEnum.P2P) return getUserInfo().getName();
        Team team = getTeamInfo();
        return team != null ? team.getName() : contactId;
    }

    public IMMessage getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(IMMessage lastMessage) {
        this.lastMessage = lastMessage;
        if (lastMessage != null) time = lastMessage.getTime();
    }

    public long getTime() {
        return time;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }
}
