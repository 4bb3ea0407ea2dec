// Stand-in for IM UIKit corekit's EventCenter: hands each event to the listeners registered for it.
package com.netease.yunxin.kit.corekit.event;

import java.util.ArrayList;
import java.util.List;

public class EventCenter {
    public interface EventNotify {
        void onNotify(Object event);
    }

    private static final List<EventNotify> listeners = new ArrayList<>();

    public static synchronized void registerEventNotify(EventNotify notify) {
        listeners.add(notify);
    }

    public static synchronized void unregisterEventNotify(EventNotify notify) {
        listeners.remove(notify);
    }

    public static void notifyEvent(Object event) {
        List<EventNotify> copy;
        synchronized (EventCenter.class) {
            copy = new ArrayList<>(listeners);
        }
        for (EventNotify notify : copy) notify.onNotify(event);
    }
}
