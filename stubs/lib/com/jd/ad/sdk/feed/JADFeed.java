/*
 * Stand-in for JD's express feed ad (not served): loadAd loads and renders a placeholder view on
 * the main looper, then reports its exposure. No network, no real ad, no bid price.
 */
package com.jd.ad.sdk.feed;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.jd.ad.sdk.dl.model.JADExtra;
import com.jd.ad.sdk.dl.model.JADSlot;

public class JADFeed {
    private final Context context;
    private final JADSlot slot;

    public JADFeed(Context context, JADSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    public void loadAd(JADFeedListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            View view = new View(context);
            view.setBackgroundColor(Color.LTGRAY);
            listener.onLoadSuccess();
            listener.onRenderSuccess(view);
            // Exposure is reported at once, before the view is placed anywhere, whereas JD's SDK
            // reports it when the ad is shown on screen.
            listener.onExposure();
        });
    }

    public JADExtra getExtra() {
        return new JADExtra(0);
    }
}
