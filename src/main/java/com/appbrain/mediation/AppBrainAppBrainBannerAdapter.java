package com.appbrain.mediation;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.appbrain.core.AdViewHost;
import com.appbrain.core.BannerBuilder;
import com.appbrain.core.BannerController;

import ads.BannerListener;
import app.adapter.BannerAdapterListener;
import app.async.ThreadUtils;
import app.mediation.MediationError;

/**
 * The SDK's own banner as a mediated network: a BannerController, marked as mediated, in a frame
 * of its own; its result and clicks go to mediation's listener.
 */
public class AppBrainAppBrainBannerAdapter implements AppBrainBannerAdapter {
    private BannerFrame frame;
    private BannerController controller;

    @Override
    public View getView() {
        return frame;
    }

    @Override
    public boolean loadBanner(Context context, String id, final BannerAdapterListener listener) {
        BannerBuilder builder = new BannerBuilder();
        builder.setMediation(true);
        builder.setListener(new BannerListener() {
            @Override
            public void onResult(boolean success) {
                if (success) {
                    listener.onAdLoaded();
                } else {
                    listener.onAdLoadError(MediationError.NO_FILL);
                }
            }

            @Override
            public void onClick() {
                listener.onAdClicked();
            }
        });
        frame = new BannerFrame(context);
        controller = new BannerController(frame.host, builder.build());
        controller.onShown();
        return true;
    }

    @Override
    public void onPause() {
        controller.onClose();
    }

    @Override
    public void onResume() {
        controller.onClick();
    }

    @Override
    public void onDestroy() {
        frame.removeAllViews();
    }

    /** Measures through the controller, which sizes the banner from its config. */
    final class BannerFrame extends FrameLayout {
        final AdViewHost host = new AdViewHost() {
            @Override
            public void runOnUiThread(Runnable r) {
                ThreadUtils.runOnUiThread(r);
            }

            @Override
            public void addContent(View content, FrameLayout.LayoutParams params) {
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
            public boolean isFinished() {
                return isInEditMode();
            }

            @Override
            public boolean isLandscape() {
                return true;
            }

            @Override
            public Context getContext() {
                return BannerFrame.this.getContext();
            }

            @Override
            public int getOrientation() {
                return getMeasuredWidth();
            }

            @Override
            public int getWidth() {
                return getMeasuredHeight();
            }

            @Override
            public void setSize(int width, int height) {
                BannerFrame.super.onMeasure(width, height);
            }
        };

        BannerFrame(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            controller.onResize(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
