package com.ads.sdk.channel.s19;

import android.app.Activity;
import android.view.ViewGroup;

import com.ads.pull.databean.AdModel;
import com.veltaro.sdk.lib.AdChannel;
import com.veltaro.sdk.lib.AdParams;
import com.veltaro.sdk.lib.AdRequestContext;

/**
 * Channel entry point. Every ad method only defers to AdChannel, so all loading and showing
 * behaviour comes from the base class.
 */
public class Budget extends AdChannel {


    @Override
    public void interstitialAd(AdRequestContext self, Activity activity, ViewGroup container, String slot_id, AdModel adModel, AdParams channel_params) {
        super.interstitialAd(self, activity, container, slot_id, adModel, channel_params);
    }

    @Override
    public void rewardAd(AdRequestContext self, Activity activity, ViewGroup container, String slot_id, AdModel adModel, AdParams channel_params) {
        super.rewardAd(self, activity, container, slot_id, adModel, channel_params);
    }

    @Override
    public void splashAd(AdRequestContext self, Activity activity, ViewGroup container, String slot_id, AdModel adModel, AdParams channel_params) {
        super.splashAd(self, activity, container, slot_id, adModel, channel_params);

    }

    /**
     * Narrows the return type to Budget so callers can chain calls on this channel right after
     * init.
     */
    @Override
    public Budget init(AdRequestContext self, Activity activity, String slot_key, AdModel param) {
        super.init(self, activity, slot_key, param);
        return this;
    }
}
