// Stand-in for the ad SDK's feed callbacks (not served).
package com.veltaro.sdk.lib;

import com.ads.pull.databean.AdModel;
import com.ads.sdk.api.FeedData;

import java.util.List;

public interface FeedAdParams extends AdParams {
    default void onAdRequest(AdModel adModel) {
    }

    default void onAdLoaded(AdModel adModel, List<FeedData> feeds) {
    }

    default void onAdExposure(AdModel adModel, FeedData feed) {
    }

    default void onAdClick(AdModel adModel, FeedData feed) {
    }

    default void onAdClose(AdModel adModel, FeedData feed) {
    }
}
