/*
 * Stand-in for the ad SDK's request context (not served): one request for an ad of one kind at one
 * position, tried on the started channels in turn (a serial waterfall). A channel that fails (its
 * AdModel gets an error) hands the request on to the next one; when none is left the request ends
 * and its params get onAdError with every channel's error.
 */
package com.veltaro.sdk.lib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.ads.pull.databean.AdModel;
import com.ads.pull.databean.BaseAdLoader;
import com.ads.pull.pullads.PullAdShow;
import com.ads.pull.sdk.AdsType;
import com.ads.pull.task.AdLoadStatus;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class AdRequestContext {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final PullParam pullParam = new PullParam();
    private final List<AdModel> tried = new ArrayList<>();
    private final Iterator<Map.Entry<String, BaseAdChannel<?>>> channels;
    private final String appId;
    private final String appKey;
    private final AdsType type;
    private final Activity activity;
    private final ViewGroup container;
    private final String posId;
    private final AdParams params;
    private String userId = "";
    private AdModel current;
    private boolean finished = false;

    public AdRequestContext(Map<String, BaseAdChannel<?>> channels, String appId, String appKey, AdsType type, Activity activity, ViewGroup container, String posId, AdParams params) {
        this.channels = new LinkedHashMap<>(channels).entrySet().iterator();
        this.appId = appId;
        this.appKey = appKey;
        this.type = type;
        this.activity = activity;
        this.container = container;
        this.posId = posId;
        this.params = params;
        pullParam.setRequestId(UUID.randomUUID().toString());
    }

    public AdRequestContext setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public AdRequestContext start() {
        next();
        return this;
    }

    private void next() {
        if (!channels.hasNext()) {
            finish();
            return;
        }
        Map.Entry<String, BaseAdChannel<?>> entry = channels.next();
        BaseAdChannel<?> channel = entry.getValue();
        current = new AdModel(this, entry.getKey(), appId, appKey, posId, userId);
        tried.add(current);
        switch (type) {
            case SPLASH: channel.splashAd(this, activity, container, posId, current, params); break;
            case INTERSTITIAL: channel.interstitialAd(this, activity, container, posId, current, params); break;
            case FULLSCREEN: channel.fullScreenAd(this, activity, container, posId, current, params); break;
            case REWARD: channel.rewardAd(this, activity, container, posId, current, params); break;
            case FEEDAD: channel.feedAd(this, activity, container, posId, current, params); break;
            case CONTENTAD: channel.contentAd(this, activity, container, posId, current, params); break;
        }
    }

    /** From AdModel.setError: the channel of the current model failed, the next one gets the request. */
    public void onModelError(AdModel adModel) {
        if (adModel != current || finished) return;
        current = null;
        handler.post(this::next);
    }

    private void finish() {
        finished = true;
        AdError last = new AdError(500029777, "no ad channel started");
        JSONArray detail = new JSONArray();
        for (AdModel model : tried) {
            last = model.getError();
            Map<String, Object> error = new LinkedHashMap<>();
            error.put("channel", model.getChannelName());
            error.put("code", last.getCode());
            error.put("message", last.getMessage());
            detail.put(new JSONObject(error));
        }
        AdLogger.logError(type.type + " " + posId + " not filled: " + detail);
        if (params != null) params.onAdError(last.getCode(), last.getMessage(), detail.toString());
    }

    public PullParam getPullParam() {
        return pullParam;
    }

    /** False once the request has ended unfilled: a late ad is then not shown. */
    public boolean isActive() {
        return !finished;
    }

    /** A content page was entered: an exposure of the current channel's ad. */
    public void onShow() {
        if (current != null) current.getEvents().add(new AdEvent(2, System.currentTimeMillis()));
    }

    /** A bidding loader won its price: with one bidder per request it is shown. */
    public void onBidLoaded(BaseAdLoader<?> loader) {
        if (isActive()) loader.show();
    }

    public void cacheRewardAd(AdTask<?> task, PullAdShow.EXPIRE_TYPE expireType, long expireTime, String channel, String extra, String slotKey, String adId) {
        AdLogger.log("[" + channel + "] reward ad " + adId + " cached for " + slotKey);
    }

    public void cacheSplashAd(AdTask<?> task, PullAdShow.EXPIRE_TYPE expireType, long expireTime, String channel, String extra, String slotKey, String adId) {
        AdLogger.log("[" + channel + "] splash ad " + adId + " cached for " + slotKey);
    }

    /** An ad that expired before its show is not shown: the request goes on to the next channel. */
    public void onAdExpired(AdTask<?> task, PullAdShow.EXPIRE_TYPE expireType, long expireTime, String channel, String source, String requestId, String adId) {
        if (current == null) return;
        current.setLoadStatus(AdLoadStatus.LOAD_ERROR);
        current.setError(AdErrorFactory.create(channel, 500069777, "ad expired " + adId));
    }
}
