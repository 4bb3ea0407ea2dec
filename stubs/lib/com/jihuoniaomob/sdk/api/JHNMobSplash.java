/*
 * Stand-in for JiHuoNiao's splash (not served): loadAd loads a placeholder on the main looper;
 * show puts it into the container once, reports its exposure and closes. No network, no real ad.
 */
package com.jihuoniaomob.sdk.api;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class JHNMobSplash {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BaseListener listener;

    public void loadAd(Activity activity, String posId, BaseListener listener) {
        handler.post(() -> {
            this.listener = listener;
            listener.onLoaded();
        });
    }

    public void show(ViewGroup container) {
        BaseListener shown = listener;
        listener = null;
        if (shown == null || container == null) return;
        View view = new View(container.getContext());
        view.setBackgroundColor(Color.LTGRAY);
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        handler.post(() -> {
            shown.onExposure();
            shown.onClose();
        });
    }
}
