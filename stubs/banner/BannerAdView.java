// Stand-in for the AdMob SDK's (Google Mobile Ads) banner view, under the name the game uses: a plain placeholder of its size.
package banner;

import adstub.StubSettings;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;

public class BannerAdView extends FrameLayout {
    private final TextView placeholder;
    private String adUnitId;
    private BannerSize adSize;
    private q0.b_2 listener;
    private boolean destroyed;

    public BannerAdView(Context context) {
        super(context);
        placeholder = new TextView(context);
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setBackgroundColor(Color.LTGRAY);
        addView(placeholder);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(BannerSize adSize) {
        this.adSize = adSize;
        float density = getResources().getDisplayMetrics().density;
        placeholder.setLayoutParams(new FrameLayout.LayoutParams(Math.round(adSize.width * density),
                Math.round(adSize.height * density)));
    }

    /** The listener set when the load answers is the one that hears it. */
    public void setAdListener(q0.b_2 listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        StubSettings.post(() -> {
            if (destroyed) return;
            if (StubSettings.noFill) {
                placeholder.setText("");
                if (listener != null) listener.f(q0.i_2.noFill());
            } else {
                placeholder.setText("Ad " + adSize + " " + adUnitId);
                if (listener != null) listener.h();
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
