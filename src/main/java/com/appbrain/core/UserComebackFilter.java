/*
 * Accepts a comeback event only when the gap reaches both the event's minimum delay and 5000 ms:
 * with a 3000 ms condition, a 4000 ms gap fails and a 6000 ms gap passes.
 */
package com.appbrain.core;

import app.events.InterstitialEvent;

final class UserComebackFilter implements EventFilter {
	final long minDelay;

	UserComebackFilter(ActivityTracker tracker, long delay) {
		minDelay = delay;
	}

	@Override
	public final boolean accept(InterstitialEvent info) {
		long delay = info.getCondition().getMinDelay();
		return minDelay >= Math.max(delay, 5000);
	}
}
