/*
 * One eagerly created InterstitialTrigger, shared by every caller in the package.
 */
package com.appbrain.core;

/**
 * Holds the shared InterstitialTrigger that the activity trackers fire.
 */
final class TriggerRegistry {
	static final InterstitialTrigger instance = new InterstitialTrigger((byte) 0);
}
