/*
 * Reacts to the terms dialog closing. Unless the dialog's accepted flag is set, it asks the
 * activity to show ads for the scene again and resets currentSceneName to "startScene".
 */
package com.privanex.hairclipper;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnDismissListener {
    final Object owner;
    
    public final int mode;

    public DialogDismissListener(TermsDialog dialog) {
        mode = 0;
        this.owner = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The only constructor sets mode to 0, and both branches run the same check, so the
        // outcome depends only on accepted.
        switch (mode) {
            case 0:

                // The dialog was closed without accepting. Restore ads and return the scene name
                // to "startScene", which show() had replaced.
                if (!((TermsDialog) this.owner).accepted) {
                    ((TermsDialog) this.owner).activity.showAdsForScene();
                    
                    ((TermsDialog) this.owner).activity.currentSceneName = "startScene";
                }
                break;
            default:
                if (!((TermsDialog) this.owner).accepted) {
                    ((TermsDialog) this.owner).activity.showAdsForScene();
                    
                    ((TermsDialog) this.owner).activity.currentSceneName = "startScene";
                }
                break;
        }
    }
}
