package com.appbrain.core;

import android.app.Activity;

import api.InterstitialAdListener;
import app.events.OfferSource;
import app.mediation.InterstitialLoader;

/**
 * Holds every argument so InterstitialStarter.show can run later on whichever thread executes this
 * task.
 */
final class ConsentTask implements Runnable {
	final Activity activity;
	final boolean flag;
	final InterstitialOptions options;
	final InterstitialAdListener listener;
	final InterstitialLoader loader;
	final double delay;
	final OfferSource request;

	ConsentTask(Activity activity, boolean flag, InterstitialOptions options,
			InterstitialAdListener listener, InterstitialLoader loader, double d, OfferSource adRequest) {
		this.activity = activity;
		this.flag = flag;
		this.options = options;
		this.listener = listener;
		this.loader = loader;
		this.delay = d;
		this.request = adRequest;
	}

	@Override
	public final void run() {
		InterstitialStarter.show(this.activity, this.flag, this.options, this.listener, this.loader, delay, this.request);
	}
}
