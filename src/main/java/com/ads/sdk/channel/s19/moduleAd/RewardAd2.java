/*
 * Loads a rewarded video through a JHNMobReward from getInstance, then either shows it right after
 * loading or, for a preloaded model, caches this loader in the request context so a later show()
 * plays it. load forwards user id and extra info only when they are non-empty, and it uses
 * onlyLoad, which keeps loading apart from showing. The listener records status and events on the
 * AdModel and forwards ready, show, reward, click and close to the callback. release drops the
 * reward reference after an error, a failed ready check or a close. After that, show does nothing
 * and load takes the "ad api object null" branch.
 */
package com.ads.sdk.channel.s19.moduleAd;

import android.app.Activity;
import android.text.TextUtils;

import com.ads.pull.databean.AdModel;
import com.ads.pull.databean.BaseAdLoader;
import com.ads.pull.pullads.PullAdShow;
import com.ads.pull.task.AdLoadStatus;
import com.veltaro.sdk.lib.AdError;
import com.veltaro.sdk.lib.AdErrorFactory;
import com.veltaro.sdk.lib.AdEvent;
import com.veltaro.sdk.lib.AdLogger;
import com.veltaro.sdk.lib.AdTask;
import com.veltaro.sdk.lib.RewardAdParams;
import com.jihuoniaomob.sdk.api.JHNMobReward;
import com.jihuoniaomob.sdk.api.RewardListener;

import java.util.List;

public class RewardAd2 extends BaseAdLoader<RewardAd2> implements AdTask<RewardAd2> {
    private AdModel adModel;
    private String slotId = "";
    private String extra = "";
    private RewardAdParams callback;
    private Activity activity;
    private JHNMobReward reward;
    /**
     * Inside the anonymous listener, this means the listener, so onLoaded passes this field to
     * cacheRewardAd to cache the loader itself.
     */
    private RewardAd2 self;

    @Override
    public RewardAd2 load() {

        if (adModel == null || TextUtils.isEmpty(adModel.getAdId())) {
            adModel.setLoadStatus(AdLoadStatus.LOAD_ERROR);
            adModel.setError(AdErrorFactory.create(adModel.getChannelTag() + "", 500069777, "adId empty error"));
            AdLogger.logError(new AdError(500069777, adModel.getChannelTag() + " adId empty error"));

        } else if (reward != null) {
            if (callback != null) callback.onAdRequest(adModel);
            // An empty user id or extra info leaves the matching setter uncalled.
            if (!TextUtils.isEmpty(adModel.getUserId())) {
                reward.setUserId(adModel.getUserId());
            }
            if (!TextUtils.isEmpty(adModel.getExtraInfo())) {
                reward.setExtraInfo(adModel.getExtraInfo());
            }
            // Only loads; playback starts in onLoaded or in a later show(). This call has no
            // try/catch, so an exception here reaches the caller.
            reward.onlyLoad(activity, adModel.getAdId(), listener);

        } else {
            adModel.setLoadStatus(AdLoadStatus.LOAD_ERROR);
            adModel.setError(AdErrorFactory.create(adModel.getChannelTag() + "", 500049777, "ad api object null"));
            AdLogger.logError(new AdError(500049777, adModel.getChannelTag() + " ad api object null"));
        }

        return this;
    }

    @Override
    public RewardAd2 setIndex(int index) {
        return this;
    }

    @Override
    public RewardAd2 pause() {
        return this;
    }

    @Override
    public RewardAd2 resume() {

        return this;
    }

    @Override
    public RewardAd2 show() {
        // Plays only a preloaded model whose reward reference is still held. A non-preloaded ad
        // was already played in onLoaded, and after release this does nothing.
        if (reward != null && adModel != null && adModel.isPreload()) reward.onlyShow();
        return this;
    }

    @Override
    public RewardAd2 createAd() {
        // Takes the reward object from getInstance instead of constructing one, and keeps an
        // existing reference on repeat calls.
        if (reward == null) {
            reward = JHNMobReward.getInstance();
        }
        return this;
    }

    public RewardAd2(Activity activity, String slotId, String extra, AdModel adModel, RewardAdParams callback) {
        this.activity = activity;
        this.slotId = slotId;
        this.extra = extra;
        this.adModel = adModel;
        this.callback = callback;
        this.self = this;
    }

    private RewardAd2() {

    }


    private final RewardListener listener = new RewardListener() {

        @Override
        public void onClick() {
            AdLogger.log("[" + adModel.getChannelTag() + "] " + "onAdClick");
            if (callback != null) callback.onAdClick(adModel);
        }

        @Override
        public void onError(int code, String message, String detail) {
            adModel.setLoadStatus(AdLoadStatus.LOAD_ERROR);
            List<AdEvent> events = adModel.getEvents();
            long time = System.currentTimeMillis();
            AdEvent event = new AdEvent(5, time);
            events.add(event);
            AdLogger.log("[" + adModel.getChannelTag() + "] " + "onAdFailed");
            adModel.setError(AdErrorFactory.create(adModel.getChannelTag() + "", 500069777, String.format(" onError: on ad error, %d, %s", 500069777, message)));
            AdLogger.logError(new AdError(500069777, adModel.getChannelTag() +
                    String.format(" onError: on ad error, %d, %s", 500069777, message)));
            // Releasing here stops this loader from showing or reloading after a failure.
            release();
        }

        @Override
        public void onComplete() {
            // Only logs; the reward itself is reported through onReward.
            AdLogger.log("[" + adModel.getChannelTag() + "] " + "onComplete");
        }

        @Override
        public void onReward() {
            // Event 4 is added before the callback's onReward runs.
            adModel.getEvents().add(new AdEvent(4, System.currentTimeMillis()));
            AdLogger.log("[" + adModel.getChannelTag() + "] " + "onReward");
            if (callback != null) callback.onReward(adModel);
        }

        @Override
        public void onLoaded() {
            AdLogger.log("[" + adModel.getChannelTag() + "] " + "onADLoaded");
            adModel.setLoadStatus(AdLoadStatus.LOADED);
            adModel.getEvents().add(new AdEvent(7, System.currentTimeMillis()));
            if (requestContext.isActive()) {
                if (reward != null) {
                    // A non-preloaded model gets onAdReady and is played at once. A preloaded one
                    // is cached with IS_READ expiry and 0L, and playback waits for show().
                    if (!adModel.isPreload()) {
                        if (callback != null) callback.onAdReady(adModel);
                        reward.onlyShow();
                    } else {
                        // Caching comes before onAdReady, so the ad is already in the cache when
                        // the callback reacts.
                        requestContext.cacheRewardAd(self, PullAdShow.EXPIRE_TYPE.IS_READ, 0L, adModel.getChannelTag() + "", extra, adModel.getSlotKey(), adModel.getAdId());
                        if (callback != null) callback.onAdReady(adModel);
                    }
                } else {
                    adModel.setLoadStatus(AdLoadStatus.LOAD_ERROR);
                    adModel.setError(AdErrorFactory.create(adModel.getChannelTag() + "", 500049777, "videoAd ready error"));
                    AdLogger.logError(new AdError(500089777, adModel.getChannelTag() + "videoAd ready error"));
                    release();
                }
            }
        }

        @Override
        public void onClose() {
            AdLogger.log("[" + adModel.getChannelTag() + "] " + "onAdClose");
            if (callback != null) callback.onAdClose(adModel);
            // The callback is told about the close before the reward reference is dropped.
            release();
        }


        @Override
        public void onExposure() {
            adModel.getEvents().add(new AdEvent(2, System.currentTimeMillis()));
            AdLogger.log("[" + adModel.getChannelTag() + "] " + "onAdShow");
            if (callback != null) callback.onAdShow(adModel);
        }

    };

    /**
     * Only clears this loader's field and calls nothing on the reward object, so later show and
     * load calls see it as absent.
     */
    public void release() {
        if (reward != null) {
            reward = null;
        }
    }
}
