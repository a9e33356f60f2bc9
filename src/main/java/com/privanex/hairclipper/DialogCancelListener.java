/*
 * The negative button does nothing itself; AlertDialog closes on any button press, so the dismiss
 * listener still runs.
 */
package com.privanex.hairclipper;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {
    public DialogCancelListener(TermsDialog dialog) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
