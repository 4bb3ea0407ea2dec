package com.ads.pull.task;

/** Stand-in for the ad SDK's load task (not served): starts a loader's load. */
public interface AdLoadTask {
    void start();
}
