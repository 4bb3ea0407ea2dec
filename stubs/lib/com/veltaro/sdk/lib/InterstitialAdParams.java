// Stand-in for the ad SDK's interstitial callbacks (not served).
package com.veltaro.sdk.lib;

import com.ads.pull.databean.AdModel;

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
