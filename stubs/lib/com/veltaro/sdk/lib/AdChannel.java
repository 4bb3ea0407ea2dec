/*
 * Stand-in for the ad SDK's channel class (not served) that channel 19 (JiHuoNiao,
 * com.ads.sdk.channel.s19.Budget) extends: its interstitial, reward video and splash go to the s19
 * loaders (createAd, then load).
 */
package com.veltaro.sdk.lib;

import android.app.Activity;
import android.view.ViewGroup;

import com.ads.pull.databean.AdModel;
import com.ads.sdk.channel.s19.moduleAd.InterstitialAd;
import com.ads.sdk.channel.s19.moduleAd.RewardAd2;
import com.ads.sdk.channel.s19.moduleAd.SplashAd;

public class AdChannel extends BaseAdChannel<AdChannel> {

    @Override
    public void interstitialAd(AdRequestContext adRequestContext, Activity activity, ViewGroup adContainer, String posId, AdModel adModel, AdParams adParams) {
        if (isStarted(adModel)) {
            InterstitialAd loader = new InterstitialAd(activity, posId, adModel.getExtraInfo(), adModel, (InterstitialAdParams) adParams);
            loader.setRequestContext(adRequestContext);
            loader.createAd().load();
        }
    }

    @Override
    public void rewardAd(AdRequestContext adRequestContext, Activity activity, ViewGroup adContainer, String posId, AdModel adModel, AdParams adParams) {
        if (isStarted(adModel)) {
            RewardAd2 loader = new RewardAd2(activity, posId, adModel.getExtraInfo(), adModel, (RewardAdParams) adParams);
            loader.setRequestContext(adRequestContext);
            loader.createAd().load();
        }
    }

    @Override
    public void splashAd(AdRequestContext adRequestContext, Activity activity, ViewGroup adContainer, String posId, AdModel adModel, AdParams adParams) {
        if (isStarted(adModel)) {
            SplashAd loader = new SplashAd(activity, posId, adContainer, adModel.getExtraInfo(), adModel, (SplashAdParams) adParams);
            loader.setRequestContext(adRequestContext);
            loader.createAd().load();
        }
    }
}
