/*
 * Click handler for dialog buttons, chosen by kind: feedback Cancel (0), consent No thanks (1),
 * and terms acceptance (2, from the TermsDialog constructor).
 */
package com.privanex.hairclipper;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class DialogButtonListener
        implements DialogInterface.OnClickListener {
    final Object owner;
    public final int kind;


    public DialogButtonListener(MainActivity activity, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1: {
                this.owner = activity;
                break;
            }
            default: {
                this.owner = activity;
                break;
            }
        }

    }

    public DialogButtonListener(TermsDialog termsDialog) {
        this.kind = 2;
        this.owner = termsDialog;
    }

    public void onClick(DialogInterface dlg, int btn) {
        switch (kind) {
            case 0: {
                MainActivity mainActivity = (MainActivity) owner;
                mainActivity.feedbackShown = true;
                mainActivity.savePreferences();
                Uri uri = Uri.parse("market://details?id=com.privanex.hairclipper");
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // The store intent starts only if some installed activity can handle it, which
                // avoids an ActivityNotFoundException on devices without a store app.
                if (mainActivity.getPackageManager().queryIntentActivities(goToMarket, 0).size() > 0)
                    mainActivity.startActivity(goToMarket);
                return;
            }
            case 1: {
                return;
            }
            default: {
                if (((TermsDialog) owner).activity.consentMode == 0) {
                    ((TermsDialog) owner).activity.consentMode = 1;
                    ((TermsDialog) owner).activity.startAdLoading();
                } else
                    ((TermsDialog) owner).activity.consentMode = 1;
                ((TermsDialog) owner).activity.savePreferences();
                ((TermsDialog) owner).activity.saveConsentResult("I accept");
            }
        }
    }
}
