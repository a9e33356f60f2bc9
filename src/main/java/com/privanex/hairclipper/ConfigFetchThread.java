/*
 * Background start-up work, chosen by kind. Kind 0 waits 200 ms and hands SDK set-up to
 * ConsentDialogTask on the UI thread, and that task in turn starts kind 2. Kind 1 waits for ads to
 * load and then switches to the start scene. Kind 2 sets Remote Config defaults and starts a fetch
 * whose result goes to AdConfigListener.
 */
package com.privanex.hairclipper;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.HashMap;

class ConfigFetchThread extends Thread {
    final MainActivity activity;
    public final int kind;

    /**
     * Every branch stores the same activity; only run() depends on kind.
     */
    public ConfigFetchThread(MainActivity activity, int kind) {
        this.kind = kind;
        switch (kind) {
            case 2: {
                this.activity = activity;
                break;
            }
            case 1: {
                this.activity = activity;
                break;
            }
            default: {
                this.activity = activity;
                break;
            }
        }
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                try {
                    // The sleep happens on this background thread, so only the posted task is
                    // delayed, not the interface.
                    Thread.sleep(200);
                    activity.runOnUiThread(new ConsentDialogTask(this));
                    return;
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
                return;
            case 1:
                try {
                    Thread.sleep(10);
                    // Polls at most 10 times, 500 ms apart, so the wait is at most about 5.01 s.
                    // It stops early once both interstitialLoaded and adViewLoaded are true. The
                    // start scene is set either way.
                    for (int pause = 0; pause < 10; ++pause) {
                        Thread.sleep(500);
                        if ((activity.interstitialLoaded) && (activity.adViewLoaded)) break;
                    }
                    // Without an engine the wait ends with no scene change and no ads shown.
                    if (activity.mEngine != null) {
                        activity.mEngine.setScene(activity.startScene);
                        activity.currentSceneName = "startScene";
                        activity.showAdsForScene();
                    }
                    return;
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
                return;
            default:
                try {
                    activity.remoteConfig = FirebaseRemoteConfig.getInstance();
                    HashMap<String, Object> defaults = new HashMap<>();
                    // Defaults are read from the activity's current fields, so any key the fetch
                    // does not supply keeps these values after activation.
                    defaults.put("max_ad_content_rating", "G");
                    defaults.put("interstitial_period", activity.interstitialIntervalMs);
                    defaults.put("show_ad_on_exit", "false");
                    defaults.put("show_banner_for_children", "true");
                    defaults.put("more_button_mode", activity.moreButtonMode);
                    defaults.put("home_interstitial_button_mode", activity.homeInterstitialButtonMode);
                    defaults.put("home_interstitial_offline_mode", activity.homeInterstitialOfflineMode);
                    defaults.put("home_banner_offline_mode", activity.homeBannerOfflineMode);
                    activity.remoteConfig.setDefaultsAsync(defaults);
                    // Fetch and activate run asynchronously, and the listener may be called after
                    // this thread has finished.
                    activity.remoteConfig.fetchAndActivate().addOnCompleteListener(new AdConfigListener(this));
                } catch (Exception e) {
                    // Any exception while setting up Remote Config is printed and otherwise
                    // ignored.
                    e.printStackTrace();
                }
        }
    }
}
