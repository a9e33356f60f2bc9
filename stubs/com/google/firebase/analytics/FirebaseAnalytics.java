// Stand-in for the Firebase Analytics SDK: keeps each logged event for a host to print.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebaseAnalytics {

    public static final class Param {
        public static final String CONTENT_TYPE = "content_type";
        public static final String VALUE = "value";

        private Param() {
        }
    }

    /** Every logged event, oldest first: its name and a copy of its parameters. */
    public static final List<Pair<String, Bundle>> events = Collections.synchronizedList(new ArrayList<Pair<String, Bundle>>());

    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        // Kept in memory here with no checks on names; the Firebase Analytics SDK sends events on
        // for upload.
        events.add(new Pair<>(name, params == null ? new Bundle() : new Bundle(params)));
    }
}
