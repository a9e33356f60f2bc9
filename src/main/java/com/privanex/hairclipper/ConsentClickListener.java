/*
 * Handles a click on a TermsDialog control, chosen by mode. Mode 0 marks the dialog accepted,
 * dismisses it and starts a UiPostThread. Any other mode opens the privacy policy URL.
 */
package com.privanex.hairclipper;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class ConsentClickListener implements View.OnClickListener {
    final TermsDialog owner;
    
    public final int mode;

    public ConsentClickListener(TermsDialog dialog, int button) {
        mode = button;
        this.owner = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            default:
                // Opens the privacy policy link
                try {
                    String url = this.owner.activity.getResources().getString(R.string.privacy_policy_url);
                    this.owner.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception ignored) {
                }
                break;
            case 0:
                // Set before dismiss() so that the dismiss listener sees acceptance and does not
                // restore ads or reset the scene name.
                this.owner.accepted = true;
                this.owner.dialog.dismiss();
                Thread thread = new UiPostThread(this);
                thread.start();
                break;
        }
    }
}
