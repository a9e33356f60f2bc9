/*
 * An immutable triple whose two times are stored as int seconds, exactly as passed to the
 * constructor.
 */
package com.appbrain.core;

/**
 * The install referrer with its click and install-begin times in seconds.
 */
final class ReferrerInfo {
	final String value;
	final int clickTimestamp;
	final int installBeginTimestamp;

	ReferrerInfo(String value, int clickTimestamp, int installBeginTimestamp) {
		this.value = value;
		this.clickTimestamp = clickTimestamp;
		this.installBeginTimestamp = installBeginTimestamp;
	}
}
