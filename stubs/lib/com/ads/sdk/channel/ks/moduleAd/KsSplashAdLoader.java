// Stand-in for the ad SDK's Kuaishou splash loader (not served): see StandInAdLoader.
package com.ads.sdk.channel.ks.moduleAd;

import android.app.Activity;
import android.view.ViewGroup;

import com.ads.pull.databean.AdModel;
import com.ads.sdk.channel.StandInAdLoader;
import com.veltaro.sdk.lib.SplashAdParams;

public class KsSplashAdLoader extends StandInAdLoader<KsSplashAdLoader> {
    public KsSplashAdLoader(Activity activity, String sdkPackage, ViewGroup container, String posId, AdModel adModel, SplashAdParams params) {
        super(activity, container, adModel, 1, params);
    }
}
