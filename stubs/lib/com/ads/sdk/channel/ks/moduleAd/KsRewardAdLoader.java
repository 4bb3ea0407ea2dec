// Stand-in for the ad SDK's Kuaishou reward video loader (not served): see StandInAdLoader.
package com.ads.sdk.channel.ks.moduleAd;

import android.app.Activity;

import com.ads.pull.databean.AdModel;
import com.ads.sdk.channel.StandInAdLoader;
import com.veltaro.sdk.lib.RewardAdParams;

public class KsRewardAdLoader extends StandInAdLoader<KsRewardAdLoader> {
    public KsRewardAdLoader(Activity activity, String sdkPackage, String posId, AdModel adModel, RewardAdParams params) {
        super(activity, null, adModel, 1, params);
    }
}
