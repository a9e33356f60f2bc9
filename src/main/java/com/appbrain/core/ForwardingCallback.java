/*
 * Relays interstitial events to an owning InterstitialController and on to the app's listener.
 * Each ad event first goes through a matching controller check that receives this callback. The
 * app listener hears the event only when that check returns true and wrappedListener is set. Close
 * also runs the controller's pending callback. Ad events cast owner to InterstitialController, so
 * they rely on the controller constructor.
 */
package com.appbrain.core;

import com.appbrain.AdError;

import api.InterstitialAdListener;
import app.events.EventRecordBuilder;
import app.events.ReferrerStatus;
import app.async.ErrorListener;

final class ForwardingCallback implements InterstitialAdListener, ErrorListener {
	/**
	 * Either an InterstitialController or an SdkController, depending on the constructor used.
	 */
	final Object owner;

	public ForwardingCallback(InterstitialController controller) {
		owner = controller;
	}

	public ForwardingCallback(SdkController sdk) {
		owner = sdk;
	}

	@Override
	public void onLoaded() {
		if (InterstitialController.onInterstitialLoaded((InterstitialController) owner, this)
				&& ((InterstitialController) owner).wrappedListener != null) {
			((InterstitialController) owner).wrappedListener.onLoaded();
		}
	}

	@Override
	public void onError(Throwable t) {
		// The only callback that does not use owner; the throwable's message is reported as the
		// event source under PACKAGE_MANAGER_FAILURE.
		EventReporter config = EventReporter.getInstance();
		EventRecordBuilder event = EventReporter.createEvent(ReferrerStatus.PACKAGE_MANAGER_FAILURE);
		event.setSource(t.getMessage());
		config.report(event, false);
	}

	@Override
	public void onShown() {
		if (InterstitialController.onInterstitialPresented((InterstitialController) owner, this)
				&& ((InterstitialController) owner).wrappedListener != null) {
			((InterstitialController) owner).wrappedListener.onShown();
		}
	}

	@Override
	public void onClosed(boolean loadedAd) {
		// The app's onClosed fires before the pending callback runs; neither happens if the
		// controller rejects this dismissal.
		if (((InterstitialController) owner).onInterstitialDismissed(this)) {
			if (((InterstitialController) owner).wrappedListener != null) {
				((InterstitialController) owner).wrappedListener.onClosed(loadedAd);
			}

			InterstitialController.runPendingCallback((InterstitialController) owner);
		}
	}

	@Override
	public void onFailed(AdError error) {
		if (InterstitialController.onInterstitialFailedToLoad((InterstitialController) owner, this)
				&& ((InterstitialController) owner).wrappedListener != null) {
			((InterstitialController) owner).wrappedListener.onFailed(error);
		}
	}

	@Override
	public void onClicked() {
		if (InterstitialController.onInterstitialClick((InterstitialController) owner, this)
				&& ((InterstitialController) owner).wrappedListener != null) {
			((InterstitialController) owner).wrappedListener.onClicked();
		}
	}
}
