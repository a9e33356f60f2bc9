/*
 * Captures the seven arguments of InterstitialStarter.show at construction and forwards them
 * unchanged when run. This lets the call be posted to another thread or queue.
 */
package com.appbrain.core;

import android.app.Activity;

import api.InterstitialAdListener;
import app.events.OfferSource;
import app.mediation.InterstitialLoader;

/**
 * Holds every argument so InterstitialStarter.show can run later on whichever thread executes this
 * task.
 */
final class ShowInterstitialTask implements Runnable {
	final Activity activity;
	final boolean hasOfferwallConfig;
	final InterstitialOptions options;
	final InterstitialAdListener listener;
	final InterstitialLoader loader;
	/**
	 * Passed straight through; only InterstitialStarter.show gives it meaning.
	 */
	final double skipProbability;
	final OfferSource source;

	ShowInterstitialTask(Activity activity, boolean hasOfferwallConfig, InterstitialOptions options,
			InterstitialAdListener listener, InterstitialLoader loader, double skipProbability,
			OfferSource source) {
		this.activity = activity;
		this.hasOfferwallConfig = hasOfferwallConfig;
		this.options = options;
		this.listener = listener;
		this.loader = loader;
		this.skipProbability = skipProbability;
		this.source = source;
	}

	@Override
	public final void run() {
		// Each run repeats the same call with the same captured values, because nothing is cleared
		// after a run.
		InterstitialStarter.show(this.activity, this.hasOfferwallConfig, this.options, this.listener, this.loader, skipProbability, this.source);
	}
}
