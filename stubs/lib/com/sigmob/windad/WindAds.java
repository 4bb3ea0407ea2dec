// Stand-in for Sigmob's ad SDK entry (not served): started with the app's options. No network, no real ad.
package com.sigmob.windad;

import android.content.Context;

public class WindAds {
    private static final WindAds INSTANCE = new WindAds();
    private WindAdOptions options;

    public static WindAds sharedAds() {
        return INSTANCE;
    }

    public boolean startWithOptions(Context context, WindAdOptions options) {
        this.options = options;
        return true;
    }

    /**
     * Fixed text; Sigmob's getVersion returns the SDK version.
     */
    public static String getVersion() {
        return "stand-in";
    }
}
