/*
 * Loads an interstitial through a JHNMobInterstitial and shows it as soon as loading finishes,
 * recording load status, errors and timestamped events on the shared AdModel. createAd must run
 * before load, or load records the "ad api object null" error. load checks the ad id, tells the
 * callback about the request and passes the listener to loadAd. The listener then updates the
 * model and forwards click, exposure and close to the callback. show does nothing; display starts
 * only from onLoaded, and only while the inherited requestContext is active.
 */
package com.ads.sdk.channel.s19.moduleAd;

import android.app.Activity;
import android.text.TextUtils;

import com.ads.pull.databean.AdModel;
import com.ads.pull.databean.BaseAdLoader;
import com.ads.pull.sdk.AdsType;
import com.ads.pull.task.AdLoadStatus;
import com.veltaro.sdk.lib.AdError;
import com.veltaro.sdk.lib.AdErrorFactory;
import com.veltaro.sdk.lib.AdEvent;
import com.veltaro.sdk.lib.AdLogger;
import com.veltaro.sdk.lib.InterstitialAdParams;
import com.jihuoniaomob.sdk.api.BaseListener;
import com.jihuoniaomob.sdk.api.JHNMobInterstitial;

import java.util.List;

public class InterstitialAd extends BaseAdLoader<InterstitialAd> {
    private String slotId = "";
    private String extra = "";
    private AdModel adModel;
    private Activity activity;
    private JHNMobInterstitial interstitial;
    private InterstitialAdParams callback;

    @Override
    public InterstitialAd load() {
        // TextUtils.isEmpty is true for both null and "", so either ends the load here with code
        // 500069777, before onAdRequest or any network call.
        if (TextUtils.isEmpty(adModel.getAdId())) {
            adModel.setLoadStatus(AdLoadStatus.LOAD_ERROR);
            adModel.setError(AdErrorFactory.create(adModel.getChannelTag() + "", 500069777, "adId empty error"));
            AdLogger.logError(new AdError(500069777, adModel.getChannelTag() + " adId empty error"));

        } else if (interstitial != null) {
            // An exception from onAdRequest or loadAd is caught and stored as error 500059777 with
            // the exception message, so the caller still gets this back.
            try {
                // onAdRequest runs before loadAd, so the callback sees the request even when
                // loadAd then throws.
                if (callback != null) callback.onAdRequest(adModel);
                interstitial.loadAd(activity, adModel.getAdId(), listener);

            } catch (Exception e) {
                adModel.setLoadStatus(AdLoadStatus.LOAD_ERROR);
                adModel.setError(AdErrorFactory.create(adModel.getChannelTag() + "", 500059777, "Channel interface error " + e.getMessage()));
                AdLogger.logError(new AdError(500059777, adModel.getChannelTag() + " Channel interface error " + e.getMessage()));
            }
        } else {
            adModel.setLoadStatus(AdLoadStatus.LOAD_ERROR);
            adModel.setError(AdErrorFactory.create(adModel.getChannelTag() + "", 500049777, "ad api object null"));
            AdLogger.logError(new AdError(500049777, adModel.getChannelTag() + " ad api object null"));
        }

        // Every branch returns this; the outcome is read from the model's load status and error,
        // not from the return value.
        return this;
    }

    @Override
    public InterstitialAd setIndex(int index) {
        return this;
    }

    @Override
    public InterstitialAd pause() {
        return this;
    }

    @Override
    public InterstitialAd resume() {
        return this;
    }

    @Override
    public InterstitialAd show() {
        return this;
    }

    @Override
    public InterstitialAd createAd() {
        // Builds the interstitial only once; later calls keep the existing instance.
        if (interstitial == null) {
            interstitial = new JHNMobInterstitial();
        }
        return this;
    }

    public InterstitialAd(Activity activity, String slotId, String extra, AdModel adModel, InterstitialAdParams callback) {
        this.activity = activity;
        this.slotId = slotId;
        this.extra = extra;
        this.adModel = adModel;
        this.callback = callback;
    }

    private InterstitialAd() {

    }

    /**
     * One listener per loader; its callbacks read the enclosing adModel, callback and interstitial
     * fields, and every callback use is null-guarded.
     */
    private final BaseListener listener = new BaseListener() {
        @Override
        public void onClick() {
            AdLogger.log("[" + adModel.getChannelTag() + "] " + AdsType.INTERSTITIAL.type + " onClick");
            if (callback != null) callback.onAdClick(adModel);
        }

        // Only the message reaches the error. The code and detail are dropped, and the reported
        // code is always 500069777.
        @Override
        public void onError(int code, String message, String detail) {
            adModel.setLoadStatus(AdLoadStatus.LOAD_ERROR);
            List<AdEvent> events = adModel.getEvents();
            long time = System.currentTimeMillis();
            AdEvent event = new AdEvent(5, time);
            events.add(event);
            adModel.setError(AdErrorFactory.create(adModel.getChannelTag() + "", 500069777, String.format("onAdFailed: on ad error, %d, %s", 500069777, message)));
            AdLogger.logError(new AdError(500069777, adModel.getChannelTag() + String.format(" onAdFailed: on ad error, %d, %s", 500069777, message)));
        }

        @Override
        public void onLoaded() {
            AdLogger.log("[" + adModel.getChannelTag() + "] " + AdsType.INTERSTITIAL.type + " onLoaded");
            // Status becomes LOADED and event 7 is added even when the request context is
            // inactive; in that case nothing is shown.
            adModel.setLoadStatus(AdLoadStatus.LOADED);
            adModel.getEvents().add(new AdEvent(7, System.currentTimeMillis()));
            if (requestContext.isActive()) {
                if (interstitial != null) {
                    // No ready or loaded callback fires here; after showing, the callback hears
                    // only exposure, click and close.
                    interstitial.showAd();
                } else {
                    // This overwrites the LOADED status just set, and event 5 follows event 7 in
                    // the list.
                    adModel.setLoadStatus(AdLoadStatus.LOAD_ERROR);
                    adModel.getEvents().add(new AdEvent(5, System.currentTimeMillis()));
                    adModel.setError(AdErrorFactory.create(adModel.getChannelTag() + "", 500069777, String.format("onInterstitialAdLoadError: on ad error, %d, %s", 500069777, "Ad is not Ready")));
                    AdLogger.logError(new AdError(500069777, adModel.getChannelTag() + String.format(" onInterstitialAdLoadError: on ad error, %d, %s", 500069777, "Ad is not Ready")));
                }
            }
        }

        @Override
        public void onExposure() {
            AdLogger.log("[" + adModel.getChannelTag() + "] " + AdsType.INTERSTITIAL.type + " onExposure");
            adModel.getEvents().add(new AdEvent(2, System.currentTimeMillis()));
            if (callback != null) callback.onAdExposure(adModel);
        }

        @Override
        public void onClose() {
            // Closing changes neither the load status nor the event list.
            AdLogger.log("[" + adModel.getChannelTag() + "] " + AdsType.INTERSTITIAL.type + " onAdClose");
            if (callback != null) callback.onAdClose(adModel);
        }
    };
}
