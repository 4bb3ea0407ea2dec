/*
 * Stand-in for the ad SDK's reward video entry (not served): requests a reward video for a
 * position through VeltaRoSDKManager's channels, for the user set here, and shows it once loaded.
 */
package com.ads.sdk.api;

import android.app.Activity;

import com.ads.pull.sdk.AdsType;
import com.veltaro.sdk.VeltaRoSDKManager;

public class JHNRewardAd {
    private static final JHNRewardAd INSTANCE = new JHNRewardAd();
    private String userId = "";

    public static JHNRewardAd getInstance() {
        return INSTANCE;
    }

    public JHNRewardAd setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public void loadShowRewardAd(Activity activity, String posId, RewardAd.AdListener listener) {
        VeltaRoSDKManager.sharedAds().request(AdsType.REWARD, activity, null, posId, new RewardAd(listener)).setUserId(userId).start();
    }
}
