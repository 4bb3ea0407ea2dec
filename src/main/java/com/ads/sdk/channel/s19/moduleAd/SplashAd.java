/*
 * Loads a splash ad through a JHNMobSplash and either draws it into the given container right
 * after loading or, for a preloaded model, caches this loader in the request context with a TIME
 * expiry so a later show() draws it. createAd must come before load; load checks the ad id, then
 * passes the listener to loadAd. The listener records status and timestamped events on the
 * AdModel, forwards click, exposure, load and close to the callback, and empties the container on
 * close.
 */
package com.ads.sdk.channel.s19.moduleAd;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.ads.pull.databean.AdModel;
import com.ads.pull.databean.BaseAdLoader;
import com.ads.pull.pullads.PullAdShow;
import com.ads.pull.task.AdLoadStatus;
import com.veltaro.sdk.lib.AdError;
import com.veltaro.sdk.lib.AdErrorFactory;
import com.veltaro.sdk.lib.AdEvent;
import com.veltaro.sdk.lib.AdLogger;
import com.veltaro.sdk.lib.AdTask;
import com.veltaro.sdk.lib.SplashAdParams;
import com.jihuoniaomob.sdk.api.BaseListener;
import com.jihuoniaomob.sdk.api.JHNMobSplash;

public class SplashAd extends BaseAdLoader<SplashAd> implements AdTask<SplashAd> {
    private Activity activity;
    private JHNMobSplash splash;
    private String slotId = "";
    private AdModel adModel;
    private SplashAdParams callback;
    private String extra = "";
    private ViewGroup container;

    @Override
    public SplashAd load() {
        // A null or empty ad id ends the load before onAdRequest, with code 500069777.
        if (TextUtils.isEmpty(adModel.getAdId())) {
            adModel.setLoadStatus(AdLoadStatus.LOAD_ERROR);
            adModel.setError(AdErrorFactory.create(adModel.getChannelTag() + "", 500069777, "adId empty error"));
            AdLogger.logError(new AdError(500069777, adModel.getChannelTag() + " adId empty error"));
            adModel.setLoadStatus(AdLoadStatus.LOAD_ERROR);
        } else if (splash != null) {
            if (callback != null) callback.onAdRequest(adModel);
            // No try/catch wraps this call, so an exception from loadAd reaches the caller.
            splash.loadAd(activity, adModel.getAdId(), listener);
        } else {
            adModel.setLoadStatus(AdLoadStatus.LOAD_ERROR);
            adModel.setError(AdErrorFactory.create(adModel.getChannelTag() + "", 500049777, "ad api object null"));
            AdLogger.logError(new AdError(500049777, adModel.getChannelTag() + " ad api object null"));
        }

        return this;
    }

    @Override
    public SplashAd setIndex(int index) {
        return this;
    }

    @Override
    public SplashAd pause() {
        return this;
    }

    @Override
    public SplashAd resume() {
        return this;
    }

    @Override
    public SplashAd createAd() {
        // Creates the splash object once; repeated calls keep it.
        if (splash == null) {
            this.splash = new JHNMobSplash();
        }
        return this;
    }

    /**
     * The container comes between slotId and extra here, unlike the parameter order of the other
     * loaders' constructors.
     */
    public SplashAd(Activity activity, String slotId, ViewGroup container, String extra, AdModel adModel, SplashAdParams callback) {
        this.slotId = slotId;
        this.activity = activity;
        this.container = container;
        this.extra = extra;
        this.adModel = adModel;
        this.callback = callback;
    }

    private SplashAd() {

    }

    /**
     * onLoaded passes SplashAd.this, because this inside the anonymous listener refers to the
     * listener.
     */
    private final BaseListener listener = new BaseListener() {
        @Override
        public void onClick() {
            AdLogger.log(adModel.getChannelTag() + " onClick");
            if (callback != null) callback.onAdClick(adModel);
        }

        @Override
        public void onError(int code, String message, String detail) {
            adModel.setLoadStatus(AdLoadStatus.LOAD_ERROR);
            adModel.getEvents().add(new AdEvent(5, System.currentTimeMillis()));
            // The model error carries the raw message alone, while the log line adds the code
            // and a prefix.
            adModel.setError(AdErrorFactory.create(adModel.getChannelTag() + "", 500069777, message));
            AdLogger.logError(new AdError(500069777, adModel.getChannelTag() + String.format(" onSplashAdLoadFail: on ad error, %d, %s", 500069777, message)));
        }

        @Override
        public void onLoaded() {
            AdLogger.log("[" + adModel.getChannelTag() + "] " + "onADLoaded");
            adModel.getEvents().add(new AdEvent(7, System.currentTimeMillis()));
            adModel.setLoadStatus(AdLoadStatus.LOADED);
            // onAdLoaded fires on both the preload and the direct path, before caching or drawing,
            // but only while the request context is active.
            if (requestContext.isActive()) {
                if (callback != null) callback.onAdLoaded(adModel);
                if (adModel.isPreload()) {
                    // A preloaded model is cached with TIME expiry and 0L and drawn later through
                    // show(); otherwise it is drawn into the container right away.
                    requestContext.cacheSplashAd(SplashAd.this, PullAdShow.EXPIRE_TYPE.TIME, 0L, adModel.getChannelTag() + "", extra, adModel.getSlotKey(), adModel.getAdId());
                } else if (splash != null) splash.show(container);
            }
        }

        @Override
        public void onExposure() {
            adModel.getEvents().add(new AdEvent(2, System.currentTimeMillis()));
            AdLogger.log("[" + adModel.getChannelTag() + "] " + "onExposure");
            if (callback != null) callback.onAdExposure(adModel);
        }

        @Override
        public void onClose() {
            AdLogger.log(adModel.getChannelTag() + " onSplashAdClose");
            // The container is emptied before onAdClose, so the callback already sees it cleared.
            if (container != null) container.removeAllViews();
            if (callback != null) callback.onAdClose(adModel);
        }
    };

    /**
     * Draws into the container passed to the constructor, and does nothing if createAd never ran.
     */
    @Override
    public SplashAd show() {
        if (splash != null) splash.show(container);
        return this;
    }
}
