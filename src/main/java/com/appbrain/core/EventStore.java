/*
 * Writes one tracked event into the SDK preferences under two keys derived from its key. A later
 * save for the same key overwrites both values.
 */
package com.appbrain.core;

import android.content.SharedPreferences;

import app.async.SharedPrefsManager;
import app.events.TrackedEvent;

/** Keeps the last payload of each tracked event key in the SDK's preferences. */
final class EventStore {
    private EventStore() {
    }

    /** Stores the event; reported marks it as handed to the reporter. */
    static void save(TrackedEvent event, boolean reported) {
        SharedPreferences.Editor editor = SharedPrefsManager.getInstance().getSdkPrefs().edit();
        editor.putString("trkev_" + event.getKey(), event.getPayload());
        // The flag gets its own prefix, so it never shares a key with the payload stored for the
        // same event.
        editor.putBoolean("trkev_rep_" + event.getKey(), reported);
        SharedPrefsManager.applyEdits(editor);
    }
}
