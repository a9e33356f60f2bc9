/*
 * A frame that hands its measuring to an AdViewListener when one is set, and reports visibility
 * changes to it. The host object gives banner code access to the frame's children, size and
 * thread.
 */
package com.appbrain.core;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import app.async.ThreadUtils;

/**
 * The frame a banner shows in: its host holds the banner's content, measures through the
 * listener, which sizes the banner from its config, and tells it when the frame's visibility
 * changes.
 */
public final class BannerView extends FrameLayout {
    public AdViewListener listener;

    public final AdViewHost host = new AdViewHost() {
        @Override
        public void runOnUiThread(Runnable r) {
            ThreadUtils.runOnUiThread(r);
        }

        @Override
        public void addContent(View content, FrameLayout.LayoutParams params) {
            // Only one content child is kept; a null content just clears the frame.
            removeAllViews();
            if (content != null) {
                addView(content, params);
            }
        }

        @Override
        public boolean isReady() {
            return false;
        }

        @Override
        public boolean isInEditMode() {
            return BannerView.this.isInEditMode();
        }

        @Override
        public boolean isShown() {
            return BannerView.this.isShown();
        }

        @Override
        public Context getContext() {
            return BannerView.this.getContext();
        }

        @Override
        public int getMeasuredWidth() {
            return BannerView.this.getMeasuredWidth();
        }

        @Override
        public int getMeasuredHeight() {
            return BannerView.this.getMeasuredHeight();
        }

        @Override
        public void setSize(int width, int height) {
            // Calls FrameLayout's own measuring with the given values as measure specs. With a
            // listener set, this is how the frame gets its size, because onMeasure no longer
            // measures by itself.
            BannerView.super.onMeasure(width, height);
        }
    };

    public BannerView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (listener == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            // Android requires a measured size from each onMeasure pass, so the listener has to
            // end up calling host.setSize.
            listener.onResize(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (listener != null) {
            listener.onVisibilityChanged();
        }
    }
}
