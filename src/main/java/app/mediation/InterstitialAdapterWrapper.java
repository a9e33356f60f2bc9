/*
 * Guards calls to an interstitial adapter: each call catches any Throwable, logs it at INFO with
 * the network, and turns it into false or a no-op, so adapter exceptions do not reach the caller.
 */
package app.mediation;

import android.content.Context;
import android.util.Log;

import app.adapter.InterstitialAdapterListener;
import app.proto.mediation.AdNetwork;

import com.appbrain.mediation.AppBrainInterstitialAdapter;

final class InterstitialAdapterWrapper {
    private final AppBrainInterstitialAdapter adapter;
    private final AdNetwork adType;

    InterstitialAdapterWrapper(AppBrainInterstitialAdapter appBrainInterstitialAdapter, AdNetwork network) {
        this.adapter = appBrainInterstitialAdapter;
        this.adType = network;
    }

    /**
     * Returns the adapter's answer, or false when showing throws.
     */
    final boolean show() {
        try {
            return this.adapter.showInterstitial();
        } catch (Throwable th) {
            Log.println(Log.INFO, "AppBrain", "Error showing interstitial: " + this.adType + ", " + th);
            return false;
        }
    }

    /**
     * true only means the request call returned; whether an ad arrives is reported later through
     * the listener.
     */
    final boolean requestAd(Context context, String str, InterstitialAdapterListener listener) {
        try {
            this.adapter.requestInterstitialAd(context, str, listener);
            return true;
        } catch (Throwable th) {
            Log.println(Log.INFO, "AppBrain", "Error requesting interstitial: " + this.adType + ", " + th);
            return false;
        }
    }

    final void destroy() {
        try {
            this.adapter.onDestroy();
        } catch (Throwable th) {
            Log.println(Log.INFO, "AppBrain", "Error destroying interstitial: " + this.adType + ", " + th);
        }
    }
}
