// Stand-in for the ad SDK's reward video callbacks (not served).
package com.veltaro.sdk.lib;

import com.ads.pull.databean.AdModel;

public interface RewardAdParams extends AdParams {
    default void onAdRequest(AdModel adModel) {
    }

    default void onAdReady(AdModel adModel) {
    }

    default void onAdShow(AdModel adModel) {
    }

    default void onAdClick(AdModel adModel) {
    }

    default void onReward(AdModel adModel) {
    }

    default void onAdClose(AdModel adModel) {
    }
}
