/*
 * Carries a web page's click over as a runnable, and the click parameters are built when the task
 * is made.
 */
package com.appbrain.core;

/** A web ad page's appClicked(), on the main thread: counted, reported and opened. */
final class AppClickedTask implements Runnable {
    private final ImpressionBridge bridge;
    private final String packageName;
    private final ClickParams params;

    AppClickedTask(ImpressionBridge bridge, String packageName, String offerId, String landingPage,
            String clickUrl, int index) {
        this.bridge = bridge;
        this.packageName = packageName;
        // canTrack() is read here, at construction, not when run executes.
        this.params = new ClickParams(bridge.canTrack(), offerId, landingPage, clickUrl, index);
    }

    @Override
    public final void run() {
        AppSettings.countClick();
        bridge.listener.onAdClicked();
        ClickNavigator.open(bridge.activity, packageName, params);
    }
}
