// Stand-in for the ad SDK's splash callbacks (not served).
package com.veltaro.sdk.lib;

import com.ads.pull.databean.AdModel;

public interface SplashAdParams extends AdParams {
    default void onAdRequest(AdModel adModel) {
    }

    default void onAdLoaded(AdModel adModel) {
    }

    default void onAdShow(AdModel adModel) {
    }

    default void onAdExposure(AdModel adModel) {
    }

    default void onAdClick(AdModel adModel) {
    }

    default void onAdClose(AdModel adModel) {
    }
}
