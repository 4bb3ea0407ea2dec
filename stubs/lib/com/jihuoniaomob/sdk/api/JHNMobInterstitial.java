/*
 * Stand-in for JiHuoNiao's interstitial (not served): loadAd loads a placeholder on the main
 * looper; showAd shows it once and closes it. No network, no real ad.
 */
package com.jihuoniaomob.sdk.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class JHNMobInterstitial {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BaseListener listener;

    public void loadAd(Activity activity, String posId, BaseListener listener) {
        handler.post(() -> {
            this.listener = listener;
            listener.onLoaded();
        });
    }

    public void showAd() {
        BaseListener shown = listener;
        listener = null;
        if (shown == null) return;
        handler.post(() -> {
            shown.onExposure();
            shown.onClose();
        });
    }
}
