/*
 * Implements the mediation banner contract with the SDK's own banner. loadBanner builds a banner
 * config marked as mediated, whose listener forwards results and clicks. It then creates the
 * BannerView and a BannerController on the view's host and shows it at once. Later lifecycle calls
 * go to the controller, and onDestroy empties the view.
 */
package com.appbrain.mediation;

import android.content.Context;
import android.view.View;

import com.appbrain.core.BannerBuilder;
import com.appbrain.core.BannerController;
import com.appbrain.core.BannerView;

import ads.BannerListener;
import app.adapter.BannerAdapterListener;
import app.mediation.MediationError;

/**
 * The SDK's own banner as a mediated network: a BannerController, marked as mediated, in a
 * BannerView; its result and clicks go to mediation's listener.
 */
public class AppBrainAppBrainBannerAdapter implements AppBrainBannerAdapter {
    private BannerView frame;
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
                // Every failure reaches mediation as NO_FILL; no other error is reported.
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
        frame = new BannerView(context);
        controller = new BannerController(frame.host, builder.build());
        // Wired after construction, so the frame and the controller refer to each other.
        frame.listener = controller;
        controller.onShown();
        // Always returns true, because the real result arrives later through onResult.
        return true;
    }

    @Override
    public void onPause() {
        // controller is null until loadBanner runs, so pause and resume need a load first.
        controller.onPause();
    }

    @Override
    public void onResume() {
        controller.onResume();
    }

    @Override
    public void onDestroy() {
        // Only the child views are removed; the controller reference is kept.
        frame.removeAllViews();
    }
}
