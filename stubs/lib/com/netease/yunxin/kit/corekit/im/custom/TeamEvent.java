// Stand-in for IM UIKit corekit's TeamEvent: a team event (e.g. "team_dismiss") sent through
// EventCenter; the stand-in's chat and conversation pages act on "team_dismiss".
package com.netease.yunxin.kit.corekit.im.custom;

public class TeamEvent {
    public static final String ACTION_DISMISS = "team_dismiss";

    private final String teamId;
    private final String action;

    public TeamEvent(String teamId, String action) {
        this.teamId = teamId;
        this.action = action;
    }

    public String getTeamId() {
        return teamId;
    }

    public String getAction() {
        return action;
    }
}
