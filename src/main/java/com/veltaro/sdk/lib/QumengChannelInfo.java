/*
 * Static, read-only constants for one channel: matching sdk and channel ids of "14", the fully
 * qualified name of its ad request parameter class, and a version string, each returned by its own
 * getter.
 */
package com.veltaro.sdk.lib;

public class QumengChannelInfo {

    //渠道id
    private static final String sdkId="14";
    private static final String channelId="14";
    private static final String adParamClassName="com.qumeng.advlib.core.AdRequestParam";
    private static final String version="3.455.10.420";

    public static String getSdkId() {
        return sdkId;
    }

    public static String getChannelId() {
        return channelId;
    }

    public static String getAdParamClassName() {
        return adParamClassName;
    }

    public static String getVersion() {
        return version;
    }
}
