// Stand-in for the ad SDK's bean base (not served); nothing of it is used.
package com.ads.pull.databean;

public abstract class BaseAdBean<T> {
}
