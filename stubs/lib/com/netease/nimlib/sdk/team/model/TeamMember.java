// Stand-in for the NetEase IM SDK's TeamMember: one account in a team, its role and mute flag.
// Roles use the app backend's codes: 0 member, 1 manager, 2 owner.
package com.netease.nimlib.sdk.team.model;

import java.io.Serializable;

public class TeamMember implements Serializable {
    public static final int NORMAL = 0;
    public static final int MANAGER = 1;
    public static final int OWNER = 2;

    private final String tid;
    private final String account;
    private int role;
    private boolean mute;

    public TeamMember(String tid, String account, int role) {
        this.tid = tid;
        this.account = account;
        this.role = role;
    }

    public String getTid() {
        return tid;
    }

    public String getAccount() {
        return account;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public boolean isMute() {
        return mute;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }
}
