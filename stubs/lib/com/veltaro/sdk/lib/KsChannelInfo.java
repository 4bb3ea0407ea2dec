// Stand-in for the ad SDK's Kuaishou channel constants (not served): channel 3 (com.ads.sdk.channel.s3).
package com.veltaro.sdk.lib;

public class KsChannelInfo {
    private static final String channel = "3";
    private static final String packageName = "com.kwad.sdk";
    private static final String sdkName = "Kuaishou";
    private static final String version = "stand-in";

    public static String getBuilderClassName() {
        return packageName + ".api.SdkConfig$Builder";
    }

    public static String getSdkClassName() {
        return packageName + ".api.KsAdSDK";
    }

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
