package com.appbrain.core;

/**
 * A listener for AdView events.
 */
public interface AdViewListener {
	/**
	 * Called when the AdView is shown.
	 */
	void onShown();
	/**
	 * Called when the AdView is no longer visible.
	 */
	void onDismissed();
	/**
	 * Called when the ad has finished closing.
	 */
	void onClose();
	/**
	 * Called when the AdView has been clicked.
	 */
	void onClick();
	/**
	 * Called when the size of the AdView has changed.
	 */
	void onResize(int dpWidth, int dpHeight);
}
