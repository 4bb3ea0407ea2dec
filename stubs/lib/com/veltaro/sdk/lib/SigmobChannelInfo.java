// Stand-in for the ad SDK's Sigmob channel constants (not served); the tree gives Sigmob no channel number.
package com.veltaro.sdk.lib;

public class SigmobChannelInfo {
    private static final String channel = "sigmob";
    private static final String packageName = "com.sigmob.windad";
    private static final String sdkName = "Sigmob";
    private static final String version = "stand-in";

    public static String getChannel() {
        return channel;
    }

    public static String getPackageName() {
        return packageName;
    }

    public static String getSdkName() {
        return sdkName;
    }

    public static String getVersion() {
        return version;
    }
}
