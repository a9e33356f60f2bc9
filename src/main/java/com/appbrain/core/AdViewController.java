package com.appbrain.core;

import android.view.View;

import app.mediation.BannerLoader;
import app.mediation.BannerCallback;

/**
 * Keeps at most one BannerLoader for the host view and drives it from view events.
 */
public final class AdViewController implements AdViewListener {
    final BannerConfig callback;
    private final BannerCallback loadCallback;
    private BannerLoader loader;
    private int measuredWidth;
    private int measuredHeight;
    final AdLoadConfig viewState;
    final AdViewHost adView;


    public AdViewController(AdViewHost adView, BannerConfig callback, AdLoadConfig viewState) {
        this.loadCallback = new CallbackAdapter(this);
        this.adView = adView;
        this.callback = callback;
        this.viewState = viewState;
    }

    /**
     * Destroys the loader, drops the reference and clears the view's content. Does nothing when
     * there is no loader.
     */
    static void releaseAd(AdViewController controller) {
        BannerLoader ad = controller.loader;
        if (ad != null) {
            ad.destroy();
            controller.loader = null;

            controller.adView.addContent(null, null);
        }

    }

    /**
     * Returns true only when this call created a new loader. When isShown() is false, any
     * existing loader is torn down. When it is true, a loader is created only if none exists and
     * the view is not ready.
     */
    final boolean refreshAd() {
        if (!adView.isShown()) {
            BannerLoader ad = loader;
            if (ad != null) {
                ad.destroy();
                loader = null;

                adView.addContent(null, null);
            }
        } else if (loader != null || adView.isReady()) {
            return false;
        } else {
            loader = BannerLoader.create(adView.getContext(), callback.getAdId(), loadCallback);
            return true;
        }
        return false;
    }

    @Override
    public final void onShown() {
        // Visibility changes only when no loader was just created: hidden with no loader, shown
        // once loaded, otherwise left as is.
        if (!refreshAd()) {
            if (loader == null) {
                callback.notifyResult(false);
            } else if (loader.isLoaded()) {
                callback.notifyResult(true);
            }
        }
    }

    @Override // com.appbrain.core.AdViewListener
    public final void onVisibilityChanged() {
        refreshAd();
    }

    @Override
    public final void onResize(int width, int height) {
        adView.setSize(width, height);
        int currentWidth = adView.getMeasuredWidth();
        // A width or height stored from an earlier call is reapplied as an EXACTLY measure spec,
        // and the view is then resized a second time.
        boolean useLastWidth = currentWidth == 0 && measuredWidth > 0;
        boolean useLastHeight = adView.getMeasuredHeight() == 0 && measuredHeight > 0;
        if (useLastWidth || useLastHeight) {
            if (useLastWidth) {
                width = View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY);
            }
            if (useLastHeight) {
                height = View.MeasureSpec.makeMeasureSpec(measuredHeight, View.MeasureSpec.EXACTLY);
            }
            adView.setSize(width, height);
        }
        // These stored values come from getMeasuredWidth() and getMeasuredHeight() and are read on
        // the next resize.
        measuredWidth = adView.getMeasuredWidth();
        measuredHeight = adView.getMeasuredHeight();
    }

    @Override
    public final void onResume() {
        // Makes sure a loader exists, if allowed, before resuming it.
        refreshAd();
        if (loader != null) {
            loader.resume();
        }
    }

    @Override
    public final void onPause() {
        if (loader != null) {
            loader.pause();
        }
    }
}
