// Stand-in for the Firebase SDK's app.
package com.google.firebase;

import android.content.Context;

public final class FirebaseApp {
    private static FirebaseApp app;

    final Context context;

    private FirebaseApp(Context context) {
        this.context = context;
    }

    /** Initializes the default app once and returns it. */
    public static synchronized FirebaseApp initializeApp(Context context) {
        // This stub always builds the app; Firebase returns null when no default options are
        // found.
        if (app == null) app = new FirebaseApp(context);
        return app;
    }
}
