// Stand-in for the AdMob SDK's (Google Mobile Ads) banner view: a plain placeholder of its size.
package com.google.android.gms.ads;

import adstub.StubSettings;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private final TextView placeholder;
    private String adUnitId;
    private AdSize adSize;
    private AdListener listener;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
        placeholder = new TextView(context);
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setBackgroundColor(Color.LTGRAY);
        addView(placeholder);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
        float density = getResources().getDisplayMetrics().density;
        placeholder.setLayoutParams(new FrameLayout.LayoutParams(Math.round(adSize.getWidth() * density),
                Math.round(adSize.getHeight() * density)));
    }

    /** The listener set when the load answers is the one that hears it. */
    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * The SDK throws when the ad size or unit ID is unset; this stub loads anyway and always fills
     * unless noFill is set.
     */
    public void loadAd(AdRequest request) {
        StubSettings.post(() -> {
            if (destroyed) return;
            if (StubSettings.noFill) {
                placeholder.setText("");
                if (listener != null) listener.onAdFailedToLoad(LoadAdError.noFill());
            } else {
                placeholder.setText("Ad " + adSize + " " + adUnitId);
                if (listener != null) listener.onAdLoaded();
            }
        });
    }

    /** Nothing refreshes, so there is nothing to pause. */
    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
