/*
 * Callback from AppSettings.applySettings telling whether the int and ext prefs stores changed.
 */
package com.appbrain.core;

public interface SettingsListener {
	public abstract void onSettingsChanged(boolean intPrefsChanged, boolean extPrefsChanged);
}
