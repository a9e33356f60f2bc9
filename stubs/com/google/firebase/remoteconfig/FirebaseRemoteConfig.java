// Stand-in for the Firebase Remote Config SDK: answers from the defaults the app sets.
package com.google.firebase.remoteconfig;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FirebaseRemoteConfig {
    /** Values the stand-in's server holds, empty unless a host puts some in; a fetch activates them over the defaults. */
    public static final Map<String, String> server = new ConcurrentHashMap<>();

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new ConcurrentHashMap<>();
    private final Map<String, String> activated = new ConcurrentHashMap<>();

    /** The single instance. */
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    /** Sets the in-app defaults; every value is kept as its string. */
    public Task<Void> setDefaultsAsync(Map<String, Object> values) {
        for (Map.Entry<String, Object> entry : values.entrySet())
            defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
        return Tasks.forResult(null);
    }

    /** Fetches and activates; the task completes successfully on the main looper. */
    public Task<Boolean> fetchAndActivate() {
        final TaskCompletionSource<Boolean> task = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            activated.putAll(server);
            // Always true here; Remote Config gives false when the fetched values were already
            // activated by an earlier call.
            task.setResult(true);
        });
        return task.getTask();
    }

    private String value(String key) {
        String value = activated.get(key);
        return value != null ? value : defaults.get(key);
    }

    /** The string value, or "" when the key has none. */
    public String getString(String key) {
        String value = value(key);
        return value != null ? value : "";
    }

    /** The long value, or 0 when the key has none; a value that is no number throws NumberFormatException. */
    public long getLong(String key) {
        String value = value(key);
        return value != null ? Long.parseLong(value.trim()) : 0L;
    }

    /** The boolean value: "true" or "1" hold, anything else or no value does not. */
    public boolean getBoolean(String key) {
        String value = value(key);
        // Only "true" and "1" count as true here; Remote Config also accepts values such as "yes"
        // and "on".
        return value != null && (value.trim().equalsIgnoreCase("true") || value.trim().equals("1"));
    }
}
