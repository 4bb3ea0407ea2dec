/*
 * Stand-in for Kuaishou's ad SDK entry (not served): init keeps the config, start starts the SDK,
 * whose load manager then serves content pages. No network, no real ad.
 */
package com.kwad.sdk.api;

import android.content.Context;

public class KsAdSDK {
    private static SdkConfig config;
    private static boolean personalRecommend = true;
    private static KsLoadManager loadManager;

    public static boolean init(Context context, SdkConfig sdkConfig) {
        config = sdkConfig;
        loadManager = null;
        return true;
    }

    public static void setPersonalRecommend(boolean personalRecommend) {
        KsAdSDK.personalRecommend = personalRecommend;
    }

    /**
     * A fixed string in this stub; Kuaishou's SDK gives the version name of the SDK itself here.
     */
    public static String getSDKVersion() {
        return "stand-in";
    }

    public static void start() {
        if (config != null) loadManager = new KsLoadManager();
    }

    /** Null until init and start. */
    public static KsLoadManager getLoadManager() {
        return loadManager;
    }
}
