package com.appbrain.core;

import android.util.Base64;

import app.async.Logger;
import app.async.SharedPrefsManager;
import com.google.protobuf.Parser;

/**
 * Utility class for PrefList implementations.
 */
final class PrefListUtil {
	/**
	 * Decodes the given Base64 encoded protobuf into a message object or null
	 * if the string is blank or there's an error during decoding.
	 */
	static Object decodeProto(Parser protoCodec, String base64encoded) {
		// Blank entries, such as the single empty line of an unset preference, return null instead
		// of being parsed.
		if (base64encoded.trim().isEmpty()) {
			return null;
		}
		try {
			return protoCodec.parseFrom(Base64.decode(base64encoded, Base64.NO_WRAP));
		} catch (Exception e) {
			Logger.debugIllegalState("Couldn't decode proto in preflist "
					+ e.getMessage());
			return null;
		}
	}

	/**
	 * Reads the preference stored under the given key, split into lines.
	 */
	static String[] readList(String key) {
		// An unset preference reads as "", so this returns one empty element, never an empty
		// array.
		return SharedPrefsManager.getInstance().getSdkPrefs().getString(key, "").split("\n");
	}
}
