/*
 * Stand-in for the ad SDK's ad model (not served): one channel's part in one request (or in its
 * start), with the ids the channel needs and what became of it: load status, error, events, price.
 * An error is told to the request context. With no strategy server, each channel gets the host's
 * app id and key and the position id as its ad id; ads are not preloaded and do not bid.
 */
package com.ads.pull.databean;

import com.ads.pull.task.AdLoadStatus;
import com.veltaro.sdk.lib.AdError;
import com.veltaro.sdk.lib.AdEvent;
import com.veltaro.sdk.lib.AdRequestContext;

import java.util.ArrayList;
import java.util.List;

public class AdModel {
    private static final long EXPIRE_MS = 30 * 60 * 1000L;
    private static final int BID_NONE = 0;
    private final AdRequestContext requestContext;
    private final String channelName;
    private final String appId;
    private final String appKey;
    private final String adId;
    private final String userId;
    private final List<AdEvent> events = new ArrayList<>();
    private String sdkVersion;
    private AdLoadStatus loadStatus;
    private AdError error;
    private int price;
    private long loadedAt;

    public AdModel(AdRequestContext requestContext, String channelName, String appId, String appKey, String adId, String userId) {
        this.requestContext = requestContext;
        this.channelName = channelName;
        this.appId = appId;
        this.appKey = appKey;
        this.adId = adId;
        this.userId = userId;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAdId() {
        return adId;
    }

    public String getSlotKey() {
        return adId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getChannelTag() {
        return channelName;
    }

    public String getUserId() {
        return userId;
    }

    public String getExtraInfo() {
        return "";
    }

    public String getRequestId() {
        return requestContext == null ? "" : requestContext.getPullParam().getRequestId();
    }

    public long getTimeout() {
        return requestContext == null ? 0 : requestContext.getPullParam().getSerialPushTimeout();
    }

    public boolean isPreload() {
        return false;
    }

    public int getBidType() {
        return BID_NONE;
    }

    public int getWidth() {
        return 0;
    }

    public int getHeight() {
        return 0;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public AdLoadStatus getLoadStatus() {
        return loadStatus;
    }

    public void setLoadStatus(AdLoadStatus loadStatus) {
        this.loadStatus = loadStatus;
        if (loadStatus == AdLoadStatus.LOADED) loadedAt = System.currentTimeMillis();
    }

    /** A loaded ad is kept for half an hour. */
    public boolean isExpired() {
        return loadedAt != 0 && System.currentTimeMillis() - loadedAt > EXPIRE_MS;
    }

    public AdError getError() {
        return error;
    }

    public void setError(AdError error) {
        this.error = error;
        if (requestContext != null) requestContext.onModelError(this);
    }

    public List<AdEvent> getEvents() {
        return events;
    }

    public void setPrice(int price) {
        this.price = price;
    }
}
