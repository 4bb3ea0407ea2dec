/*
 * Stand-in for the ad SDK's entry point (not served). startWithAppId creates the channels of the
 * tree and starts each (its init), in the order a request tries them: 19 (JiHuoNiao), 23 (JD),
 * 3 (Kuaishou), Sigmob; a channel whose start fails is left out. There is no strategy server: every
 * channel gets the host's app id and key. A request for an ad goes to the channels through an
 * AdRequestContext.
 */
package com.veltaro.sdk;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.ads.pull.databean.AdModel;
import com.ads.pull.sdk.AdsType;
import com.ads.pull.task.AdLoadStatus;
import com.ads.sdk.config.AdConfig;
import com.veltaro.sdk.lib.AdParams;
import com.veltaro.sdk.lib.AdRequestContext;
import com.veltaro.sdk.lib.BaseAdChannel;
import com.veltaro.sdk.lib.KsChannelInfo;
import com.veltaro.sdk.lib.SigmobAdChannel;
import com.veltaro.sdk.lib.SigmobChannelInfo;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class VeltaRoSDKManager {
    private static final VeltaRoSDKManager INSTANCE = new VeltaRoSDKManager();
    private final Map<String, BaseAdChannel<?>> channels = new LinkedHashMap<>();
    private String appId = "";
    private String appKey = "";

    public static VeltaRoSDKManager sharedAds() {
        return INSTANCE;
    }

    public void setDebug(boolean debug) {
        AdConfig.config().setDebug(debug);
    }

    public void setPersonalRecommend(boolean personalRecommend) {
        AdConfig.config().setPersonalRecommend(personalRecommend);
    }

    /** The channels take an Activity; started from the Application they get none. */
    public void startWithAppId(Context context, String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
        channels.clear();
        Activity activity = context instanceof Activity ? (Activity) context : null;
        start(activity, "19", new com.ads.sdk.channel.s19.Budget());
        start(activity, "23", new com.ads.sdk.channel.s23.Budget());
        start(activity, KsChannelInfo.getChannel(), new com.ads.sdk.channel.s3.Budget());
        start(activity, SigmobChannelInfo.getChannel(), new SigmobAdChannel());
    }

    private void start(Activity activity, String channelName, BaseAdChannel<?> channel) {
        AdModel adModel = new AdModel(null, channelName, appId, appKey, "", "");
        channel.init(null, activity, channelName, adModel);
        if (adModel.getLoadStatus() != AdLoadStatus.LOAD_ERROR) channels.put(channelName, channel);
    }

    public Map<String, BaseAdChannel<?>> getChannels() {
        return Collections.unmodifiableMap(channels);
    }

    /** A request for an ad of one kind at a position; start() sends it. */
    public AdRequestContext request(AdsType type, Activity activity, ViewGroup container, String posId, AdParams params) {
        return new AdRequestContext(channels, appId, appKey, type, activity, container, posId, params);
    }
}
