/*
 * Stand-in for Tencent's MMKV (served, but its store is native code that cannot load on the JVM):
 * the key-value store the app calls, kept in the app's SharedPreferences file "mmkv.default".
 * As with MMKV, initialize(context) must run before defaultMMKV().
 */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {
    private static SharedPreferences store;
    private static MMKV defaultInstance;

    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /**
     * Returns nothing here, whereas MMKV's initialize(Context) returns the path of the root
     * directory that holds its files.
     */
    public static void initialize(Context context) {
        store = context.getApplicationContext().getSharedPreferences("mmkv.default", Context.MODE_PRIVATE);
        defaultInstance = null;
    }

    public static MMKV defaultMMKV() {
        if (store == null) throw new IllegalStateException("MMKV.initialize(context) has not been called");
        if (defaultInstance == null) defaultInstance = new MMKV(store);
        return defaultInstance;
    }

    public boolean encode(String key, String value) {
        return prefs.edit().putString(key, value).commit();
    }

    public String decodeString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public void removeValuesForKeys(String[] keys) {
        SharedPreferences.Editor editor = prefs.edit();
        for (String key : keys) editor.remove(key);
        editor.commit();
    }
}
