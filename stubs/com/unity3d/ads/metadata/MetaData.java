// Stand-in for the Unity Ads SDK's metadata (consent flags the app hands the SDK).
package com.unity3d.ads.metadata;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MetaData {
    /** Every value committed so far, by key, as the SDK holds it. */
    public static final Map<String, Object> committed = new ConcurrentHashMap<>();

    private final Map<String, Object> values = new HashMap<>();

    public MetaData(Context context) {
    }

    public void set(String key, Object value) {
        values.put(key, value);
    }

    public void commit() {
        committed.putAll(values);
    }
}
