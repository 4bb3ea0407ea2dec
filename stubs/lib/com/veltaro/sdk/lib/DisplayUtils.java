// Stand-in for the ad SDK's display helper (not served): sizes in dp, as JD's slots take them.
package com.veltaro.sdk.lib;

import android.app.Activity;
import android.util.DisplayMetrics;

public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static float getScreenWidth(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return metrics.widthPixels / metrics.density;
    }

    public static int pxToDp(Activity activity, int px) {
        return Math.round(px / activity.getResources().getDisplayMetrics().density);
    }
}
