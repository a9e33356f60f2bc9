// Stand-in for the Unity Ads SDK's banner view: a plain placeholder of its size.
package com.unity3d.services.banners;

import adstub.StubSettings;
import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class BannerView extends FrameLayout {

    public interface IListener {
        void onBannerLoaded(BannerView view);

        void onBannerClick(BannerView view);

        void onBannerFailedToLoad(BannerView view, BannerErrorInfo info);

        void onBannerLeftApplication(BannerView view);
    }

    private final String placementId;
    private final UnityBannerSize size;
    private final TextView placeholder;
    private IListener listener;

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        this.placementId = placementId;
        this.size = size;
        float density = getResources().getDisplayMetrics().density;
        placeholder = new TextView(activity);
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setBackgroundColor(Color.LTGRAY);
        addView(placeholder, new FrameLayout.LayoutParams(Math.round(size.width * density),
                Math.round(size.height * density)));
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike Unity Ads, load makes no ad request: on the main looper it only sets placeholder text
     * and reports loaded, or reports NO_FILL when StubSettings.noFill is set.
     */
    public void load() {
        StubSettings.post(() -> {
            if (StubSettings.noFill) {
                placeholder.setText("");
                if (listener != null)
                    listener.onBannerFailedToLoad(this, new BannerErrorInfo("No fill for " + placementId, BannerErrorCode.NO_FILL));
            } else {
                placeholder.setText("Unity banner " + size.width + "x" + size.height + " " + placementId);
                if (listener != null) listener.onBannerLoaded(this);
            }
        });
    }
}
