/*
 * Stand-in for the ad SDK's channel base (not served). init starts a channel whose network needs
 * no start call once it has an app id (channels with an SDK override it). An ad kind that a
 * channel does not offer fails its AdModel, so that the request goes on to the next channel.
 */
package com.veltaro.sdk.lib;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.ads.pull.databean.AdModel;
import com.ads.pull.task.AdLoadStatus;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

@SuppressWarnings("unchecked")
public abstract class BaseAdChannel<T> {
    private volatile boolean started = false;

    public T init(AdRequestContext adRequestContext, Activity activity, String channelName, AdModel adModel) {
        started = adModel != null && !TextUtils.isEmpty(adModel.getAppId());
        if (!started) AdLogger.report(new AdError(500059777, channelName + " appId empty error"), true);
        return (T) this;
    }

    /** False, with the model failed as the Kuaishou channel fails it, while init has not started the channel. */
    protected boolean isStarted(AdModel adModel) {
        if (!started) fail(adModel, 500029777, "sdk init error");
        return started;
    }

    protected void fail(AdModel adModel, int code, String message) {
        adModel.setLoadStatus(AdLoadStatus.LOAD_ERROR);
        adModel.setError(AdErrorFactory.create(adModel.getChannelName(), code, message));
        AdLogger.logError(new AdError(code, adModel.getChannelName() + " " + message));
    }

    public void contentAd(AdRequestContext adRequestContext, Activity activity, ViewGroup adContainer, String posId, AdModel adModel, AdParams adParams) {
        fail(adModel, 500059777, "contentAd not supported");
    }

    public void feedAd(AdRequestContext adRequestContext, Activity activity, ViewGroup adContainer, String posId, AdModel adModel, AdParams adParams) {
        fail(adModel, 500059777, "feedAd not supported");
    }

    public void fullScreenAd(AdRequestContext adRequestContext, Activity activity, ViewGroup adContainer, String posId, AdModel adModel, AdParams adParams) {
        fail(adModel, 500059777, "fullScreenAd not supported");
    }

    public void interstitialAd(AdRequestContext adRequestContext, Activity activity, ViewGroup adContainer, String posId, AdModel adModel, AdParams adParams) {
        fail(adModel, 500059777, "interstitialAd not supported");
    }

    public void rewardAd(AdRequestContext adRequestContext, Activity activity, ViewGroup adContainer, String posId, AdModel adModel, AdParams adParams) {
        fail(adModel, 500059777, "rewardAd not supported");
    }

    public void splashAd(AdRequestContext adRequestContext, Activity activity, ViewGroup adContainer, String posId, AdModel adModel, AdParams adParams) {
        fail(adModel, 500059777, "splashAd not supported");
    }

    protected Method getStaticMethod(String className, String name, Class<?>... parameterTypes) throws ClassNotFoundException, NoSuchMethodException {
        return Class.forName(className).getMethod(name, parameterTypes);
    }

    protected Constructor<?> getInstanceConstructor(String className, Class<?>... parameterTypes) throws ClassNotFoundException, NoSuchMethodException {
        return Class.forName(className).getConstructor(parameterTypes);
    }
}
