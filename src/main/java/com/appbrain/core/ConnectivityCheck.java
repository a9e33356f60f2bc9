/*
 * Static helpers the SDK uses around its screens: network and package checks, window sizing for
 * dialogs, a content-and-overlay frame, URL parameter encoding, and sending a pending ad to the
 * offerwall screen. They share no state; each works from the app context or the arguments it is
 * given.
 */
package com.appbrain.core;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.async.AppContext;
import app.async.Logger;
import app.async.ThreadUtils;

/**
 * Small checks on the device and the host's activities.
 */
public final class ConnectivityCheck {
	private ConnectivityCheck() {
	}

	/** True when the device has a connected network (or its state can't be read). */
	public static boolean isConnected() {
		try {
			ConnectivityManager cm = (ConnectivityManager) AppContext.getContext()
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = cm.getActiveNetworkInfo();
			return info != null && info.isConnected();
		} catch (RuntimeException e) {
			// A failure to read the state, for example a null service, counts as connected.
			return true;
		}
	}

	/** Logs when the SDK starts without a network. */
	static void check(Activity activity) {
		if (activity != null && !isConnected()) {
			Logger.warnIllegalState("no network at start-up");
		}
	}

	/** The SDK's own screens are not counted as app activities. */
	static boolean isExcluded(Activity activity) {
		// Matched by the class name's package prefix, so any SDK activity is excluded whatever its
		// screen.
		return activity.getClass().getName().startsWith("com.appbrain.");
	}

	/** Whether a package of the given name is installed. */
	static boolean isPresent(String packageName) {
		try {
			AppContext.getContext().getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/** The SDK's screen dialogs fill the window. */
	static void configure(Dialog dialog) {
		Window window = dialog.getWindow();
		if (window != null) {
			// A dialog without a window is left as it is.
			window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		}
	}

	/** A frame holding the content, with the overlay (if any) centred over it. */
	static View wrap(View content, View overlay) {
		FrameLayout frame = new FrameLayout(content.getContext());
		frame.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		if (overlay != null) {
			frame.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		}
		return frame;
	}

	/** A value for a URL parameter; null gives the empty string. */
	static String encode(String value) {
		// For example, null gives "" and "a b" gives "a%20b".
		return value == null ? "" : Uri.encode(value);
	}

	/**
	 * Opens the app list for a click on a banner: the pending ad's options, source, banner type
	 * and flag go into the screen's arguments, its listener (if any) is registered under "aid".
	 */
	static void sendPendingAd(Activity activity, PendingAd ad) {
		if (activity == null) {
			return;
		}
		Bundle args = new Bundle();
		args.putString("screen", "offerwall");
		args.putSerializable("intlop", ad.options);
		args.putInt("src", ad.source.getCode());
		if (ad.sortKey != null) {
			// The banner type key is only present when sortKey is set.
			args.putInt("bt", ad.sortKey);
		}
		args.putBoolean("bo", ad.hasPendingLoad);
		// With a listener, the id returned by registering it is sent; otherwise the ad's own index
		// is sent.
		args.putInt("aid", ad.listener == null ? ad.index : CallbackRegistry.register(ad.listener));
		// Posted to the main thread, since it starts a screen from the activity.
		ThreadUtils.runOnUiThread(new DispatchTask(activity, args));
	}
}
