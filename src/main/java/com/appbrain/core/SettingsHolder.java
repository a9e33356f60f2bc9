/*
 * The static initialiser creates the single AppSettings that AppSettings.getInstance returns.
 */
package com.appbrain.core;

final class SettingsHolder {
	public static final int MARKER;
	static final AppSettings instance;

	static {
		MARKER = 0;
		instance = new AppSettings((byte) 0);
	}

}
