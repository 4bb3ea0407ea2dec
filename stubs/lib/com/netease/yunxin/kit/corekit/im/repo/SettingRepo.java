// Stand-in for IM UIKit corekit's SettingRepo: the user's push-notification setting (on by default).
package com.netease.yunxin.kit.corekit.im.repo;

public class SettingRepo {
    private static boolean pushNotify = true;

    public static boolean isPushNotify() {
        return pushNotify;
    }

    public static void setPushNotify(boolean on) {
        pushNotify = on;
    }
}
