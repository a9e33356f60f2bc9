/*
 * Keeps the SDK's four read-only settings in one eagerly created instance whose getters read
 * volatile fields. The fields are private and never assigned, so callers get null for jobId and
 * borderStyle, false for testMode and 0 for borderColor.
 */
package com.appbrain.core;

import com.appbrain.BorderStyle;

/**
 * Configuration the SDK reads; nothing sets it, so each value keeps its default.
 */
public final class SdkConfig {
	private static final SdkConfig instance = new SdkConfig();
	private volatile Integer jobId;
	private volatile boolean testMode;
	private volatile BorderStyle borderStyle;
	private volatile int borderColor;

	public static SdkConfig getInstance() {
		return instance;
	}

	/** The id of the SDK's scheduled job; null or 0 keeps the default. */
	public final Integer getJobId() {
		return jobId;
	}

	/** In test mode cached server configuration expires after seconds, not hours. */
	public final boolean isTestMode() {
		return testMode;
	}

	/** The border the SDK's screens get; null or NONE for none. */
	public final BorderStyle getBorderStyle() {
		return borderStyle;
	}

	/**
	 * Read as a packed ARGB int, so the 0 default is fully transparent black.
	 */
	public final int getBorderColor() {
		return borderColor;
	}
}
