// Stand-in for IM UIKit corekit's XKitRouter: page keys (e.g. "imkit://chat/p2pChat.page") mapped
// to activities; navigate() starts the registered activity with the params as extras.
package com.netease.yunxin.kit.corekit.route;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class XKitRouter {
    private static final Map<String, Class<?>> routes = new HashMap<>();

    public static synchronized void registerRouter(String key, Class<?> page) {
        routes.put(key, page);
    }

    public static synchronized Class<?> getRouter(String key) {
        return routes.get(key);
    }

    public static Navigator withKey(String key) {
        return new Navigator(key);
    }

    public static class Navigator {
        private final String key;
        private final Map<String, Object> params = new LinkedHashMap<>();
        private Context context;

        Navigator(String key) {
            this.key = key;
        }

        public Navigator withParam(String name, Object value) {
            params.put(name, value);
            return this;
        }

        public Navigator withContext(Context context) {
            this.context = context;
            return this;
        }

        /** false when no page is registered for the key or there is no context. */
        public boolean navigate() {
            Class<?> page = getRouter(key);
            if (page == null || context == null) return false;
            Intent intent = new Intent(context, page);
            for (Map.Entry<String, Object> e : params.entrySet()) {
                Object v = e.getValue();
                if (v instanceof String) intent.putExtra(e.getKey(), (String) v);
                else if (v instanceof Integer) intent.putExtra(e.getKey(), (Integer) v);
                else if (v instanceof Long) intent.putExtra(e.getKey(), (Long) v);
                else if (v instanceof Boolean) intent.putExtra(e.getKey(), (Boolean) v);
                else if (v instanceof Parcelable) intent.putExtra(e.getKey(), (Parcelable) v);
                else if (v instanceof Serializable) intent.putExtra(e.getKey(), (Serializable) v);
            }
            if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        }
    }
}
