// Stand-in for the ad SDK's ad kinds (not served).
package com.ads.pull.sdk;

public enum AdsType {
    SPLASH("splashAd"),
    INTERSTITIAL("interstitialAd"),
    FULLSCREEN("fullScreenAd"),
    REWARD("rewardAd"),
    FEEDAD("feedAd"),
    CONTENTAD("contentAd");

    public final String type;

    AdsType(String type) {
        this.type = type;
    }
}
