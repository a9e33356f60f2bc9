/*
 * Dismiss listener for MainActivity's menu dialogs. It restores the ads and returns the current
 * scene name to startScene.
 */
package com.privanex.hairclipper;

import android.content.DialogInterface;

/**
 * Both kinds do the same thing. The listener runs on every dismissal, including one that follows a
 * button press.
 */
class MenuDialogDismissListener
        implements DialogInterface.OnDismissListener {
    final MainActivity activity;
    public final int kind;

    /**
     * Both constructor branches assign the same activity, which keeps the final field assigned on
     * every path.
     */
    public MenuDialogDismissListener(MainActivity activity, int kind) {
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

    public void onDismiss(DialogInterface dlg) {
        switch (kind) {
            case 0: {
                // Ads are restored first, then the scene name leaves alertDialogScene, which was
                // set when the dialog opened.
                activity.showAdsForScene();
                activity.currentSceneName = "startScene";
                return;
            }
            // Any kind other than 0, including 1, takes this branch with the same two steps.
            default: {
                activity.showAdsForScene();
                activity.currentSceneName = "startScene";
            }
        }
    }
}
