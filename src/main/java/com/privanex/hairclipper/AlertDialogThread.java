/*
 * A short-lived thread that posts one AlertDialogTask to the UI thread: kind 0 posts the terms
 * dialog, and any other kind posts the feedback dialog.
 */
package com.privanex.hairclipper;

class AlertDialogThread extends Thread {
    final AdCallbackHandler owner;
    public final int kind;

    public AlertDialogThread(AdCallbackHandler owner, int kind) {
        this.kind = kind;
        switch (kind) {
            case 0: {
                this.owner = owner;
                break;
            }
            case 1: {
                this.owner = owner;
                break;
            }
            default: {
                this.owner = owner;
            }
        }
    }

    public void run() {
        if (kind == 0) {
            try {
                owner.activity.runOnUiThread(new AlertDialogTask(this));
                // The 10 ms sleep comes after posting, so it does not delay the dialog; an
                // interrupt is only printed.
                sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return;
        }
        try {
            owner.activity.runOnUiThread(new AlertDialogTask(this, null));
            sleep(10);
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        }
    }
}
