// Stand-in for the NetEase IM SDK's TeamService: team and member look-ups and member muting,
// answered from NimServer for the logged-in account.
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.server.NimServer;

public class TeamService {
    public InvocationFuture<Team> searchTeam(String teamId) {
        Team team = NimServer.INSTANCE.team(teamId);
        return team != null ? InvocationFuture.success(team) : InvocationFuture.failed(NimServer.TEAM_NOT_EXIST);
    }

    /** null when the team does not exist. */
    public Team queryTeamBlock(String teamId) {
        return NimServer.INSTANCE.team(teamId);
    }

    /** null when the account is not in the team. */
    public TeamMember queryTeamMemberBlock(String teamId, String account) {
        return NimServer.INSTANCE.member(teamId, account);
    }

    public InvocationFuture<Void> muteTeamMember(String teamId, String account, boolean mute) {
        int code = NimServer.INSTANCE.muteMember(teamId, account, mute);
        return code == 200 ? InvocationFuture.success(null) : InvocationFuture.failed(code);
    }
}
