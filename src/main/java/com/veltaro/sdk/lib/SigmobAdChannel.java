/*
 * Adapts the WindAds SDK to the channel interface for full-screen, interstitial, reward and splash
 * ads. init builds class names from getPackageName(), starts the shared WindAds instance through
 * reflection with options made from the model's appId and appKey, and sets sdkInitialized only
 * when every step succeeds. Each ad method casts AdParams to its own type and, if the flag is set,
 * starts a matching loader with the request context; otherwise it marks the model LOAD_ERROR with
 * code 500029777. Names and version come from SigmobChannelInfo.
 */
package com.veltaro.sdk.lib;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.ads.pull.databean.AdModel;
import com.ads.pull.task.AdLoadStatus;
import com.ads.sdk.channel.sigmob.moduleAd.SigmobFullScreenAdLoader;
import com.ads.sdk.channel.sigmob.moduleAd.SigmobInterstitialAdLoader;
import com.ads.sdk.channel.sigmob.moduleAd.SigmobRewardAdLoader;
import com.ads.sdk.channel.sigmob.moduleAd.SigmobSplashAdLoader;
import com.sigmob.windad.WindAdOptions;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Sigmob sdk 渠道
 */
public class SigmobAdChannel extends BaseAdChannel<SigmobAdChannel> implements AdChannelSpi {
    private static final String TAG = "com.veltaro.sdk.lib.r";
    /**
     * Volatile so ad calls on any thread see the outcome of init; false until init succeeds and
     * set back to false by each failed attempt.
     */
    private volatile boolean sdkInitialized = false;

    @Override
    public SigmobAdChannel init(AdRequestContext adRequestContextDataBean, Activity activity, String channelName, AdModel adModel) {
        // Without a model or appId, reflection is skipped and only a report is made, since no
        // model may exist to mark; appKey is not checked here.
        if (adModel != null && !TextUtils.isEmpty(adModel.getAppId())) {
            try {
                // Class names are the package name plus a simple name, so a package "p" gives
                // "p.WindAds" and "p.WindAdOptions".
                String windAdsClassName = String.format("%s.%s", getPackageName(), "WindAds");
                Method sharedAds = getStaticMethod(windAdsClassName, "sharedAds");
                // sharedAds is invoked with a null receiver and returns the instance later used
                // for startWithOptions.
                Object adsInstance = sharedAds.invoke(null);
                String windAdOptionsClassName = String.format("%s.%s", getPackageName(), "WindAdOptions");
                Constructor<?> optionsConstructor = getInstanceConstructor(windAdOptionsClassName, String.class, String.class);
                // The options constructor takes two Strings, filled with appId and then appKey in
                // that order.
                WindAdOptions options = (WindAdOptions) optionsConstructor.newInstance(adModel.getAppId(), adModel.getAppKey());
                Method start = getStaticMethod(windAdsClassName, "startWithOptions", Context.class, WindAdOptions.class);
                // Invoked on the shared instance, with the activity as its Context.
                start.invoke(adsInstance, activity, options);
                Method getVersion = getStaticMethod(windAdsClassName, "getVersion");
                Object version = getVersion.invoke(null);
                // The version object is cast to String; a null or empty value falls back to
                // SigmobChannelInfo.getVersion().
                adModel.setSdkVersion(TextUtils.isEmpty((String) version) ? SigmobChannelInfo.getVersion() : (String) version);
                sdkInitialized = true;
            } catch (ClassNotFoundException e) {
                // All three failure branches mark the model LOAD_ERROR, store an error under its
                // ad id with code 500059777 and log that code; only the message prefix differs.
                adModel.setLoadStatus(AdLoadStatus.LOAD_ERROR);
                adModel.setError(AdErrorFactory.create(adModel.getAdId() + "", 500059777, "No channel package at present " + e.getMessage()));
                AdLogger.logError(new AdError(500059777, getSdkName() + " No channel package at present " + e.getMessage()));
                sdkInitialized = false;
            } catch (NoSuchMethodException e) {
                adModel.setLoadStatus(AdLoadStatus.LOAD_ERROR);
                adModel.setError(AdErrorFactory.create(adModel.getAdId() + "", 500059777, "Channel interface error " + e.getMessage()));
                AdLogger.logError(new AdError(500059777, getSdkName() + " Channel interface error " + e.getMessage()));
                sdkInitialized = false;
            } catch (IllegalAccessException | InvocationTargetException | InstantiationException e) {
                adModel.setLoadStatus(AdLoadStatus.LOAD_ERROR);
                adModel.setError(AdErrorFactory.create(adModel.getAdId() + "", 500059777, "unknown error " + e.getMessage()));
                AdLogger.logError(new AdError(500059777, getSdkName() + " unknown error " + e.getMessage()));
                sdkInitialized = false;
            }
        } else {
            AdLogger.report(new AdError(500059777, getChannel() + " appId empty error"), true);
            sdkInitialized = false;
        }
        return this;
    }

    @Override
    public void fullScreenAd(AdRequestContext adRequestContextDataBean, Activity activity, ViewGroup adContainer, String posId, AdModel adModel, AdParams adParams) {
        // A null adParams gives the loader null params; a different AdParams subtype throws
        // ClassCastException before the flag is checked.
        FullScreenAdParams params = null;
        if (adParams != null) {
            params = (FullScreenAdParams) adParams;
        }
        if (sdkInitialized) {
            // Each loader gets the channel package name, the position id and the model it reports
            // into, and its request context is set before the load task starts.
            SigmobFullScreenAdLoader adLoader = new SigmobFullScreenAdLoader(activity, getPackageName(), posId, adModel, params);
            adLoader.setRequestContext(adRequestContextDataBean);
            adLoader.getLoadTask().start();
        } else {
            // The failure reaches the caller only through the model's load status and error.
            adModel.setLoadStatus(AdLoadStatus.LOAD_ERROR);
            adModel.setError(AdErrorFactory.create(adModel.getAdId() + "", 500029777, "sdk init error"));
            AdLogger.logError(new AdError(500029777, getSdkName() + " sdk init error [%s]"));
        }
    }

    @Override
    public void interstitialAd(AdRequestContext adRequestContextDataBean, Activity activity, ViewGroup adContainer, String posId, AdModel adModel, AdParams adParams) {
        InterstitialAdParams params = null;
        if (adParams != null) {
            params = (InterstitialAdParams) adParams;
        }
        if (sdkInitialized) {
            SigmobInterstitialAdLoader adLoader = new SigmobInterstitialAdLoader(activity, getPackageName(), posId, adModel, params);
            adLoader.setRequestContext(adRequestContextDataBean);
            adLoader.getLoadTask().start();
        } else {
            adModel.setLoadStatus(AdLoadStatus.LOAD_ERROR);
            adModel.setError(AdErrorFactory.create(adModel.getAdId() + "", 500029777, "sdk init error"));
            AdLogger.logError(new AdError(500029777, getSdkName() + " sdk init error"));
        }
    }

    @Override
    public void rewardAd(AdRequestContext adRequestContextDataBean, Activity activity, ViewGroup adContainer, String posId, AdModel adModel, AdParams adParams) {
        RewardAdParams params = null;
        if (adParams != null) {
            params = (RewardAdParams) adParams;
        }
        if (sdkInitialized) {
            SigmobRewardAdLoader adLoader = new SigmobRewardAdLoader(activity, getPackageName(), posId, adModel, params);
            adLoader.setRequestContext(adRequestContextDataBean);
            adLoader.getLoadTask().start();
        } else {
            adModel.setLoadStatus(AdLoadStatus.LOAD_ERROR);
            adModel.setError(AdErrorFactory.create(adModel.getAdId() + "", 500029777, "sdk init error"));
            AdLogger.logError(new AdError(500029777, getSdkName() + " sdk init error [%s]"));
        }
    }

    @Override
    public void splashAd(AdRequestContext adRequestContextDataBean, Activity activity, ViewGroup adContainer, String posId, AdModel adModel, AdParams adParams) {
        SplashAdParams params = null;
        if (adParams != null) {
            params = (SplashAdParams) adParams;
        }
        if (sdkInitialized) {
            // Only the splash loader takes the container view, in addition to the other arguments.
            SigmobSplashAdLoader adLoader = new SigmobSplashAdLoader(activity, getPackageName(), adContainer, posId, adModel, params);
            adLoader.setRequestContext(adRequestContextDataBean);
            adLoader.getLoadTask().start();
        } else {
            adModel.setLoadStatus(AdLoadStatus.LOAD_ERROR);
            adModel.setError(AdErrorFactory.create(adModel.getAdId() + "", 500029777, "sdk init error"));
            AdLogger.logError(new AdError(500029777, getSdkName() + " sdk init error"));
        }
    }

    /**
     * The four getters delegate to SigmobChannelInfo; getPackageName also prefixes the reflected
     * class names in init.
     */
    @Override
    public String getChannel() {
        return SigmobChannelInfo.getChannel();
    }

    @Override
    public String getPackageName() {
        return SigmobChannelInfo.getPackageName();
    }

    @Override
    public String getSdkName() {
        return SigmobChannelInfo.getSdkName();
    }

    @Override
    public String getVersion() {
        return SigmobChannelInfo.getVersion();
    }
}
