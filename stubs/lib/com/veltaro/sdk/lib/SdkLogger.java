// Stand-in for the ad SDK's HTTP logger and its request callback (not served).
package com.veltaro.sdk.lib;

import android.util.Log;

import com.ads.sdk.config.AdConfig;

public final class SdkLogger {
    public interface RequestCallback2 {
        void onSuccess(String requestId, ApiResponse response);

        void onFailure(String requestId, String message, int code);
    }

    private SdkLogger() {
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void debug(String tag, String message) {
        if (AdConfig.config().isDebug()) Log.d(tag, message);
    }
}
