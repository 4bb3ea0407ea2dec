// Stand-in for IM UIKit corekit's EventObserver: an observer that repositories call with an event.
package com.netease.yunxin.kit.corekit.im.model;

public abstract class EventObserver<T> {
    public abstract void onEvent(T event);
}
