/*
 * A static-only helper; the private constructor prevents instances from being created.
 */
package com.appbrain.core;

import android.app.Activity;

import app.async.ThreadUtils;
import app.events.AlertMessage;

/** Shows a web alert's dialog once its page has loaded, while its activity lives. */
final class AdShower {
    private AdShower() {
    }

    static void show(Activity activity, AlertMessage alert, String handlerName, AppAlertDialog dialog) {
        // If the activity is dead, the dialog is removed from AppAlertManager.activeViews instead
        // of being shown, so it does not stay tracked.
        if (ThreadUtils.isActivityDead(activity)) {
            AppAlertManager.activeViews.remove(dialog);
            return;
        }
        dialog.show();
    }
}
