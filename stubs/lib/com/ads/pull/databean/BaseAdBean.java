package com.ads.pull.databean;

/** Stand-in for the ad SDK's bean base (not served); nothing of it is used. */
public abstract class BaseAdBean<T> {
}
