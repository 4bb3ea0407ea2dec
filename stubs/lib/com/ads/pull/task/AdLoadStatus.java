package com.ads.pull.task;

/** Stand-in for the ad SDK's load status (not served). */
public enum AdLoadStatus {
    LOADED,
    LOAD_ERROR
}
