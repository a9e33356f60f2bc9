/*
 * Shields callers from banner adapter failures: loading, pausing, resuming and destroying each run
 * inside a catch of Throwable that logs the failure at INFO with the network name, so an exception
 * thrown by the adapter in these calls does not propagate.
 */
package app.mediation;

import android.content.Context;
import android.util.Log;
import android.view.View;

import app.adapter.BannerAdapterListener;
import app.proto.mediation.AdNetwork;

import com.appbrain.mediation.AppBrainBannerAdapter;

final class BannerAdapterWrapper {
    private final AppBrainBannerAdapter adapter;
    /**
     * Holds the network despite the field name; it is used only in log text and toString.
     */
    private final AdNetwork adType;

    BannerAdapterWrapper(AppBrainBannerAdapter appBrainBannerAdapter, AdNetwork network) {
        this.adapter = appBrainBannerAdapter;
        this.adType = network;
    }

    final View getView() {
        return this.adapter.getView();
    }

    /**
     * Returns the adapter's own result, or false when it throws, so the caller can treat a
     * throwing adapter like a refused load.
     */
    final boolean loadBanner(Context context, String str, BannerAdapterListener listener) {
        try {
            return this.adapter.loadBanner(context, str, listener);
        } catch (Throwable th) {
            Log.println(Log.INFO, "AppBrain", "Error creating banner: " + this.adType + ", " + th);
            return false;
        }
    }

    final void pause() {
        try {
            this.adapter.onPause();
        } catch (Throwable th) {
            Log.println(Log.INFO, "AppBrain", "Error pausing banner: " + this.adType + ", " + th);
        }
    }

    final void resume() {
        try {
            this.adapter.onResume();
        } catch (Throwable th) {
            Log.println(Log.INFO, "AppBrain", "Error resuming banner: " + this.adType + ", " + th);
        }
    }

    final void destroy() {
        try {
            this.adapter.onDestroy();
        } catch (Throwable th) {
            Log.println(Log.INFO, "AppBrain", "Error destroying banner: " + this.adType + ", " + th);
        }
    }

    @Override
    public final String toString() {
        return this.adType + " adapter (safely wrapped)";
    }
}
