// Stand-in for the ad SDK's event record (not served): the name the JD loaders give an AdEvent.
package com.veltaro.sdk.lib;

public class AdEventRecord extends AdEvent {
    public AdEventRecord(int type, long time) {
        super(type, time);
    }
}
