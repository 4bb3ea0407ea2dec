/*
 * Stand-in for JD's splash ad (not served): loadAd loads and renders a placeholder view on the main
 * looper, reports its exposure and closes. No network, no real ad, no bid price.
 */
package com.jd.ad.sdk.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.jd.ad.sdk.dl.model.JADExtra;
import com.jd.ad.sdk.dl.model.JADSlot;

public class JADSplash {
    private final Activity activity;
    private final JADSlot slot;

    public JADSplash(Activity activity, JADSlot slot) {
        this.activity = activity;
        this.slot = slot;
    }

    public void loadAd(JADSplashListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            View view = new View(activity);
            view.setBackgroundColor(Color.LTGRAY);
            listener.onLoadSuccess();
            listener.onRenderSuccess(view);
            listener.onExposure();
            listener.onClose();
        });
    }

    public JADExtra getJADExtra() {
        return new JADExtra(0);
    }
}
