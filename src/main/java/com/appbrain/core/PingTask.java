/*
 * Shared runnable that asks SdkController to ping with the application context and a false flag.
 */
package com.appbrain.core;

import app.async.AppContext;

final class PingTask implements Runnable {

	public static final PingTask INSTANCE = new PingTask();

	private PingTask() {
	}

	@Override
	public final void run() {
		SdkController.getInstance().ping(AppContext.getContext(), false);
	}
}
