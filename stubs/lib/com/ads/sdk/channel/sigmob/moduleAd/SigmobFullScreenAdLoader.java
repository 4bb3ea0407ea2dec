// Stand-in for the ad SDK's Sigmob full-screen video loader (not served): see StandInAdLoader.
package com.ads.sdk.channel.sigmob.moduleAd;

import android.app.Activity;

import com.ads.pull.databean.AdModel;
import com.ads.sdk.channel.StandInAdLoader;
import com.veltaro.sdk.lib.FullScreenAdParams;

public class SigmobFullScreenAdLoader extends StandInAdLoader<SigmobFullScreenAdLoader> {
    public SigmobFullScreenAdLoader(Activity activity, String sdkPackage, String posId, AdModel adModel, FullScreenAdParams params) {
        super(activity, null, adModel, 1, params);
    }
}
