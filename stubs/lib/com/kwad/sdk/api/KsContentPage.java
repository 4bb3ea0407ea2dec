/*
 * Stand-in for Kuaishou's content page (not served): once given, on the main looper, the page
 * enters its first item (a placeholder video) and plays it to the end through its listeners.
 */
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

public class KsContentPage {
    public interface PageListener {
        void onPageEnter(ContentItem item);

        void onPageResume(ContentItem item);

        void onPagePause(ContentItem item);

        void onPageLeave(ContentItem item);
    }

    public interface VideoListener {
        void onVideoPlayStart(ContentItem item);

        void onVideoPlayPaused(ContentItem item);

        void onVideoPlayResume(ContentItem item);

        void onVideoPlayCompleted(ContentItem item);

        void onVideoPlayError(ContentItem item, int what, int extra);
    }

    public static class ContentItem {
        public String id;
        public int materialType;
        public int position;
        public long videoDuration;
    }

    private PageListener pageListener;
    private VideoListener videoListener;

    KsContentPage(long posId) {
        ContentItem item = new ContentItem();
        item.id = posId + "-0";
        item.materialType = 1;
        item.position = 0;
        item.videoDuration = 15000L;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (pageListener != null) pageListener.onPageEnter(item);
            if (videoListener != null) {
                videoListener.onVideoPlayStart(item);
                videoListener.onVideoPlayCompleted(item);
            }
        });
    }

    public void setPageListener(PageListener pageListener) {
        this.pageListener = pageListener;
    }

    public void setVideoListener(VideoListener videoListener) {
        this.videoListener = videoListener;
    }
}
