// Stand-in for the Firebase SDK's app, under the obfuscated name the game uses.
package com.google.firebase;

import android.content.Context;

public final class e_2 {
    private static e_2 app;

    final Context context;

    private e_2(Context context) {
        this.context = context;
    }

    /** Initializes the default app once and returns it. */
    public static synchronized e_2 n(Context context) {
        if (app == null) app = new e_2(context);
        return app;
    }
}
