// Stand-in for IM UIKit common's ScreenUtils: the display width in pixels.
package com.netease.yunxin.kit.common.utils;

import android.content.res.Resources;

public class ScreenUtils {
    public static int getDisplayWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
