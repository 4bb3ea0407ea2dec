// Stand-in for the ad SDK's Kuaishou full-screen video loader (not served): see StandInAdLoader.
package com.ads.sdk.channel.ks.moduleAd;

import android.app.Activity;

import com.ads.pull.databean.AdModel;
import com.ads.sdk.channel.StandInAdLoader;
import com.veltaro.sdk.lib.FullScreenAdParams;

public class KsFullScreenAdLoader extends StandInAdLoader<KsFullScreenAdLoader> {
    public KsFullScreenAdLoader(Activity activity, String sdkPackage, String posId, AdModel adModel, FullScreenAdParams params) {
        super(activity, null, adModel, 1, params);
    }
}
