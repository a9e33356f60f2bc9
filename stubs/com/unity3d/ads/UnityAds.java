// Stand-in for the Unity Ads SDK: initialize, load and show with their listeners; a shown ad is a closable placeholder.
package com.unity3d.ads;

import adstub.StubSettings;
import android.app.Activity;
import android.content.Context;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class UnityAds {

    public enum UnityAdsInitializationError {
    }

    public enum UnityAdsLoadError {
        INITIALIZE_FAILED, NO_FILL
    }

    public enum UnityAdsShowError {
        NOT_READY
    }

    public enum UnityAdsShowCompletionState {
        COMPLETED
    }

    private static volatile boolean initialized;
    private static final Set<String> loaded = Collections.synchronizedSet(new HashSet<String>());

    private UnityAds() {
    }

    public static void initialize(Context context, String gameId, boolean testMode,
            final IUnityAdsInitializationListener listener) {
        // Always completes here and ignores gameId and testMode; Unity Ads can fail and call
        // onInitializationFailed.
        StubSettings.post(() -> {
            initialized = true;
            if (listener != null) listener.onInitializationComplete();
        });
    }

    public static void load(final String placementId, final IUnityAdsLoadListener listener) {
        StubSettings.post(() -> {
            if (!initialized) {
                listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.INITIALIZE_FAILED, "Not initialized");
            } else if (StubSettings.noFill) {
                listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.NO_FILL, "No fill for " + placementId);
            } else {
                loaded.add(placementId);
                listener.onUnityAdsAdLoaded(placementId);
            }
        });
    }

    /** Shows a loaded placement once: show start, then complete when the player closes it. */
    public static void show(final Activity activity, final String placementId, UnityAdsShowOptions options,
            final IUnityAdsShowListener listener) {
        StubSettings.post(() -> {
            if (!loaded.remove(placementId)) {
                listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY, placementId + " is not ready");
                return;
            }
            StubSettings.showPlaceholder(activity, "Unity Ads " + placementId,
                    () -> listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED));
            listener.onUnityAdsShowStart(placementId);
        });
    }
}
