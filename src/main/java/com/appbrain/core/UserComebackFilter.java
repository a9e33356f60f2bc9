package com.appbrain.core;

import events.AdRequestInfo;

final class UserComebackFilter implements FilterPredicate {
	final long minDelay;

	UserComebackFilter(ActivityTracker tracker, long delay) {
		minDelay = delay;
	}

	@Override
	public final boolean matches(AdRequestInfo info) {
		long delay = info.getTriggerConfig().getMinDelay();
		// Needs time away of at least the trigger's delay and never less than 5000 ms; a delay of
		// 2000 still needs 5000.
		return minDelay >= Math.max(delay, 5000);
	}
}
