/*
 * Stand-in for the ad SDK's logger (not served): traces go to logcat while AdConfig's debug is
 * on, errors always; a report is logged, not uploaded.
 */
package com.veltaro.sdk.lib;

import android.util.Log;

import com.ads.sdk.config.AdConfig;

public final class AdLogger {
    private static final String TAG = "VeltaRoAds";

    private AdLogger() {
    }

    public static void log(String message) {
        if (AdConfig.config().isDebug()) Log.d(TAG, message);
    }

    public static void log(AdError error, boolean report) {
        logError(error);
    }

    public static void logError(AdError error) {
        logError(error.getCode() + " " + error.getMessage());
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }

    public static void error(AdError error) {
        logError(error);
    }

    public static void report(AdError error, boolean upload) {
        logError(error);
    }
}
