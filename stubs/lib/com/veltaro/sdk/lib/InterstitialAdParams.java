package com.veltaro.sdk.lib;

import com.ads.pull.databean.AdModel;

/** Stand-in for the ad SDK's interstitial callbacks (not served). */
public interface InterstitialAdParams extends AdParams {
    default void onAdRequest(AdModel adModel) {
    }

    default void onAdExposure(AdModel adModel) {
    }

    default void onAdClick(AdModel adModel) {
    }

    default void onAdClose(AdModel adModel) {
    }
}
