package com.appbrain.core;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Interface for the view that this ad view is hosted on.
 */
public interface AdViewHost {
	/**
	 * Run the given runnable on the UI thread.
	 */
	void runOnUiThread(Runnable r);

	/**
	 * Add the given view to the host.
	 */
	void addContent(View content, FrameLayout.LayoutParams params);

	// isX methods
	/**
	 * Returns whether the host is ready to be used.
	 */
	boolean isReady();
	/**
	 * Reports whether the host is shown in a layout editor rather than in an app.
	 */
	boolean isInEditMode();
	boolean isShown();

	// getX methods
	Context getContext();
	int getMeasuredWidth();
	int getMeasuredHeight();

	/**
	 * Resize the host view to the given size.
	 */
	void setSize(int width, int height);
}
