package com.appbrain.core;

/**
 * Factory for creating options for interstitial ads.
 */
public final class InterstitialOptionsFactory {

	/**
	 * Creates a new InterstitialOptionsBuilder object.
	 */
	public static InterstitialOptionsBuilder create() {
		// Each call returns a new builder instance.
		return new InterstitialOptionsBuilder((byte) 0);
	}
}
