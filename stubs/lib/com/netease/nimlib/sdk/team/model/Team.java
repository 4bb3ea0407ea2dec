// Stand-in for the NetEase IM SDK's Team: a group as NimServer keeps it. extServer is the JSON the
// app's backend writes ({"groupId":..,"tid":..}).
package com.netease.nimlib.sdk.team.model;

import java.io.Serializable;

/**
 * Here Team is a mutable class, and its setters change the very object NimServer keeps and
 * returns; in the real SDK, Team is an interface.
 */
public class Team implements Serializable {
    private final String id;
    private final String creator;
    private String name;
    private String icon;
    private String announcement;
    private String extServer;
    private boolean allMute;

    public Team(String id, String creator, String name, String icon) {
        this.id = id;
        this.creator = creator;
        this.name = name;
        this.icon = icon;
    }

    public String getId() {
        return id;
    }

    public String getCreator() {
        return creator;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public String getExtServer() {
        return extServer;
    }

    public void setExtServer(String extServer) {
        this.extServer = extServer;
    }

    public boolean isAllMute() {
        return allMute;
    }

    public void setAllMute(boolean allMute) {
        this.allMute = allMute;
    }
}
