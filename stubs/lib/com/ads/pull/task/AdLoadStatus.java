// Stand-in for the ad SDK's load status (not served).
package com.ads.pull.task;

public enum AdLoadStatus {
    LOADED,
    LOAD_ERROR
}
