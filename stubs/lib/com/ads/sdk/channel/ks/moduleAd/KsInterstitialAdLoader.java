// Stand-in for the ad SDK's Kuaishou interstitial loader (not served): see StandInAdLoader.
package com.ads.sdk.channel.ks.moduleAd;

import android.app.Activity;

import com.ads.pull.databean.AdModel;
import com.ads.sdk.channel.StandInAdLoader;
import com.veltaro.sdk.lib.InterstitialAdParams;

public class KsInterstitialAdLoader extends StandInAdLoader<KsInterstitialAdLoader> {
    public KsInterstitialAdLoader(Activity activity, String sdkPackage, String posId, AdModel adModel, InterstitialAdParams params) {
        super(activity, null, adModel, 1, params);
    }
}
