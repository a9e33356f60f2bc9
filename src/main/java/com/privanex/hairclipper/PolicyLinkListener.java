/*
 * Click handler for TermsDialog controls, chosen by mode. The one-argument constructor fixes mode
 * 2, which falls to default and opens the privacy policy URL. Mode 1 opens the EULA URL. Mode 0
 * marks the dialog accepted, dismisses it and starts a UiDispatchThread.
 */
package com.privanex.hairclipper;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class PolicyLinkListener implements View.OnClickListener {
    
    /**
     * Declared as Object, but both constructors take only a TermsDialog, so every cast below
     * succeeds.
     */
    final Object owner;

    public final int mode;

    public PolicyLinkListener(TermsDialog dialog) {
        mode = 2;
        this.owner = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            default:
                // Opens the privacy policy link
                try {
                    String url = ((TermsDialog) this.owner).activity.getResources().getString(R.string.privacy_policy_url);
                    ((TermsDialog) this.owner).activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception ignored) {
                }
                break;
            case 0:
                ((TermsDialog) this.owner).accepted = true;
                ((TermsDialog) this.owner).dialog.dismiss();
                Thread thread = new UiDispatchThread(this);
                thread.start();
                break;
            case 1:
                // Opens the EULA link
                try {
                    String url = ((TermsDialog) this.owner).activity.getResources().getString(R.string.eula_url);
                    ((TermsDialog) this.owner).activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception ignored) {
                }
                break;
        }
    }

    public PolicyLinkListener(TermsDialog dialog, int button) {
        mode = button;
        // Both branches store the same dialog; button only affects mode.
        if (button != 1) {
            this.owner = dialog;
        } else {
            this.owner = dialog;
        }
    }
}
