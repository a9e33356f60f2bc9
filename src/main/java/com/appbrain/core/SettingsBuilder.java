/*
 * Fluent holder for four SettingsOption slots. Each setter overwrites its slot and returns the
 * builder so calls chain, and unset slots stay null.
 */
package com.appbrain.core;

public final class SettingsBuilder {
	SettingsOption first;
	SettingsOption second;
	SettingsOption third;
	SettingsOption fourth;

	SettingsBuilder(byte marker) {
	}

	public final SettingsBuilder setFirst(SettingsOption option) {
		first = option;
		return this;
	}

	public final SettingsBuilder setSecond(SettingsOption option) {
		second = option;
		return this;
	}

	public final SettingsBuilder setThird(SettingsOption option) {
		third = option;
		return this;
	}

	public final SettingsBuilder setFourth(SettingsOption option) {
		fourth = option;
		return this;
	}
}
