/*
 * Passed where the ads SDK's initialization needs a listener. Completion triggers no action.
 */
package com.privanex.hairclipper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Takes the activity but keeps nothing, and the status callback ignores its argument.
 */
class MobileAdsInitListener implements OnInitializationCompleteListener {
    MobileAdsInitListener(MainActivity activity) {
    }

    /**
     * The per-adapter status is not inspected, so a failed network start goes unnoticed here.
     */
    @Override
    public void onInitializationComplete(InitializationStatus status) {
    }
}
