/*
 * Stand-in for the ad SDK's channel 23 entry (JD, not served): its feed and splash go to the s23
 * loaders (init, then load).
 */
package com.ads.sdk.channel.s23;

import android.app.Activity;
import android.view.ViewGroup;

import com.ads.pull.databean.AdModel;
import com.ads.sdk.channel.s23.moduleAd.JadFeedAd;
import com.ads.sdk.channel.s23.moduleAd.JadSplashAd;
import com.veltaro.sdk.lib.AdParams;
import com.veltaro.sdk.lib.AdRequestContext;
import com.veltaro.sdk.lib.BaseAdChannel;
import com.veltaro.sdk.lib.FeedAdParams;
import com.veltaro.sdk.lib.SplashAdParams;

public class Budget extends BaseAdChannel<Budget> {

    @Override
    public void feedAd(AdRequestContext adRequestContext, Activity activity, ViewGroup adContainer, String posId, AdModel adModel, AdParams adParams) {
        if (isStarted(adModel)) {
            JadFeedAd loader = new JadFeedAd(activity, posId, adModel.getChannelName(), adModel, adRequestContext.getPullParam().getParamCount(), (FeedAdParams) adParams);
            loader.setRequestContext(adRequestContext);
            loader.init().load();
        }
    }

    @Override
    public void splashAd(AdRequestContext adRequestContext, Activity activity, ViewGroup adContainer, String posId, AdModel adModel, AdParams adParams) {
        if (isStarted(adModel)) {
            JadSplashAd loader = new JadSplashAd(activity, posId, adContainer, adModel.getChannelName(), adModel, (SplashAdParams) adParams);
            loader.setRequestContext(adRequestContext);
            loader.init().load();
        }
    }
}
