/*
 * Receives callbacks from the ad SDKs, the engine timer and the asset loader on behalf of
 * MainActivity, and writes to that activity's shared fields. The timer callback runs the start-up
 * sequence once: it loads preferences, textures and scenes, then shows the terms dialog, the
 * feedback dialog or the start scene with ads. Ad callbacks reset interstitialCounter when a
 * full-screen ad shows or completes, bring the game back from the loading scene, and refresh ads
 * when a banner or panel loads. The kind field is read only by open(), which picks the image asset
 * to stream.
 */
package com.privanex.hairclipper;

import android.content.Context;
import android.os.Vibrator;
import android.util.Log;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.util.adt.io.in.IInputStreamOpener;

import overlay.AdPanelListener;

class AdCallbackHandler implements IUnityAdsShowListener, ITimerCallback, IInputStreamOpener, AdPanelListener, api.InterstitialAdListener, BannerView.IListener

{
    final MainActivity activity;
    public final int kind;

    /**
     * Every branch stores the same activity; kind changes nothing here and only steers open().
     */
    public AdCallbackHandler(MainActivity activity, int kind) {

        this.kind = kind;
        switch(kind)
        {
            case 13: {
                this.activity = activity;
                break;
            }
            case 12: {
                this.activity = activity;
                break;
            }
            case 11: {
                this.activity = activity;
                break;
            }
            case 10: {
                this.activity = activity;
                break;
            }
            case 9: {
                this.activity = activity;
                break;
            }
            case 8: {
                this.activity = activity;
                break;
            }
            case 7: {
                this.activity = activity;
                break;
            }
            case 6: {
                this.activity = activity;
                break;
            }
            case 5: {
                this.activity = activity;
                break;
            }
            case 4: {
                this.activity = activity;
                break;
            }
            case 3: {
                this.activity = activity;
                break;
            }
            case 2: {
                this.activity = activity;
                break;
            }
            case 1: {
                this.activity = activity;
                break;
            }
            default:
            {
                this.activity = activity;
                break;
            }
        }
    }

    /**
     * Forwards both strings to logAnalyticsEvent, exactly as onSecondaryEvent does.
     */
    @Override
    public void onEvent(String first, String second) {
        activity.logAnalyticsEvent(first, second);
    }

    @Override
    public void onSecondaryEvent(String first, String second) {
        activity.logAnalyticsEvent(first, second);
    }

    @Override
    public void onBannerClick(BannerView view) {
    }

    @Override
    public void onBannerFailedToLoad(BannerView view, BannerErrorInfo info) {


    }

    @Override
    public void onBannerLeftApplication(BannerView view) {

    }

    /**
     * unityBannerLoaded is set before the refresh so that refreshAdsForScene already sees the
     * banner as usable.
     */
    @Override
    public void onBannerLoaded(BannerView view) {
        Log.d("MYLOG", "onUnityBannerLoaded");
        activity.unityBannerLoaded = true;
        MainActivity.refreshAdsForScene(activity);

    }

    @Override
    public void onTimePassed(TimerHandler pTimerHandler) {
        // Runs as a one-shot start-up step: unregistering the handler first keeps the engine from
        // calling it again, and loadPreferences runs before consentMode, feedbackShown and
        // alertShownCount are read below.
        this.activity.mEngine.unregisterUpdateHandler(pTimerHandler);

        this.activity.loadPreferences();
        this.activity.vertexBufferObjectManager = this.activity.getVertexBufferObjectManager();
        this.activity.loadTextures();
        this.activity.createScenes();
        this.activity.vibrator = (Vibrator) this.activity.getSystemService(Context.VIBRATOR_SERVICE);
        // At consentMode 0 the terms dialog (AlertDialogThread kind 0) is shown instead, and the
        // start scene is not set on this path.
        if (this.activity.consentMode == 0)

        {
            new AlertDialogThread(this, 0).start();
            return;
        }
        this.activity.mEngine.setScene(this.activity.startScene);
        this.activity.currentSceneName = "startScene";

        if (!this.activity.feedbackShown)
        {

            // The feedback dialog is skipped while alertShownCount is positive or there is no
            // network, and each skip lowers the count. Showing the dialog sets the count to 2, so
            // the next two passes skip it (2 to 1, 1 to 0) and the third shows it again. With no
            // network the count still drops, so from 0 it becomes -1, which is not positive, and
            // the next online pass shows the dialog.
            if ((this.activity.alertShownCount > 0) || (!this.activity.isNetworkAvailable()))
            {
                this.activity.alertShownCount--;
                this.activity.showAdsForScene();
                return;

            }
            // Ads are not shown on this path; the feedback dialog runs instead.
            new AlertDialogThread(this, 1).start();
            return;
        }
        this.activity.showAdsForScene();
    }

    @Override
    public void onClicked()

    {
    }

    @Override
    public void onClosed(boolean flag)
    {

        // After an AppBrain interstitial closes, the next one is preloaded whether or not it
        // completed.
        activity.appBrainInterstitial.preload(activity.activity);
    }

    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {

    }

    @Override
    public void onUnityAdsShowStart(String placementId) {

    }

    @Override
    public void onUnityAdsShowClick(String placementId) {

    }

    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {



            // A video ending while the loading scene is up triggers restoreScene, which is skipped
            // if the engine is not created yet; the counter is reset either way.
            if (activity.currentSceneName.equals("loadingInGameScene"))
            {
                if(activity.mEngine != null) activity.restoreScene();
            }
            activity.interstitialCounter = 0;
    }

    @Override
    public void onFailed(com.appbrain.AdError reason) {

    }

    @Override
    public InputStream open() throws IOException {

        // Each kind maps to one image under gfx/ in the app assets; kinds 6 to 10, 13 and any
        // other value fall through to pinwheel.png. Each call opens a new stream that the caller
        // owns.
        switch(kind)
        {

            case 12: {
                return activity.getAssets().open("gfx/info.png");

            }
            case 11: {
                return activity.getAssets().open("gfx/insta.png");

            }
            case 0: {
                InputStream inputStream = activity.getAssets().open("gfx/whistle.png");
                return inputStream;

            }
            case 1: {
                InputStream inputStream = activity.getAssets().open("gfx/treadmill.png");
                return inputStream;

            }
            case 2: {
                InputStream inputStream = activity.getAssets().open("gfx/pistol.png");
                return inputStream;

            }
            case 3: {
                InputStream inputStream = activity.getAssets().open("gfx/stungun.png");
                return inputStream;

            }
            case 4: {
                InputStream inputStream = activity.getAssets().open("gfx/rectangle.png");
                return inputStream;

            }
            case 5: {
                InputStream inputStream = activity.getAssets().open("gfx/slide.png");
                return inputStream;

            }
            default:
            {
                InputStream inputStream = activity.getAssets().open("gfx/pinwheel.png");
                return inputStream;

            }

        }

    }

    @Override
    public void onLoaded()

    {
    }

    @Override
    public void onPanelLoaded()
    {
        // Same refresh as onBannerLoaded, but no loaded flag is set first.
        MainActivity.refreshAdsForScene(activity);
    }

    @Override
    public void onShown()
    {

        // Resetting interstitialCounter here and in onUnityAdsShowComplete ties the counter to the
        // last full-screen ad from either SDK.
        activity.interstitialCounter = 0;
        if (activity.currentSceneName.equals("loadingInGameScene"))
        {
            if(activity.mEngine != null) activity.restoreScene();
        }
    }


}
