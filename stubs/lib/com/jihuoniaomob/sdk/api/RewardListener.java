// Stand-in for JiHuoNiao's reward video listener (not served).
package com.jihuoniaomob.sdk.api;

public interface RewardListener {
    void onLoaded();

    void onError(int code, String message, String detail);

    void onExposure();

    void onReward();

    void onComplete();

    void onClick();

    void onClose();
}
