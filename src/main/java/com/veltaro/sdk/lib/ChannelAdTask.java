/*
 * Holds the activity, position id, content string, ad model and reward params given to the
 * constructor, and starts both volatile flags at false. Every builder-style override returns the
 * same instance and changes no state, so calls can be chained in any order.
 */
package com.veltaro.sdk.lib;

import android.app.Activity;

import com.ads.pull.databean.AdModel;
import com.ads.pull.databean.BaseAdBean;

public class ChannelAdTask extends BaseAdBean<ChannelAdTask> implements AdTask<ChannelAdTask> {
    private Activity activity;
    private String posId = "";
    private String adContent = "";
    private volatile boolean initialized = false;
    private volatile boolean loaded = false;
    private AdModel adModel;
    private RewardAdParams listener;
    private ChannelAdTask self;

    private ChannelAdTask() {
    }

    private void reset() {
        initialized = false;
        loaded = false;
    }

    /**
     * Also points self at this instance; reset runs last, so both flags read false once
     * construction ends.
     */
    public ChannelAdTask(Activity activity, String posId, String adContent, AdModel adModel, RewardAdParams listener) {
        this.activity = activity;
        this.posId = posId;
        this.adContent = adContent;
        this.adModel = adModel;
        this.listener = listener;
        self = this;
        reset();
    }


    /**
     * The retry limit argument is ignored.
     */
    @Override
    public ChannelAdTask setRetryLimit(int retryLimit) {
        return this;
    }

    @Override
    public ChannelAdTask enableLoad() {
        return this;
    }

    @Override
    public ChannelAdTask enableBidding() {
        return this;
    }


    @Override
    public ChannelAdTask enableTrace() {
        return this;
    }

    @Override
    public ChannelAdTask enableRetry() {
        return this;
    }

    @Override
    public ChannelAdTask enableCache() {
        return this;
    }
}
