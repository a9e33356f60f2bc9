/*
 * Caches the first-install time for one key. Both accessors run the lookup only on their first
 * call and set loaded even when it returns null, so a missing value is remembered and never
 * fetched again.
 */
package com.appbrain.core;

import app.async.PackageUtil;

/**
 * Lazily loads and stores a Long value from PackageUtil.
 */
final class LazyLong {
	private final String key;
	private boolean loaded = false;
	private Long value;

	LazyLong(String key, byte b) {
		this.key = key;
	}

	static boolean hasValue(LazyLong lazyLong) {
		if (!lazyLong.loaded) {
			lazyLong.value = PackageUtil.getFirstInstallTime(lazyLong.key);
			lazyLong.loaded = true;
		}
		return lazyLong.value != null;
	}

	static Long getValue(LazyLong lazyLong) {
		if (!lazyLong.loaded) {
			lazyLong.value = PackageUtil.getFirstInstallTime(lazyLong.key);
			lazyLong.loaded = true;
		}
		return lazyLong.value;
	}
}
