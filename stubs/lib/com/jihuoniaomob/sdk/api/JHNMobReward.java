/*
 * Stand-in for JiHuoNiao's reward video (not served), one for the process: onlyLoad loads a
 * placeholder video on the main looper for the user set; onlyShow plays it once: exposure, reward,
 * completion, close. No network, no real ad.
 */
package com.jihuoniaomob.sdk.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class JHNMobReward {
    private static final JHNMobReward INSTANCE = new JHNMobReward();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String userId;
    private String extraInfo;
    private RewardListener listener;

    public static JHNMobReward getInstance() {
        return INSTANCE;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void onlyLoad(Activity activity, String posId, RewardListener listener) {
        handler.post(() -> {
            this.listener = listener;
            listener.onLoaded();
        });
    }

    public void onlyShow() {
        RewardListener shown = listener;
        listener = null;
        if (shown == null) return;
        handler.post(() -> {
            shown.onExposure();
            shown.onReward();
            shown.onComplete();
            shown.onClose();
        });
    }
}
