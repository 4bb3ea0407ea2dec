// Stand-in for the ad SDK's full-screen video callbacks (not served).
package com.veltaro.sdk.lib;

import com.ads.pull.databean.AdModel;

public interface FullScreenAdParams extends AdParams {
    default void onAdExposure(AdModel adModel) {
    }

    default void onAdClose(AdModel adModel) {
    }
}
