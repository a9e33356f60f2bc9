// Stand-in for the AndEngine class Debug: logs to the Android log.
package org.andengine.util.debug;

import android.util.Log;

public class Debug {
	public static final String TAG = "AndEngine";

	public static void e(final Throwable pThrowable) {
		Log.e(TAG, String.valueOf(pThrowable), pThrowable);
	}

	public static void e(final String pMessage, final Throwable pThrowable) {
		Log.e(TAG, pMessage, pThrowable);
	}
}
