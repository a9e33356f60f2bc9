/*
 * A thread that posts one ConsentDialogTask to the UI thread, with the constructor choosing both
 * kind and owner type: MainActivity leads to ad set-up (task kind 1), ActionSprite to the
 * consent-information dialog (kind 2), and PolicyLinkListener to the terms dialog (kind 3).
 */
package com.privanex.hairclipper;

class UiDispatchThread extends Thread {
    final Object owner;
    public final int kind;

    public UiDispatchThread(ActionSprite owner) {
        this.kind = 1;
        this.owner = owner;
    }

    public UiDispatchThread(PolicyLinkListener owner) {
        this.kind = 2;
        this.owner = owner;
    }

    public UiDispatchThread(MainActivity owner) {
        this.kind = 0;
        this.owner = owner;
    }

    public void run() {
        switch (kind) {
            case 0: {
                try {
                    // Here the 1 ms sleep comes before posting; in the other kinds the 10 ms sleep
                    // follows the post and does not delay the task.
                    sleep(1);
                    ((MainActivity) owner).runOnUiThread(new ConsentDialogTask(this));

                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
                return;
            }
            case 1: {
                try {
                    ((ActionSprite) owner).menu.activity.runOnUiThread(new ConsentDialogTask(this, (ActionSprite) null));
                    sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                return;
            }
            default: {
                // The null is cast to PolicyLinkListener to pick the kind 3 overload. The activity
                // comes through the listener's TermsDialog.
                try {
                    ((TermsDialog) ((PolicyLinkListener) owner).owner).activity.runOnUiThread(new ConsentDialogTask(this, (PolicyLinkListener) null));
                    sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
