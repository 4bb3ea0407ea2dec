// Stand-in for the ad SDK's Kuaishou feed loader (not served): see StandInAdLoader.
package com.ads.sdk.channel.ks.moduleAd;

import android.app.Activity;

import com.ads.pull.databean.AdModel;
import com.ads.sdk.channel.StandInAdLoader;
import com.veltaro.sdk.lib.FeedAdParams;

public class KsFeedAdLoader extends StandInAdLoader<KsFeedAdLoader> {
    public KsFeedAdLoader(Activity activity, String sdkPackage, String posId, AdModel adModel, int count, FeedAdParams params) {
        super(activity, null, adModel, count, params);
    }
}
