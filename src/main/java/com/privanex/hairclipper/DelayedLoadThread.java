/*
 * Tries an interstitial 800 ms after start, stores the constructor's delay value as
 * lastInterstitialTime, then after 2.8 s more restores the scene if the loading scene is still
 * current.
 */
package com.privanex.hairclipper;

class DelayedLoadThread extends Thread {
    final MainActivity activity;
    final long delay;

    DelayedLoadThread(MainActivity activity, long delay) {
        this.activity = activity;
        this.delay = delay;
    }

    public void run() {
        try {
            sleep(800);
            activity.tryShowInterstitial();
            activity.lastInterstitialTime = delay;
            sleep(2800);
            if (activity.currentSceneName.equals("loadingInGameScene"))
                if (activity.mEngine != null) activity.restoreScene();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
