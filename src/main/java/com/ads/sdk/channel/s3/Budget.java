/*
 * Channel subclass that adds no behaviour of its own. init and each of the six ad methods pass
 * their arguments unchanged to the KsAdChannel method of the same name, so every request is
 * handled exactly as the parent handles it.
 */
package com.ads.sdk.channel.s3;

import android.app.Activity;
import android.view.ViewGroup;

import com.ads.pull.databean.AdModel;
import com.veltaro.sdk.lib.AdParams;
import com.veltaro.sdk.lib.AdRequestContext;
import com.veltaro.sdk.lib.KsAdChannel;

public class Budget extends KsAdChannel {
    @Override
    public Budget init(AdRequestContext adRequestContext, Activity activity, String channelName, AdModel adModel){
        super.init(adRequestContext,activity,channelName,adModel);
        return this;
    }

    @Override
    public void feedAd(AdRequestContext adRequestContext, Activity activity, ViewGroup parentView, String posId, AdModel adModel, AdParams adParams) {
        super.feedAd(adRequestContext,activity,parentView,posId,adModel,adParams);
    }

    @Override
    public void splashAd(AdRequestContext adRequestContext, Activity activity, ViewGroup parentView, String posId, AdModel adModel, AdParams adParams){
        super.splashAd(adRequestContext,activity,parentView,posId,adModel,adParams);
    }

    @Override
    public void fullScreenAd(AdRequestContext adRequestContext, Activity activity, ViewGroup parentView, String posId, AdModel adModel, AdParams adParams){
        super.fullScreenAd(adRequestContext,activity,parentView,posId,adModel,adParams);
    }

    @Override
    public void interstitialAd(AdRequestContext adRequestContext, Activity activity, ViewGroup parentView, String posId, AdModel adModel, AdParams adParams){
        super.interstitialAd(adRequestContext,activity,parentView,posId,adModel,adParams);
    }

    @Override
    public void contentAd(AdRequestContext adRequestContext, Activity activity, ViewGroup parentView, String posId, AdModel adModel, AdParams adParams){
        super.contentAd(adRequestContext,activity,parentView,posId,adModel,adParams);
    }

    @Override
    public void rewardAd(AdRequestContext adRequestContext, Activity activity, ViewGroup parentView, String posId, AdModel adModel, AdParams adParams){
        super.rewardAd(adRequestContext,activity,parentView,posId,adModel,adParams);
    }
}
