/*
 * Loads one JADFeed slot for an ad model and wraps the rendered view as a single-item FeedData
 * list for the FeedAdParams callback. Callers run init to build the SDK object, then load, which
 * starts the request with feedListener. The listener writes status, events, errors and price into
 * the shared AdModel. On render success it either hands the loader to requestContext as a bid,
 * which show later delivers, or delivers at once; click, close and exposure are forwarded only for
 * the delivered view.
 */
package com.ads.sdk.channel.s23.moduleAd;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.ads.pull.databean.AdModel;
import com.ads.pull.databean.BaseAdLoader;
import com.ads.pull.sdk.AdsType;
import com.ads.pull.task.AdLoadStatus;
import com.ads.sdk.api.FeedData;
import com.jd.ad.sdk.dl.model.JADSlot;
import com.jd.ad.sdk.feed.JADFeed;
import com.jd.ad.sdk.feed.JADFeedListener;
import com.veltaro.sdk.lib.AdError;
import com.veltaro.sdk.lib.AdErrorFactory;
import com.veltaro.sdk.lib.AdEventRecord;
import com.veltaro.sdk.lib.AdLogger;
import com.veltaro.sdk.lib.DisplayUtils;
import com.veltaro.sdk.lib.FeedAdParams;

import java.util.ArrayList;
import java.util.List;

public class JadFeedAd extends BaseAdLoader<JadFeedAd> {

    private AdModel adModel;

    private String slotTag = "";
    private String sourceTag = "";
    private Activity activity;
    private int sequence = 1;

    /**
     * Set by onRenderSuccess and null until a render succeeds; show checks it before delivering.
     */
    private View feedView;

    private JADFeed jadFeed;
    /**
     * Rebuilt by each buildFeedData call and null before the first delivery, so the listener's
     * guards drop click, close and exposure events that arrive earlier.
     */
    private List<FeedData> feedList;

    private FeedAdParams callback;

    private final JADFeedListener feedListener = new JADFeedListener() {
        @Override
        public void onClick() {
            AdLogger.log("[" + adModel.getChannelName() + "] onAdClick");
            // The identity check ties the event to the delivered item: it passes only when the
            // first FeedData still wraps the view from the latest render.
            if (callback != null && feedList != null && feedList.size() > 0 && (feedView == feedList.get(0).getViews())) {
                AdLogger.log("[" + adModel.getChannelName() + "] " + AdsType.FEEDAD.type + " onADClicked");
                callback.onAdClick(adModel, feedList.get(0));
            }
        }

        @Override
        public void onClose() {
            if (callback != null && feedList != null && feedList.size() > 0 && (feedView == feedList.get(0).getViews())) {
                AdLogger.log("[" + adModel.getChannelName() + "] " + AdsType.FEEDAD.type + " onADClose");
                callback.onAdClose(adModel, feedList.get(0));
            }
        }

        @Override
        public void onExposure() {
            if (callback != null && feedList != null && feedList.size() > 0 && (feedView == feedList.get(0).getViews())) {
                AdLogger.log("[" + adModel.getChannelName() + "] " + AdsType.FEEDAD.type + " onExposure");
                callback.onAdExposure(adModel, feedList.get(0));
            }
        }

        @Override
        public void onLoadFailure(int code, String message) {
            // A load failure marks the model as failed, adds a timed event record and stores an
            // error built from the SDK's code and message. Nothing is sent to the callback, so the
            // outcome shows only on the model and in the error log.
            adModel.setLoadStatus(AdLoadStatus.LOAD_ERROR);
            adModel.getEvents().add(new AdEventRecord(5, System.currentTimeMillis()));
            adModel.setError(AdErrorFactory.create("" + adModel.getChannelName(), code, message));
            //上报错误日志
            AdLogger.logError(new AdError(500069777, adModel.getChannelName() + String.format(",[%s]onLoadFailure, %d, %s", "" + adModel.getChannelName(), code, message)));
            adModel.setLoadStatus(AdLoadStatus.LOAD_ERROR);
        }

        @Override
        public void onLoadSuccess() {
            AdLogger.log("[" + adModel.getChannelName() + "] onLoadSuccess");
        }

        @Override
        public void onRenderFailure(int code, String message) {
            // Render failures are handled the same way as load failures.
            adModel.setLoadStatus(AdLoadStatus.LOAD_ERROR);
            adModel.getEvents().add(new AdEventRecord(5, System.currentTimeMillis()));
            adModel.setError(AdErrorFactory.create("" + adModel.getChannelName(), code, message));
            //上报错误日志
            AdLogger.logError(new AdError(500069777, adModel.getChannelName() + String.format(",[%s]onRenderFailure, %d, %s", "" + adModel.getChannelName(), code, message)));
            adModel.setLoadStatus(AdLoadStatus.LOAD_ERROR);
        }

        @Override
        public void onRenderSuccess(View view) {
            feedView = view;
            AdLogger.log("[" + adModel.getChannelName() + "] onADLoaded");
            adModel.getEvents().add(new AdEventRecord(7, System.currentTimeMillis()));
            adModel.setLoadStatus(AdLoadStatus.LOADED);
            // For a bid request, the SDK's price is stored on the model and the loader goes to
            // requestContext.onBidLoaded, and the feed waits for show. Otherwise it is delivered
            // straight away.
            if (adModel.getBidType() == bidType) {
                int price = jadFeed.getExtra().getPrice();
                adModel.setPrice(price);
                //竞价广告商返回胜出回调
                setBidPrice(price);
                requestContext.onBidLoaded(JadFeedAd.this);
            } else {
                buildFeedData();
            }
        }
    };

    private JadFeedAd() {}

    private void buildFeedData() {
        // Once the request context is inactive nothing is delivered and feedList keeps its
        // previous value.
        if (requestContext.isActive()) {
            feedList = new ArrayList<>();
            FeedData<Object> data = new FeedData<>(11);
            data.setViews(feedView);
            feedList.add(data);
            if (callback != null) {
                callback.onAdLoaded(adModel, feedList);
            }
        }
    }

    public JadFeedAd(Activity activity, String slotTag, String sourceTag, AdModel adModel, int sequence, FeedAdParams callback) {
        this.activity = activity;
        this.slotTag = slotTag;
        this.sourceTag = sourceTag;
        this.adModel = adModel;
        this.sequence = sequence;
        this.callback = callback;
    }

    @Override
    public JadFeedAd destroy() {
        return this;
    }

    @Override
    public JadFeedAd show() {
        //如果已经返回广告数据，直接执行展示
        if (feedView != null) {
            buildFeedData();
        }
        return this;
    }

    @Override
    public JadFeedAd load() {
        // An empty ad id fails before the SDK is touched; unlike the null-SDK path below, no event
        // record is added here.
        if (TextUtils.isEmpty(adModel.getAdId())) {
            adModel.setLoadStatus(AdLoadStatus.LOAD_ERROR);
            adModel.setError(AdErrorFactory.create("" + adModel.getChannelName(), 500069777, "adId empty error"));
            AdLogger.log(new AdError(500069777, "adId empty error"), true);
            return this;
        }
        // jadFeed exists only after init, so calling load first ends in the "ad api object null"
        // error.
        if (jadFeed != null) {
            if (callback != null) {
                callback.onAdRequest(adModel);
            }
            jadFeed.loadAd(feedListener);
        } else {
            adModel.setLoadStatus(AdLoadStatus.LOAD_ERROR);
            adModel.getEvents().add(new AdEventRecord(5, System.currentTimeMillis()));
            adModel.setError(AdErrorFactory.create("" + adModel.getChannelName(), 500049777, "ad api object null"));
            AdLogger.logError(new AdError(500049777, adModel.getChannelName() + " ad api object null"));
        }
        return this;
    }

    @Override
    public JadFeedAd init() {
        // Builds the SDK object once; later init calls keep the existing instance and its slot.
        if (jadFeed == null) {
            //屏幕宽度
            float screenWidth = DisplayUtils.getScreenWidth(activity);
            //广告显示宽度
            float width = (adModel.getWidth() > 100) ? adModel.getWidth() : screenWidth;
            //广告显示高度
            int height = (adModel.getHeight() > 60) ? adModel.getHeight() : 100;

            JADSlot slot = new JADSlot.Builder()
                    .setSlotID(adModel.getAdId())
                    .setSize(width, height)
                    .setCloseButtonHidden(false)
                    .build();

            jadFeed = new JADFeed(activity.getApplicationContext(), slot);
        }
        return this;
    }

    @Override
    public JadFeedAd setAdCount(int count) {
        return this;
    }

    @Override
    public JadFeedAd render() {
        return this;
    }
}
