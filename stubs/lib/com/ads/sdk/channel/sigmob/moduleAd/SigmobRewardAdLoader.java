// Stand-in for the ad SDK's Sigmob reward video loader (not served): see StandInAdLoader.
package com.ads.sdk.channel.sigmob.moduleAd;

import android.app.Activity;

import com.ads.pull.databean.AdModel;
import com.ads.sdk.channel.StandInAdLoader;
import com.veltaro.sdk.lib.RewardAdParams;

public class SigmobRewardAdLoader extends StandInAdLoader<SigmobRewardAdLoader> {
    public SigmobRewardAdLoader(Activity activity, String sdkPackage, String posId, AdModel adModel, RewardAdParams params) {
        super(activity, null, adModel, 1, params);
    }
}
