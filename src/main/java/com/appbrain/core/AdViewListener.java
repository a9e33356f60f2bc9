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
	 * Called when the AdView's visibility has changed.
	 */
	void onVisibilityChanged();
	/**
	 * Called when the host pauses.
	 */
	void onPause();
	/**
	 * Called when the host resumes.
	 */
	void onResume();
	/**
	 * Called when the size of the AdView has changed.
	 */
	void onResize(int dpWidth, int dpHeight);
}
