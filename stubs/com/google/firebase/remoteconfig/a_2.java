// Stand-in for the Firebase Remote Config SDK, under the obfuscated name the game uses: answers from the defaults the app sets.
package com.google.firebase.remoteconfig;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class a_2 {
    /** Values the stand-in's server holds, empty unless a host puts some in; a fetch activates them over the defaults. */
    public static final Map<String, String> server = new ConcurrentHashMap<>();

    private static a_2 instance;

    private final Map<String, String> defaults = new ConcurrentHashMap<>();
    private final Map<String, String> activated = new ConcurrentHashMap<>();

    /** The single instance. */
    public static synchronized a_2 g() {
        if (instance == null) instance = new a_2();
        return instance;
    }

    /** Sets the in-app defaults; every value is kept as its string. */
    public void j(Map<String, Object> values) {
        for (Map.Entry<String, Object> entry : values.entrySet())
            defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
    }

    /** Fetches and activates; the task completes successfully on the main looper. */
    public c1.i_2 e() {
        final c1.i_2 task = new c1.i_2();
        new Handler(Looper.getMainLooper()).post(() -> {
            activated.putAll(server);
            task.complete(true);
        });
        return task;
    }

    private String value(String key) {
        String value = activated.get(key);
        return value != null ? value : defaults.get(key);
    }

    /** The string value, or "" when the key has none. */
    public String i(String key) {
        String value = value(key);
        return value != null ? value : "";
    }

    /** The long value, or 0 when the key has none; a value that is no number throws NumberFormatException. */
    public long h(String key) {
        String value = value(key);
        return value != null ? Long.parseLong(value.trim()) : 0L;
    }

    /** The boolean value: "true" or "1" hold, anything else or no value does not. */
    public boolean f(String key) {
        String value = value(key);
        return value != null && (value.trim().equalsIgnoreCase("true") || value.trim().equals("1"));
    }
}
