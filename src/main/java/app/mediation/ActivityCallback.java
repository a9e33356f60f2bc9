package app.mediation;

import com.appbrain.core.AdLifecycleListener;

/**
 * Registered with the activity in the loader constructor; onStop() destroys the loader, onStart()
 * and onPause() do nothing.
 */
final class ActivityCallback implements AdLifecycleListener {
    final InterstitialLoader owner;

    @Override
    public final void onStart() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onStop() {
        this.owner.destroy();
    }

    ActivityCallback(InterstitialLoader interstitialLoader) {
        this.owner = interstitialLoader;
    }
}
