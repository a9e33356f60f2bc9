/*
 * One Runnable class serves three delayed checks, selected by the kind set in the constructor: 0
 * for a banner loader, 1 for an interstitial instance and 2 for an interstitial loader.
 */
package app.mediation;

import android.util.Log;

final class TaskRunnable implements Runnable {
    public final int kind;
    final Object target;

    public TaskRunnable(BannerLoader bannerLoader) {
        this.kind = 0;
        this.target = bannerLoader;
    }

    public TaskRunnable(InterstitialInstance interstitialInstance) {
        this.kind = 1;
        this.target = interstitialInstance;
    }

    public TaskRunnable(InterstitialLoader interstitialLoader) {
        this.kind = 2;
        this.target = interstitialLoader;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // No-fill is reported only if the banner loader is alive and no adapter has loaded
                // by now.
                if (!((BannerLoader) this.target).destroyed && ((BannerLoader) this.target).adapter == null) {
                    BannerLoader.notifyNoFill((BannerLoader) this.target);
                    return;
                }
                return;
            case 1:
                // An instance still LOADING moves to LOADING_TIMEOUT before its owner is told of
                // the TIMEOUT failure; any other state means the load already ended, and nothing
                // happens.
                if (((InterstitialInstance) this.target).state == InterstitialState.LOADING) {
                    ((InterstitialInstance) this.target).state = InterstitialState.LOADING_TIMEOUT;
                    Log.println(Log.DEBUG, "AppBrain", "Timeout loading mediated interstitial from " + ((InterstitialInstance) this.target).adData.getNetwork());
                    ((InterstitialInstance) this.target).owner.onFailed(MediationError.TIMEOUT);
                    return;
                }
                return;
            default:
                // No-fill is reported only if the loader is alive and none of its instances is
                // ready.
                if (!((InterstitialLoader) this.target).destroyed && !((InterstitialLoader) this.target).instances.hasReady()) {
                    InterstitialLoader.notifyNoFill((InterstitialLoader) this.target);
                    return;
                }
                return;
        }
    }
}
