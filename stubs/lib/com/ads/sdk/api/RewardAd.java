/*
 * Stand-in for the ad SDK's reward ad (not served): hands a channel's reward video callbacks to the
 * host's AdListener; the reward's transaction id is the request's id.
 */
package com.ads.sdk.api;

import com.ads.pull.databean.AdModel;
import com.veltaro.sdk.lib.RewardAdParams;

public class RewardAd implements RewardAdParams {
    public interface AdListener {
        void onADLoaded();

        void onADCached();

        void onADShow();

        void onADExpose();

        void onADReward(String txid);

        void onADClick();

        void onADComplete();

        void onADClose();

        void onADError(int code, String msg, String detailJson);
    }

    private final AdListener listener;

    public RewardAd(AdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdReady(AdModel adModel) {
        listener.onADLoaded();
    }

    @Override
    public void onAdShow(AdModel adModel) {
        listener.onADShow();
        listener.onADExpose();
    }

    @Override
    public void onAdClick(AdModel adModel) {
        listener.onADClick();
    }

    @Override
    public void onReward(AdModel adModel) {
        listener.onADReward(adModel.getRequestId());
    }

    @Override
    public void onAdClose(AdModel adModel) {
        listener.onADClose();
    }

    @Override
    public void onAdError(int code, String message, String detailJson) {
        listener.onADError(code, message, detailJson);
    }
}
