/*
 * Stand-in for the ad SDK's request callbacks (not served): the base of each ad kind's params. A
 * request that no channel fills ends in onAdError, with each channel's error in detailJson.
 */
package com.veltaro.sdk.lib;

public interface AdParams {
    default void onAdError(int code, String message, String detailJson) {
    }
}
