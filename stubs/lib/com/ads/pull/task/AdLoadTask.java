// Stand-in for the ad SDK's load task (not served): starts a loader's load.
package com.ads.pull.task;

public interface AdLoadTask {
    void start();
}
