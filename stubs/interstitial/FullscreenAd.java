// Stand-in for the AdMob SDK's (Google Mobile Ads) interstitial ad, under the name the game uses: a closable placeholder.
package interstitial;

import adstub.StubSettings;
import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class FullscreenAd {
    private final String adUnitId;
    private q0.h_2 callback;
    private boolean shown;

    protected FullscreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Answers later on the main looper with a y0.a_2, or with a no-fill error. */
    public static void load(Context context, final String adUnitId, AdRequest request, final y0.b_2 loadCallback) {
        StubSettings.post(() -> {
            if (StubSettings.noFill) loadCallback.a(q0.i_2.noFill());
            else loadCallback.b(new y0.a_2(adUnitId));
        });
    }

    /** Sets the callback for showing and closing. */
    public void b(q0.h_2 callback) {
        this.callback = callback;
    }

    /** Shows the ad once: shown callback, then dismissed when the player closes it. */
    public void d(final Activity activity) {
        StubSettings.post(() -> {
            if (shown) {
                if (callback != null) callback.b(new q0.a_2(1, "The ad has already been shown."));
                return;
            }
            shown = true;
            StubSettings.showPlaceholder(activity, "AdMob interstitial " + adUnitId, () -> {
                if (callback != null) callback.a();
            });
            if (callback != null) callback.d();
        });
    }
}
