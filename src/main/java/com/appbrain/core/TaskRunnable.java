/*
 * Runnable for an InterstitialController: mode 0 runs its scheduled preload, and any other mode
 * reports AdError.NO_FILL to its wrappedListener.
 */
package com.appbrain.core;

import com.appbrain.AdError;

final class TaskRunnable implements Runnable {
	public final int mode;
	final InterstitialController target;

	public TaskRunnable(InterstitialController controller, int mode) {
		this.mode = mode;
		// Both branches store the same controller, so mode only matters in run.
		switch (mode) {
		case 1:
			this.target = controller;
			break;
		default:
			this.target = controller;
			break;
		}
	}

	@Override
	public final void run() {
		switch (this.mode) {
		case 0:
			InterstitialController.onScheduledPreload(this.target);
			break;
		default:
			this.target.wrappedListener.onFailed(AdError.NO_FILL);
			break;
		}
	}
}
