/*
 * With a loader, only the loader is asked to show. Otherwise a random draw picks the offerwall or
 * the interstitial, and the listener is registered for an id. The options and the offer source
 * code are packed into a Bundle. The Bundle goes to AppBrainActivity or to a DispatchTask.
 */
package com.appbrain.core;

import android.app.Activity;
import android.os.Bundle;

import api.InterstitialAdListener;
import app.events.OfferSource;
import app.mediation.InterstitialLoader;

import com.appbrain.AppBrainActivity;
import com.appbrain.ScreenType;

/**
 * Starts showing an interstitial: a mediated one through its loader, else the SDK's own screen,
 * which gives way to the offerwall with the skip probability when an offerwall config is given,
 * as a dialog or, for the full-screen type, in the SDK's activity.
 */
final class InterstitialStarter {
    private InterstitialStarter() {
    }

    /**
     * True only for AppBrainActivity and its subclasses.
     */
    static boolean isOwnActivity(Activity activity) {
        return activity instanceof AppBrainActivity;
    }

    static void show(Activity activity, boolean hasOfferwallConfig, InterstitialOptions options,
            InterstitialAdListener listener, InterstitialLoader loader, double skipProbability,
            OfferSource source) {
        if (loader != null) {
            loader.tryShow();
            return;
        }
        // With an offerwall config and skipProbability 0.3, about 30% of calls pick the offerwall.
        // Without the config, or with 0 or less, it is never picked. At 1 or more it is always
        // picked, because Math.random() is below 1.
        boolean offerwall = hasOfferwallConfig && Math.random() < skipProbability;
        Bundle args = new Bundle();
        args.putString("screen", offerwall ? "offerwall" : "interstitial");
        // -1 stands for no listener; otherwise the registry id is stored so the listener can be
        // found again later.
        args.putInt("aid", listener == null ? -1 : CallbackRegistry.register(listener));
        args.putSerializable("intlop", options);
        // A skipped interstitial always reports SKIPPED_INTERSTITIAL, whatever source was passed.
        // A null source falls back to DIRECT.
        args.putInt("src", (offerwall ? OfferSource.SKIPPED_INTERSTITIAL
                : source == null ? OfferSource.DIRECT : source).getCode());
        // A full-screen interstitial gets the activity host; others a dialog, or the activity when
        // no dialog can be shown.
        if (options != null && options.getScreenType() == ScreenType.FULLSCREEN) {
            AppBrainActivity.launch(activity, args);
        } else {
            new DispatchTask(activity, args).run();
        }
    }
}
