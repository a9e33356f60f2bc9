/*
 * Positive-button handler: kind 0 (feedback OK) only saves preferences, and any other kind
 * (consent Yes) sets consentMode to 2, saves, and records the localized give-consent button text.
 */
package com.privanex.hairclipper;

import android.content.DialogInterface;

class DialogPositiveListener
        implements DialogInterface.OnClickListener {
    final MainActivity activity;
    public final int kind;

    public DialogPositiveListener(MainActivity activity, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1: {
                this.activity = activity;
                break;
            }
            default: {
                this.activity = activity;
                break;
            }
        }

    }

    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                this.activity.savePreferences();
                return;
            }
            default: {
                // Unlike DialogButtonListener kind 2, this path does not call startAdLoading, even
                // when the mode was 0.
                this.activity.consentMode = 2;
                this.activity.savePreferences();
                this.activity.saveConsentResult(this.activity.getResources().getString(R.string.button_give_consent));
            }

        }
    }
}
