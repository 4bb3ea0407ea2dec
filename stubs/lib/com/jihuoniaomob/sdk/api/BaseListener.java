// Stand-in for JiHuoNiao's ad listener (not served).
package com.jihuoniaomob.sdk.api;

public interface BaseListener {
    void onLoaded();

    void onError(int code, String message, String detail);

    void onExposure();

    void onClick();

    void onClose();
}
