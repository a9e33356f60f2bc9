/*
 * Handles clicks on TermsDialog text. Mode 0 records consent: it sets consentMode to 2, starts ad
 * loading only if the mode was 0, saves the preferences and consent result, and dismisses the
 * dialog. Any other mode opens the EULA URL.
 */
package com.privanex.hairclipper;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class TermsLinkListener implements View.OnClickListener {
    public final int mode;
    final TermsDialog owner;

    public TermsLinkListener(TermsDialog dialog, int button) {
        this.mode = button;
        this.owner = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                // Ad loading starts only on the change from 0; any other previous value simply
                // becomes 2, so later clicks do not start it again.
                if (owner.activity.consentMode == 0) {
                    owner.activity.consentMode = 2;
                    owner.activity.startAdLoading();
                } else
                    owner.activity.consentMode = 2;

                owner.activity.savePreferences();
                // The consent result saved is the text of the privacypolicy string resource.
                owner.activity.saveConsentResult(owner.activity.getResources().getString(R.string.privacypolicy));

                // accepted is not set here. In a non-zero consent mode, the dismiss listener
                // therefore still restores ads and "startScene".
                owner.dialog.dismiss();
                break;
            default:
                // Opens the EULA link
                try {
                    String url = owner.activity.getResources().getString(R.string.eula_url);
                    owner.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception ignored) {
                }
                break;
        }
    }
}
