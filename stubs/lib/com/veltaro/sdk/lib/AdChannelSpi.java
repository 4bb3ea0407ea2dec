// Stand-in for the ad SDK's channel interface (not served): what a network SDK's channel tells of itself.
package com.veltaro.sdk.lib;

public interface AdChannelSpi {
    String getChannel();

    String getPackageName();

    String getSdkName();

    String getVersion();
}
