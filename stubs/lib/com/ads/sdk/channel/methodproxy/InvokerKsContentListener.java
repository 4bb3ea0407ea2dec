// Stand-in for the ad SDK's content page listener (not served): Kuaishou's page and video callbacks, each with its item.
package com.ads.sdk.channel.methodproxy;

public interface InvokerKsContentListener {
    void onPageEnter(Object item);

    void onPageLeave(Object item);

    void onPagePause(Object item);

    void onPageResume(Object item);

    void onVideoPlayCompleted(Object item);

    void onVideoPlayError(Object item);

    void onVideoPlayPaused(Object item);

    void onVideoPlayResume(Object item);

    void onVideoPlayStart(Object item);
}
