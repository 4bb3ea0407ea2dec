// Stand-in for the ad SDK's tracked event (not served): its type (2 exposure, 4 reward, 5 failure, 7 loaded) and time.
package com.veltaro.sdk.lib;

public class AdEvent {
    private final int type;
    private final long time;

    public AdEvent(int type, long time) {
        this.type = type;
        this.time = time;
    }
}
