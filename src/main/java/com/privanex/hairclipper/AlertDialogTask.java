/*
 * Builds and shows dialogs on the UI thread for the thread that posted it. The constructor
 * overload fixes kind and the owner's type, and run() casts owner back to that type to show the
 * terms dialog, show the feedback dialog, finish the home scene's activity, or ask for consent.
 * The feedback and consent dialogs hide the banners and rename the scene before they show.
 */
package com.privanex.hairclipper;

import android.app.AlertDialog;
import android.widget.ScrollView;
import android.widget.TextView;

class AlertDialogTask implements Runnable {
    /**
     * Typed as Object because the four overloads store different owners; each case of run() casts
     * to the type its constructor took.
     */
    final Object owner;
    public final int kind;

    public AlertDialogTask(AlertDialogThread owner) {
        this.kind = 0;
        this.owner = owner;
    }

    // The second parameter only selects the overload; it is always null.
    public AlertDialogTask(AlertDialogThread owner, Void mock) {
        this.kind = 1;
        this.owner = owner;
    }

    public AlertDialogTask(UiPostThread owner) {
        this.kind = 2;
        this.owner = owner;
    }

    public AlertDialogTask(UiPostThread owner, Void mock) {
        this.kind = 3;
        this.owner = owner;
    }

    public void run() {
        switch (kind) {
            case 0: {
                new TermsDialog(((AlertDialogThread) owner).owner.activity, 0).show();
                return;
            }
            case 1: {
                MainActivity mainActivity = ((AlertDialogThread) owner).owner.activity;
                // Setting alertShownCount to 2 makes the next two start-up passes in
                // AdCallbackHandler skip this dialog, because it only shows when the count is not
                // positive.
                mainActivity.alertShownCount = 2;
                AlertDialog.Builder feedbackDialog = new AlertDialog.Builder(mainActivity);
                feedbackDialog.setTitle(R.string.alert_title);
                feedbackDialog.setIcon(R.drawable.hairclippericon);
                TextView messageText = new TextView(mainActivity);
                messageText.setText(R.string.alert_message);
                feedbackDialog.setView(messageText);
                // OK only saves preferences and leaves feedbackShown false; Cancel sets
                // feedbackShown, saves, and opens the store page if an app can handle it.
                feedbackDialog.setPositiveButton(R.string.alert_button_ok, new DialogPositiveListener(mainActivity, 0));
                feedbackDialog.setNegativeButton(R.string.alert_button_cancel,
                        new DialogButtonListener(mainActivity, 0));
                feedbackDialog.setOnDismissListener(new MenuDialogDismissListener(mainActivity, 0));
                // Banners hidden and scene renamed before showing. The dismiss listener switches the scene name
                // back to startScene.
                mainActivity.hideBanners();
                mainActivity.currentSceneName = "alertDialogScene";
                AlertDialog alert = feedbackDialog.create();
                alert.show();
                return;
            }
            case 2: {
                ((HomeAdsScene) ((UiPostThread) owner).target).activity.finish();
                return;
            }
            default: {
                MainActivity mainActivity = ((ConsentClickListener) ((UiPostThread) owner).target).owner.activity;
                AlertDialog.Builder consentInfo = new AlertDialog.Builder(mainActivity);
                consentInfo.setTitle(R.string.alert_consent_title);
                // The ScrollView lets a long consent message fit inside the dialog.
                ScrollView consentScroll = new ScrollView(mainActivity.getApplicationContext());
                TextView consentText = new TextView(mainActivity);
                consentText.setText(R.string.alert_consent_message);
                consentScroll.addView(consentText);
                consentInfo.setView(consentScroll);
                // Yes sets consentMode to 2 and records the answer; No thanks does nothing beyond
                // closing the dialog.
                consentInfo.setPositiveButton(R.string.alert_button_yes, new DialogPositiveListener(mainActivity, 1));
                consentInfo.setNegativeButton(R.string.alert_button_no_thanks,
                        new DialogButtonListener(mainActivity, 1));
                consentInfo.setOnDismissListener(new MenuDialogDismissListener(mainActivity, 1));
                mainActivity.hideBanners();
                mainActivity.currentSceneName = "alertDialogScene";
                AlertDialog alert = consentInfo.create();
                alert.show();
            }
        }
    }
}
