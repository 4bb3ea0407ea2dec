// Stand-in for the ad SDK's error factory (not served): the error an AdModel records, tagged with where it came from.
package com.veltaro.sdk.lib;

public final class AdErrorFactory {
    private AdErrorFactory() {
    }

    public static AdError create(String tag, int code, String message) {
        return new AdError(code, "[" + tag + "] " + message);
    }
}
