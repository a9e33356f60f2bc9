/*
 * An immutable key of ad type, optional slot and optional name. FetchTask uses it to file
 * responses in the ResponseCache entries map, and equals and hashCode compare all three fields
 * null-safely so equal keys hit the same entry.
 */
package com.appbrain.core;

import app.events.AdType;

final class CacheKey {
	final AdType kind;
	final Integer slot;
	final String name;

	CacheKey(AdType kind, Integer slot, String name, byte b) {
		this.kind = kind;
		this.slot = slot;
		this.name = name;
	}
	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || CacheKey.class != obj.getClass()) {
			return false;
		}
		CacheKey cacheKey = (CacheKey) obj;
		// The kinds are compared by reference, not with equals.
		if (this.kind != cacheKey.kind) {
			return false;
		} else if (this.slot != null ? !this.slot.equals(cacheKey.slot) : cacheKey.slot != null) {
			return false;
		} else {
			return this.name != null ? this.name.equals(cacheKey.name) : cacheKey.name == null;
		}
	}
	@Override
	public final int hashCode() {
		// Combines the field hashes by the usual 31 multiplier. With kind hash k and both slot and
		// name null, the result is (k*31 + 0)*31 + 0 = 961k.
		int i = (this.kind != null ? this.kind.hashCode() : 0) * 31;
		int i2 = this.slot != null ? this.slot.hashCode() : 0;
		return (i + i2) * 31 + (this.name != null ? this.name.hashCode() : 0);
	}
}
