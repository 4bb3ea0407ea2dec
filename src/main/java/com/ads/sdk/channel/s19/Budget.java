/*
 * Subclasses AdChannel and overrides the interstitial, reward, splash and init entry points, each
 * only forwarding its arguments unchanged to the superclass. The init override narrows the return
 * type to Budget, so callers can chain further calls on this channel.
 */
package com.ads.sdk.channel.s19;

import android.app.Activity;
import android.view.ViewGroup;

import com.ads.pull.databean.AdModel;
import com.veltaro.sdk.lib.AdChannel;
import com.veltaro.sdk.lib.AdParams;
import com.veltaro.sdk.lib.AdRequestContext;

public class Budget extends AdChannel {


    @Override
    public void interstitialAd(AdRequestContext adRequestContext, Activity activity, ViewGroup container, String posId, AdModel adModel, AdParams adParams) {
        super.interstitialAd(adRequestContext, activity, container, posId, adModel, adParams);
    }

    @Override
    public void rewardAd(AdRequestContext adRequestContext, Activity activity, ViewGroup container, String posId, AdModel adModel, AdParams adParams) {
        super.rewardAd(adRequestContext, activity, container, posId, adModel, adParams);
    }

    @Override
    public void splashAd(AdRequestContext adRequestContext, Activity activity, ViewGroup container, String posId, AdModel adModel, AdParams adParams) {
        super.splashAd(adRequestContext, activity, container, posId, adModel, adParams);

    }

    /**
     * The superclass init runs first, then this same instance is returned rather than a new
     * channel.
     */
    @Override
    public Budget init(AdRequestContext adRequestContext, Activity activity, String channelName, AdModel adModel) {
        super.init(adRequestContext, activity, channelName, adModel);
        return this;
    }
}
