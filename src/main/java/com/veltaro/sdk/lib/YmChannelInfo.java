/*
 * Static, read-only constants for one channel: matching sdk and channel ids of "15", the fully
 * qualified name of its config class, and a version string, each returned by its own getter.
 */
package com.veltaro.sdk.lib;

public class YmChannelInfo {

    //渠道id
    private static final String sdkId="15";
    private static final String channelId="15";
    private static final String ymConfigClassName="com.jihuoniaoym.views.YmConfig";
    private static final String version="4.3.0.281_44181";

    public static String getSdkId() {
        return sdkId;
    }

    public static String getChannelId() {
        return channelId;
    }

    public static String getYmConfigClassName() {
        return ymConfigClassName;
    }

    public static String getVersion() {
        return version;
    }
}
