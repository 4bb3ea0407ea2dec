/*
 * Loads a JADSplash ad for an ad model and places its rendered view into a caller-supplied
 * container, reporting progress through SplashAdParams. init builds the SDK object from the
 * model's id, the screen width, the container's height and the model's timeout; load then starts
 * the request with splashListener. The listener records status, events, errors and price on the
 * shared AdModel. A non-bid render goes straight into the container while the request is active. A
 * bid render goes to requestContext and waits for show, which repeats the expiry check before
 * attaching the stored view.
 */
package com.ads.sdk.channel.s23.moduleAd;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.ads.pull.databean.AdModel;
import com.ads.pull.databean.BaseAdLoader;
import com.ads.pull.pullads.PullAdShow;
import com.ads.pull.task.AdLoadStatus;
import com.jd.ad.sdk.dl.model.JADSlot;
import com.jd.ad.sdk.splash.JADSplash;
import com.jd.ad.sdk.splash.JADSplashListener;
import com.veltaro.sdk.lib.AdError;
import com.veltaro.sdk.lib.AdErrorFactory;
import com.veltaro.sdk.lib.AdEventRecord;
import com.veltaro.sdk.lib.AdLogger;
import com.veltaro.sdk.lib.AdTask;
import com.veltaro.sdk.lib.DisplayUtils;
import com.veltaro.sdk.lib.SplashAdParams;

public class JadSplashAd extends BaseAdLoader<JadSplashAd> implements AdTask<JadSplashAd> {

    private String slotTag = "";
    private String sourceTag = "";
    private SplashAdParams callback;
    private AdModel adModel;

    /**
     * Set by onRenderSuccess and reused by show and render, which leave the container alone while
     * it is null.
     */
    private View splashView;
    private JADSplash splashAd;
    /**
     * Receives the ad view; init reads its measured height, so it must be non-null before init
     * runs.
     */
    private ViewGroup container;
    private Activity activity;

    private final JADSplashListener splashListener = new JADSplashListener() {

        @Override
        public void onClick() {
            AdLogger.log("[" + adModel.getChannelName() + "] onAdClick");
            if (callback != null) {
                callback.onAdClick(adModel);
            }
        }

        @Override
        public void onClose() {
            AdLogger.log("[" + adModel.getChannelName() + "] onClose");
            if (callback != null) {
                callback.onAdClose(adModel);
            }
        }

        @Override
        public void onExposure() {
            adModel.getEvents().add(new AdEventRecord(2, System.currentTimeMillis()));
            AdLogger.log("[" + adModel.getChannelName() + "] onAdPresent");
            if (callback != null) {
                callback.onAdExposure(adModel);
            }
        }

        @Override
        public void onLoadFailure(int code, String message) {
            // Load and render failures are handled alike: the model is marked failed and gets a
            // timed event record and an error with a fixed code wrapping the SDK message. The
            // SDK's own code is not used.
            AdLogger.logError("[" + adModel.getChannelName() + "] onAdFailed");
            adModel.getEvents().add(new AdEventRecord(5, System.currentTimeMillis()));
            adModel.setLoadStatus(AdLoadStatus.LOAD_ERROR);
            adModel.setError(AdErrorFactory.create("" + adModel.getChannelName(), 500069777, "on ad error " + message));
            // 将广告错误信息以埋点上报
            AdLogger.logError(new AdError(500069777, adModel.getChannelName() + " on ad error " + message));
        }

        @Override
        public void onLoadSuccess() {
            AdLogger.log("[" + adModel.getChannelName() + "] onAdCacheSuccess");
        }

        @Override
        public void onRenderFailure(int code, String message) {
            AdLogger.logError("[" + adModel.getChannelName() + "] onAdFailed");
            adModel.getEvents().add(new AdEventRecord(5, System.currentTimeMillis()));
            adModel.setLoadStatus(AdLoadStatus.LOAD_ERROR);
            adModel.setError(AdErrorFactory.create("" + adModel.getChannelName(), 500069777, "on ad error " + message));
            // 将广告错误信息以埋点上报
            AdLogger.logError(new AdError(500069777, adModel.getChannelName() + " on ad error " + message));
        }

        @Override
        public void onRenderSuccess(View view) {
            adModel.setLoadStatus(AdLoadStatus.LOADED);
            adModel.getEvents().add(new AdEventRecord(7, System.currentTimeMillis()));
            splashView = view;
            // On the bid path the price defaults to 0 when the SDK returns no extra data. The
            // method returns after handing the loader to requestContext, so nothing is attached
            // until show runs.
            if (adModel.getBidType() == bidType) {
                int price = 0;
                if (splashAd.getJADExtra() != null) {
                    price = splashAd.getJADExtra().getPrice();
                }
                adModel.setPrice(price);
                //竞价广告商返回胜出回调
                setBidPrice(price);
                requestContext.onBidLoaded(JadSplashAd.this);
                return;
            }

            // If the request is no longer active the view is only kept in splashView.
            if (requestContext.isActive()) {
                if (callback != null) {
                    callback.onAdShow(adModel);
                }
                // An expired model is reported to requestContext instead of being shown; onAdShow
                // has already been sent either way.
                if (adModel.isExpired()) {
                    //广告已过期
                    requestContext.onAdExpired(JadSplashAd.this, PullAdShow.EXPIRE_TYPE.TIME, 0L, "" + adModel.getChannelName(), sourceTag, adModel.getRequestId(), adModel.getAdId());
                } else {
                    // Clearing first leaves the ad as the container's only child.
                    container.removeAllViews();
                    container.addView(view);
                }
            }
        }
    };

    private JadSplashAd() {}

    public JadSplashAd(Activity activity, String slotTag, ViewGroup container, String sourceTag, AdModel adModel, SplashAdParams splashAdCallback) {
        this.slotTag = slotTag;
        this.activity = activity;
        this.container = container;
        this.sourceTag = sourceTag;
        this.adModel = adModel;
        this.callback = splashAdCallback;
    }

    @Override
    public JadSplashAd destroy() {
        return this;
    }

    @Override
    public JadSplashAd setAdCount(int count) {
        return this;
    }

    @Override
    public JadSplashAd init() {
        if (splashAd == null) {
            //屏幕宽度
            float width = DisplayUtils.getScreenWidth(activity);
            //高度为容器高度
            int measuredHeight = container.getMeasuredHeight();
            int height = DisplayUtils.pxToDp(activity, measuredHeight);

            JADSlot jadSlot = new JADSlot.Builder()
                    .setSlotID(adModel.getAdId())
                    .setSize(width, height)
                    .setTolerateTime(adModel.getTimeout() / 1000L)
                    .setSkipTime(5)
                    .build();
            splashAd = new JADSplash(activity, jadSlot);
        }
        return this;
    }

    @Override
    public JadSplashAd render() {
        // Attaches the stored view without the callback or expiry check that show performs.
        if (container != null && splashView != null) {
            container.removeAllViews();
            container.addView(splashView);
        }
        return this;
    }

    @Override
    public JadSplashAd load() {
        // An empty ad id, or a missing SDK object because init was not run, fails the load without
        // contacting the SDK; neither path adds an event record.
        if (TextUtils.isEmpty(adModel.getAdId())) {
            adModel.setLoadStatus(AdLoadStatus.LOAD_ERROR);
            adModel.setError(AdErrorFactory.create("" + adModel.getChannelName(), 500069777, "adId empty error"));
            //上报埋点
            AdLogger.logError(new AdError(500069777, adModel.getChannelName() + " adId empty error"));
        } else if (splashAd != null) {
            if (callback != null) {
                callback.onAdRequest(adModel);
            }
            splashAd.loadAd(splashListener);
        } else {
            adModel.setLoadStatus(AdLoadStatus.LOAD_ERROR);
            adModel.setError(AdErrorFactory.create("" + adModel.getChannelName(), 500049777, "ad api object null"));
            // 将广告错误信息以埋点上报
            AdLogger.logError(new AdError(500049777, adModel.getChannelName() + " ad api object null"));
        }
        return this;
    }

    @Override
    public JadSplashAd show() {
        // The guard tests splashAd rather than splashView, so onAdShow and the expiry check can
        // run before any render has succeeded. The view is attached only once it exists.
        if (splashAd != null) {
            if (callback != null) {
                callback.onAdShow(adModel);
            }
            if (adModel.isExpired()) {
                //广告已过期
                requestContext.onAdExpired(this, PullAdShow.EXPIRE_TYPE.TIME, 0L, "" + adModel.getChannelName(), sourceTag, adModel.getRequestId(), adModel.getAdId());
            } else {
                if (container != null && splashView != null) {
                    // Removing all children first also detaches splashView if it is already
                    // attached, so a repeated show re-adds it instead of failing on a view that
                    // already has a parent.
                    container.removeAllViews();
                    container.addView(splashView);
                }
            }
        }
        return this;
    }
}
