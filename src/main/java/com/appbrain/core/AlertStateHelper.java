/*
 * Stores each alert's answer under a key built from its id, and treats an alert as pending until
 * that key exists.
 */
package com.appbrain.core;

import android.content.SharedPreferences;

import app.async.SharedPrefsManager;
import app.events.AlertMessage;

/**
 * Keeps which alerts were answered, so each alert is shown once: its outcome is stored by id in
 * the SDK's preferences.
 */
final class AlertStateHelper {
    private AlertStateHelper() {
    }

    private static String key(AlertMessage alert) {
        // Alerts sharing an id share one key and one outcome.
        return "alert_done_" + alert.getId();
    }

    /** True while the alert has no outcome yet and may be shown. */
    static boolean checkOutcome(AlertMessage alert) {
        // Only the presence of the key counts, so a declined alert (stored as false) is not shown
        // again either; a null alert is never shown.
        return alert != null && !SharedPrefsManager.getInstance().getSdkPrefs().contains(key(alert));
    }

    /** Records the user's answer (true when accepted); the alert is not shown again. */
    static void setOutcome(AlertMessage alert, boolean accepted) {
        if (alert == null) {
            return;
        }
        SharedPreferences.Editor editor = SharedPrefsManager.getInstance().getSdkPrefs().edit();
        editor.putBoolean(key(alert), accepted);
        SharedPrefsManager.applyEdits(editor);
    }
}
