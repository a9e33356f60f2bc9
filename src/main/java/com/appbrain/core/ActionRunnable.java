/*
 * Packs several unrelated SDK actions into one Runnable so they can be posted to a thread or pool.
 * Each constructor stores its argument in owner together with a matching kind, and run() casts
 * owner back to that type and performs the action. Several actions hand work on to other classes:
 * FadeOutListener finishes the fade, the kind 4 write saves the total that SessionTracker
 * schedules after adding active time, and tracked events go to EventStore and EventReporter.
 */
package com.appbrain.core;

import android.content.SharedPreferences;
import android.view.View;
import android.view.animation.AlphaAnimation;

import app.async.SharedPrefsManager;
import app.events.AlertMessage;
import app.events.RequestInfo;
import app.events.TrackedEvent;

// The constructor used decides which action run() performs.
final class ActionRunnable implements Runnable {
    /**
     * kind is fixed by the constructor: 0 fades text, 1 loads the interstitial page, 2 calls the
     * interstitial listener, 3 refreshes the list, 4 saves active time, 5 runs a scheduled check,
     * 6 saves and reports an event, 8 takes an alert opened from its notification.
     */
    public final int kind;
    public ActionRunnable(TextAnimationListener textAnimationListener) {
        this.kind = 0;
        this.owner = textAnimationListener;
    }

    public ActionRunnable(InterstitialScreen resultHolder) {
        this.kind = 1;
        this.owner = resultHolder;
    }

    public ActionRunnable(InterstitialController interstitialController) {
        this.kind = 2;
        this.owner = interstitialController;
    }

    public ActionRunnable(AppPopupScreen listScreen) {
        this.kind = 3;
        this.owner = listScreen;
    }

    public ActionRunnable(SessionTracker sessionTracker) {
        this.kind = 4;
        this.owner = sessionTracker;
    }

    public ActionRunnable(ScheduledCheck scheduledCheck) {
        this.kind = 5;
        this.owner = scheduledCheck;
    }

    /**
     * Kind 7 has no case of its own in run(); it reaches the default branch, which refreshes
     * settings through SdkController.updateSettings.
     */
    public ActionRunnable(SdkController sdk) {
        this.kind = 7;
        this.owner = sdk;
    }

    public ActionRunnable(AlertMessage alert) {
        this.kind = 8;
        this.owner = alert;
    }

    public ActionRunnable(TrackedEvent trackedEvent) {
        this.kind = 6;
        this.owner = trackedEvent;
    }

    /**
     * Holds the constructor argument; run() casts it by kind, so a kind paired with another type
     * fails with ClassCastException.
     */
    final Object owner;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                View view = ((TextAnimationListener) this.owner).owner.popup;
                FadeOutListener listener = new FadeOutListener(this);
                // Fades the popup from opaque to transparent over 200 ms; FadeOutListener then
                // sets its text and removes it from its container once the fade ends.
                AlphaAnimation anim = new AlphaAnimation(1.0f, 0.0f);
                anim.setDuration(200L);
                anim.startNow();
                anim.setAnimationListener(listener);
                view.startAnimation(anim);
                return;
            case 1:
                String encoded = OfferwallPage.encodeRequest(new RequestUrlBuilder().build(RequestInfo.create(), "ow"));
                // Loads the interstitial page asset with the encoded offerwall request passed
                // under the name inturl; the loader is stored on the screen before load() so the
                // screen keeps the instance being loaded.
                HtmlPageLoader loader = new HtmlPageLoader("appbrain/interstitial.html", "inturl", encoded);
                ((InterstitialScreen) this.owner).result = loader;
                ((InterstitialScreen) this.owner).result.load();
                return;
            case 2:
                ((InterstitialController) this.owner).wrappedListener.onLoaded();
                return;
            case 3:
                ((AppPopupScreen) this.owner).refresh();
                AppPopupScreen.updateLayout((AppPopupScreen) this.owner);
                // When offline, the status view is made visible. It is not hidden here when online.
                if (!ConnectivityCheck.isConnected()) {
                    ((AppPopupScreen) this.owner).statusView.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case 4:
                int magic = SettingsHolder.MARKER;
                // Stores the running active-time total under sest_totta, the same key
                // SessionTracker reads while its own total is still unset.
                SharedPreferences.Editor editor = SharedPrefsManager.getInstance().getSdkPrefs().edit();
                editor.putLong("sest_totta", ((SessionTracker) this.owner).totalActiveMillis);
                SharedPrefsManager.applyEdits(editor);
                return;
            case 5:
                ScheduledCheck.perform((ScheduledCheck) this.owner);
                return;
            case 6:
                // The event is saved before it is reported, and its key and payload are then
                // passed on to EventReporter.
                EventStore.save((TrackedEvent) this.owner, true);
                EventReporter.report(null, ((TrackedEvent) this.owner).getKey(), ((TrackedEvent) this.owner).getPayload());
                return;
            case 8:
                // An alert opened from its notification counts as accepted.
                AlertStateHelper.setOutcome((AlertMessage) this.owner, true);
                return;
            default:
                SdkController.updateSettings((SdkController)this.owner);
        }
    }
}
