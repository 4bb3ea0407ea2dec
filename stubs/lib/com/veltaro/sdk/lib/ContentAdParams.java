// Stand-in for the ad SDK's content page callbacks (not served).
package com.veltaro.sdk.lib;

import com.ads.pull.databean.AdModel;
import com.ads.sdk.api.ContentItem;
import com.ads.sdk.api.ContentPage;

public interface ContentAdParams extends AdParams {
    default void onRequest(AdModel adModel) {
    }

    default void onLoaded(AdModel adModel, ContentPage page) {
    }

    default void onPageEnter(AdModel adModel, ContentItem item) {
    }

    default void onPageLeave(AdModel adModel, ContentItem item) {
    }

    default void onPagePause(AdModel adModel, ContentItem item) {
    }

    default void onPageResume(AdModel adModel, ContentItem item) {
    }

    default void onVideoPlayStart(AdModel adModel, ContentItem item) {
    }

    default void onVideoPlayPaused(AdModel adModel, ContentItem item) {
    }

    default void onVideoPlayResume(AdModel adModel, ContentItem item) {
    }

    default void onVideoPlayCompleted(AdModel adModel, ContentItem item) {
    }

    default void onVideoPlayError(AdModel adModel, ContentItem item) {
    }
}
