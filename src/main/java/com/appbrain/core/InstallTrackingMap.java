/*
 * A map of string keys to protobuf messages, stored in the SDK preferences under
 * "InstallTrackingMap" as newline-separated "key base64" lines. The first access of any kind
 * parses that string into a HashMap. Each mutating call (put, putAll, remove, clear) then rewrites
 * the whole string. The sets and collections returned by entrySet, keySet and values are views of
 * the in-memory map, so changes made through them are stored only when a later mutating call
 * saves.
 */
package com.appbrain.core;

import android.content.SharedPreferences;
import android.util.Base64;

import app.async.SharedPrefsManager;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * A map implementation that is backed by shared preferences and is only loaded
 * when necessary.
 */
final class InstallTrackingMap implements Map<String, MessageLite> {
	private final Parser protoCodec;
	private Map<String, MessageLite> map;

	InstallTrackingMap(String name, Parser protoCodec) {
		this.protoCodec = protoCodec;
	}

	private void load() {
		if (map == null) {
			map = new HashMap<>();
			// An absent preference reads as "", which splits into one empty line; that line fails
			// the two-part check and is skipped.
			String[] split = PrefListUtil.readList("InstallTrackingMap");
			for (String s : split) {
				// The limit of 2 splits only at the first space, so the key ends at the first
				// space and the base64 value is kept whole.
				String[] keyValue = s.split(" ", 2);
				if (keyValue.length == 2) {
					String key = keyValue[0];
					MessageLite value = (MessageLite) PrefListUtil.decodeProto(protoCodec, keyValue[1]);
					// Entries with an empty key, or a value that decodeProto rejects (blank or
					// undecodable), are dropped.
					if (key.length() > 0 && value != null) {
						map.put(keyValue[0], value);
					}
				}
			}
		}
	}

	private void save() {
		StringBuilder stringBuilder = new StringBuilder();
		for (Map.Entry<String, MessageLite> entry : map.entrySet()) {
			if (stringBuilder.length() > 0) {
				stringBuilder.append("\n");
			}
			stringBuilder.append(entry.getKey());
			stringBuilder.append(" ");
			// NO_WRAP keeps each value free of line breaks, which load relies on when it splits
			// the stored text on "\n".
			stringBuilder.append(Base64.encodeToString(entry.getValue().toByteArray(), Base64.NO_WRAP));
		}
		SharedPreferences.Editor editor = SharedPrefsManager.getInstance().getSdkPrefs().edit();
		 String val = stringBuilder.toString();
		editor.putString("InstallTrackingMap", val);
		SharedPrefsManager.applyEdits(editor);
	}

	// From java.util.Map
	@Override
	public final void clear() {
		load();
		map.clear();
		// After clear, an empty string is stored, which load reads back as an empty map.
		save();
	}

	@Override
	public final boolean containsKey(Object key) {
		load();
		return map.containsKey(key);
	}

	@Override
	public final boolean containsValue(Object value) {
		load();
		return map.containsValue(value);
	}

	@Override
	public final Set<Map.Entry<String, MessageLite>> entrySet() {
		load();
		return map.entrySet();
	}

	@Override
	public final MessageLite get(Object key) {
		load();
		return map.get(key);
	}

	@Override
	public final boolean isEmpty() {
		load();
		return map.isEmpty();
	}

	@Override
	public final Set<String> keySet() {
		load();
		return map.keySet();
	}

	@Override
	public final MessageLite put(String key, MessageLite newValue) {
		load();
		// Returns the value previously stored under the key, or null if there was none.
		MessageLite value = map.put(key, newValue);
		save();
		return value;
	}

	@Override
	public final void putAll(Map<? extends String, ? extends MessageLite> other) {
		load();
		map.putAll(other);
		save();
	}

	@Override
	public final MessageLite remove(Object key) {
		load();
		MessageLite value = map.remove(key);
		save();
		return value;
	}

	@Override
	public final int size() {
		load();
		return map.size();
	}

	@Override
	public final Collection<MessageLite> values() {
		load();
		return map.values();
	}
}
