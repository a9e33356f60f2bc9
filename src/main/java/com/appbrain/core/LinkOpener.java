/*
 * Starts an ACTION_VIEW intent for the URI from the given activity. A missing handler becomes a
 * true result rather than an exception.
 */
package com.appbrain.core;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/** Opens a link from a web ad page in the browser. */
final class LinkOpener {
    private LinkOpener() {
    }

    /** True when no activity could open the link. */
    static boolean open(Activity activity, Uri uri) {
        try {
            // Only ActivityNotFoundException is caught; any other exception from startActivity
            // propagates to the caller.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            return false;
        } catch (ActivityNotFoundException e) {
            return true;
        }
    }
}
