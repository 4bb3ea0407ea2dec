/*
 * Adapts the KsAdSDK library to the channel interface: init loads its config builder and entry
 * class by name through reflection, starts the SDK and records whether that worked in
 * sdkInitialized. Each ad method casts the generic AdParams to its own type and, only when that
 * flag is true, builds a matching loader, attaches the request context and starts its load task.
 * When the flag is false the ad model is marked LOAD_ERROR with code 500029777 instead, so init
 * has to run and succeed before any ad request. Channel, package, SDK name and version all come
 * from KsChannelInfo.
 */
package com.veltaro.sdk.lib;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.ads.pull.databean.AdModel;
import com.ads.pull.task.AdLoadStatus;
import com.ads.sdk.channel.s3.moduleAd.KsContentAdLoader;
import com.ads.sdk.channel.ks.moduleAd.KsFeedAdLoader;
import com.ads.sdk.channel.ks.moduleAd.KsFullScreenAdLoader;
import com.ads.sdk.channel.ks.moduleAd.KsInterstitialAdLoader;
import com.ads.sdk.channel.ks.moduleAd.KsRewardAdLoader;
import com.ads.sdk.channel.ks.moduleAd.KsSplashAdLoader;
import com.ads.sdk.config.AdConfig;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Kuaishou 快手
 */
public class KsAdChannel extends BaseAdChannel<KsAdChannel> implements AdChannelSpi {

    private static final String TAG = "com.veltaro.sdk.lib.q";

    /**
     * Volatile so a value written by init on one thread is seen by ad calls on another; it stays
     * false after any failed or skipped init.
     */
    private volatile boolean sdkInitialized = false;


    @Override
    public KsAdChannel init(AdRequestContext adRequestContextDataBean, Activity activity, String channelName, AdModel adModel) {
        // A null model or empty appId skips reflection entirely; that branch only reports the
        // error, since there may be no model to mark.
        if (adModel != null && !TextUtils.isEmpty(adModel.getAppId())) {
            try {
                String builderClassName = KsChannelInfo.getBuilderClassName();
                // The builder class is looked up by the name KsChannelInfo returns and made with
                // its no-argument constructor; appId comes from the model, and notifications and
                // debug are turned off.
                SdkConfig.Builder sdkConfigBuilder = (SdkConfig.Builder) getInstanceConstructor(builderClassName).newInstance();
                sdkConfigBuilder.appId(adModel.getAppId());
                sdkConfigBuilder.showNotification(false);
                sdkConfigBuilder.debug(false);
                String sdkClassName = KsChannelInfo.getSdkClassName();
                // Looked up with the parameter types Context and SdkConfig; a missing overload
                // ends in the NoSuchMethodException branch.
                Method initMethod = getStaticMethod(sdkClassName, "init", Context.class, SdkConfig.class);
                // A null receiver calls init statically, with the activity as its Context and the
                // built config.
                initMethod.invoke(null, activity, sdkConfigBuilder.build());
                // 设置是否为个性化推荐
                KsAdSDK.setPersonalRecommend(AdConfig.config().isPersonalRecommend());
                //获取版本号
                Method getSDKVersion = getStaticMethod(sdkClassName, "getSDKVersion");
                // The version getter is also invoked statically and its result cast to String.
                String sdkVersion = (String) getSDKVersion.invoke(null);
                // A null or empty reply is replaced by KsChannelInfo.getVersion().
                adModel.setSdkVersion(TextUtils.isEmpty(sdkVersion) ? KsChannelInfo.getVersion() : sdkVersion);
                KsAdSDK.start();

                // Set only after start returns, so an exception in any step above leaves the flag
                // false.
                sdkInitialized = true;
            } catch (ClassNotFoundException e) {
                // Each failure branch marks the model LOAD_ERROR, stores an error keyed by its ad
                // id with code 500059777 and logs the same code; only the message prefix tells the
                // three branches apart.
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
                // Reflection call failures end here, including exceptions thrown inside the SDK's
                // own init, which arrive wrapped in InvocationTargetException.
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
    public void contentAd(AdRequestContext adRequestContextDataBean, Activity activity, ViewGroup adContent, String posId, AdModel adModel, AdParams adParams) {
        // A null adParams passes null params to the loader; a non-null value of another AdParams
        // subtype throws ClassCastException here, before the flag is checked.
        ContentAdParams params = null;
        if (adParams != null) {
            params = (ContentAdParams) adParams;
        }
        if (sdkInitialized) {
            // The loader gets the package name from KsChannelInfo together with the position id
            // and the model it reports into.
            KsContentAdLoader adLoader = new KsContentAdLoader(activity, getPackageName(), posId, adModel, params);
            adLoader.setRequestContext(adRequestContextDataBean);
            adLoader.getLoadTask().start();
        } else {
            // Without a successful init no loader is created; the caller sees the failure only
            // through the model's load status and error.
            adModel.setLoadStatus(AdLoadStatus.LOAD_ERROR);
            adModel.setError(AdErrorFactory.create(adModel.getAdId() + "", 500029777, "sdk init error"));
            AdLogger.logError(new AdError(500029777, getSdkName() + " sdk init error [%s]"));
        }
    }

    @Override
    public void feedAd(AdRequestContext adRequestContextDataBean, Activity activity, ViewGroup adContent, String posId, AdModel adModel, AdParams adParams) {
        FeedAdParams params = null;
        if (adParams != null) {
            params = (FeedAdParams) adParams;
        }
        if (sdkInitialized) {
            // Unlike the other formats, this loader also takes the requested ad count from the
            // context's PullParam, so adRequestContextDataBean and its pull param must be non-null
            // here.
            KsFeedAdLoader adLoader = new KsFeedAdLoader(activity, getPackageName(), posId, adModel, adRequestContextDataBean.getPullParam().getParamCount(), params);
            adLoader.setRequestContext(adRequestContextDataBean);
            adLoader.getLoadTask().start();
        } else {
            adModel.setLoadStatus(AdLoadStatus.LOAD_ERROR);
            adModel.setError(AdErrorFactory.create(adModel.getAdId() + "", 500029777, "sdk init error"));
            AdLogger.logError(new AdError(500029777, getSdkName() + " sdk init error [%s]"));
        }
    }

    @Override
    public void fullScreenAd(AdRequestContext adRequestContextDataBean, Activity activity, ViewGroup adContainer, String posId, AdModel adModel, AdParams adParams) {
        FullScreenAdParams params = null;
        if (adParams != null) {
            params = (FullScreenAdParams) adParams;
        }
        if (sdkInitialized) {
            KsFullScreenAdLoader adLoader = new KsFullScreenAdLoader(activity, getPackageName(), posId, adModel, params);
            adLoader.setRequestContext(adRequestContextDataBean);
            adLoader.getLoadTask().start();
        } else {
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
            KsInterstitialAdLoader adLoader = new KsInterstitialAdLoader(activity, getPackageName(), posId, adModel, params);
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
            KsRewardAdLoader adLoader = new KsRewardAdLoader(activity, getPackageName(), posId, adModel, params);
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
            // Splash is the only format here whose loader receives the container view.
            KsSplashAdLoader adLoader = new KsSplashAdLoader(activity, getPackageName(), adContainer, posId, adModel, params);
            adLoader.setRequestContext(adRequestContextDataBean);
            adLoader.getLoadTask().start();
        } else {
            adModel.setLoadStatus(AdLoadStatus.LOAD_ERROR);
            adModel.setError(AdErrorFactory.create(adModel.getAdId() + "", 500029777, "sdk init error"));
            AdLogger.logError(new AdError(500029777, getSdkName() + " sdk init error"));
        }
    }

    /**
     * These four getters delegate to KsChannelInfo, and getPackageName's value is passed to every
     * loader.
     */
    @Override
    public String getChannel() {
        return KsChannelInfo.getChannel();
    }

    @Override
    public String getPackageName() {
        return KsChannelInfo.getPackageName();
    }

    @Override
    public String getSdkName() {
        return KsChannelInfo.getSdkName();
    }

    @Override
    public String getVersion() {
        return KsChannelInfo.getVersion();
    }
}
