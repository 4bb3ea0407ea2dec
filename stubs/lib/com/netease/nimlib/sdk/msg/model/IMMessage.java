// Stand-in for the NetEase IM SDK's IMMessage: one message, built by MessageBuilder and kept by
// NimServer. Direction and, for P2P, the session id are seen from the logged-in account.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.server.NimServer;

import java.io.Serializable;
import java.util.UUID;

public class IMMessage implements Serializable {
    private final String uuid = UUID.randomUUID().toString();
    private final String target;
    private final SessionTypeEnum sessionType;
    private final MsgTypeEnum msgType;
    private final String content;
    private final String attachPath;
    private String fromAccount;
    private long time;
    private MsgStatusEnum status = MsgStatusEnum.sending;

    public IMMessage(String target, SessionTypeEnum sessionType, MsgTypeEnum msgType,
                     String content, String attachPath) {
        this.target = target;
        this.sessionType = sessionType;
        this.msgType = msgType;
        this.content = content;
        this.attachPath = attachPath;
    }

    public String getUuid() {
        return uuid;
    }

    /** The peer account for P2P (seen from the logged-in account), the team id for Team. */
    public String getSessionId() {
        if (sessionType == SessionTypeEnum.P2P && getDirect() == MsgDirectionEnum.In) return fromAccount;
        return target;
    }

    public String getTarget() {
        return target;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    public String getContent() {
        return content;
    }

    public String getAttachPath() {
        return attachPath;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    public MsgDirectionEnum getDirect() {
        return fromAccount != null && fromAccount.equals(NimServer.INSTANCE.getAccount())
                ? MsgDirectionEnum.Out : MsgDirectionEnum.In;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public MsgStatusEnum getStatus() {
        return status;
    }

    public void setStatus(MsgStatusEnum status) {
        this.status = status;
    }

    /** The line a conversation list or a log shows for this message. */
    public String summary() {
        switch (msgType) {
            case image: return "[image]";
            case video: return "[video]";
            default: return content;
        }
    }
}
