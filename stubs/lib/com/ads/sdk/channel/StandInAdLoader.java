/*
 * Stand-in (shared body) for the ad SDK's Kuaishou and Sigmob format loaders that the channels
 * name (com.ads.sdk.channel.ks/sigmob.moduleAd, not served): no network SDK call, a placeholder ad
 * loaded on the main looper and played through the kind's params: loaded, shown, the reward for a
 * reward video, closed; a feed gives the requested count of ad views.
 */
package com.ads.sdk.channel;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.ads.pull.databean.AdLoaderBase;
import com.ads.pull.databean.AdModel;
import com.ads.pull.task.AdLoadStatus;
import com.ads.sdk.api.FeedData;
import com.veltaro.sdk.lib.AdErrorFactory;
import com.veltaro.sdk.lib.AdEvent;
import com.veltaro.sdk.lib.AdParams;
import com.veltaro.sdk.lib.FeedAdParams;
import com.veltaro.sdk.lib.FullScreenAdParams;
import com.veltaro.sdk.lib.InterstitialAdParams;
import com.veltaro.sdk.lib.RewardAdParams;
import com.veltaro.sdk.lib.SplashAdParams;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public abstract class StandInAdLoader<T> extends AdLoaderBase<T> {
    private final Activity activity;
    private final ViewGroup container;
    private final AdModel adModel;
    private final int count;
    private final AdParams params;

    protected StandInAdLoader(Activity activity, ViewGroup container, AdModel adModel, int count, AdParams params) {
        this.activity = activity;
        this.container = container;
        this.adModel = adModel;
        this.count = count;
        this.params = params;
    }

    @Override
    public T loadAd() {
        if (TextUtils.isEmpty(adModel.getAdId())) {
            adModel.setLoadStatus(AdLoadStatus.LOAD_ERROR);
            adModel.setError(AdErrorFactory.create(adModel.getChannelName(), 500069777, "adId empty error"));
        } else {
            new Handler(Looper.getMainLooper()).post(this::play);
        }
        return (T) this;
    }

    private void play() {
        adModel.setLoadStatus(AdLoadStatus.LOADED);
        adModel.getEvents().add(new AdEvent(7, System.currentTimeMillis()));
        if (!adRequestContext.isActive()) return;
        adModel.getEvents().add(new AdEvent(2, System.currentTimeMillis()));
        if (params instanceof RewardAdParams) {
            RewardAdParams reward = (RewardAdParams) params;
            reward.onAdReady(adModel);
            reward.onAdShow(adModel);
            adModel.getEvents().add(new AdEvent(4, System.currentTimeMillis()));
            reward.onReward(adModel);
            reward.onAdClose(adModel);
        } else if (params instanceof FullScreenAdParams) {
            ((FullScreenAdParams) params).onAdExposure(adModel);
            ((FullScreenAdParams) params).onAdClose(adModel);
        } else if (params instanceof InterstitialAdParams) {
            ((InterstitialAdParams) params).onAdExposure(adModel);
            ((InterstitialAdParams) params).onAdClose(adModel);
        } else if (params instanceof SplashAdParams) {
            SplashAdParams splash = (SplashAdParams) params;
            splash.onAdLoaded(adModel);
            if (container != null) container.addView(placeholder());
            splash.onAdShow(adModel);
            splash.onAdExposure(adModel);
            if (container != null) container.removeAllViews();
            splash.onAdClose(adModel);
        } else if (params instanceof FeedAdParams) {
            List<FeedData> feeds = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                FeedData<Object> feed = new FeedData<>(11);
                feed.setViews(placeholder());
                feeds.add(feed);
            }
            ((FeedAdParams) params).onAdLoaded(adModel, feeds);
            for (FeedData feed : feeds) ((FeedAdParams) params).onAdExposure(adModel, feed);
        }
    }

    private View placeholder() {
        View view = new View(activity);
        view.setBackgroundColor(Color.LTGRAY);
        return view;
    }
}
