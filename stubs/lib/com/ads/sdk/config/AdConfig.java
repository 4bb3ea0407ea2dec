// Stand-in for the ad SDK's settings (not served): what the host sets through VeltaRoSDKManager.
package com.ads.sdk.config;

public class AdConfig {
    private static final AdConfig CONFIG = new AdConfig();
    private boolean debug = false;
    private boolean personalRecommend = false;

    public static AdConfig config() {
        return CONFIG;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public boolean isPersonalRecommend() {
        return personalRecommend;
    }

    public void setPersonalRecommend(boolean personalRecommend) {
        this.personalRecommend = personalRecommend;
    }
}
