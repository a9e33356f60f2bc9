/*
 * Applies remote config values to the activity once a fetch completes, and also serves as the
 * asset opener for one clipper button. When the fetch succeeded, onComplete reads the keys from
 * the activity's remoteConfig in a fixed order and writes each into an activity field. It passes
 * some of them straight on to homeAdsScene's loader and to homeBanner when those exist. Steps
 * wrapped in their own try fail alone, while a failure in an unwrapped step aborts every step
 * after it. open() instead returns a stream over a fixed image asset.
 */
package com.privanex.hairclipper;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

/**
 * Serves two callers. Built with a ConfigFetchThread it hears the remote config fetch complete;
 * built with a ClipperScene it opens an asset. Each method casts caller to its own type and throws
 * ClassCastException for the other kind.
 */
class AdConfigListener implements OnCompleteListener<Boolean>, IInputStreamOpener {

    /**
     * Holds either a ConfigFetchThread or a ClipperScene, and the object stored decides whether
     * onComplete or open() can be called without a cast failure.
     */
    final Object caller;

    /**
     * Use this form only when the instance will serve as an IInputStreamOpener.
     */
    public AdConfigListener(ClipperScene caller) {
        this.caller=caller;
    }

    @Override
    public void onComplete(Task<Boolean> fetch) {
        // Nothing is applied unless the fetch succeeded. An exception outside the inner try
        // blocks skips every later setting, for example a null maxRating reaching the switch.
        if (fetch.isSuccessful()) {
            try
            {
                String maxRating=((ConfigFetchThread)caller).activity.remoteConfig.getString("max_ad_content_rating");
                // The rating is copied only while consentMode is below 3, and only for the exact
                // strings G, PG, T and MA; any other value leaves maxAdContentRating as it was.
                if (((ConfigFetchThread)caller).activity.consentMode<3) {
                    switch (maxRating) {
                        case "G":
                            ((ConfigFetchThread) caller).activity.maxAdContentRating = "G";
                            break;
                        case "PG":
                            ((ConfigFetchThread) caller).activity.maxAdContentRating = "PG";
                            break;
                        case "T":
                            ((ConfigFetchThread) caller).activity.maxAdContentRating = "T";
                            break;
                        case "MA":
                            ((ConfigFetchThread) caller).activity.maxAdContentRating = "MA";
                            break;
                    }
                }
                try
                {
                    // The key ConfigFetchThread sets the default under. Only values above 0 and
                    // at most 300000 ms (five minutes) are kept.
                    long modeLong=((ConfigFetchThread)caller).activity.remoteConfig.getLong("interstitial_period");
                    // For example, 30000 is stored, while 0, a negative value or 600000 leaves the
                    // current interval unchanged; a getLong failure is swallowed here so the later
                    // keys are still read.
                    if ((modeLong > 0L)&&(modeLong <= 5L * 60L * 1000L)) {
                        ((ConfigFetchThread) caller).activity.interstitialIntervalMs = modeLong;
                    }
                }
                catch(Exception e)
                {
                }
                // A true value enables the promo and starts a load only if the home ad scene
                // exists and is neither loaded nor loading, so a second load never begins; a false
                // value never clears promoEnabled.
                if (((ConfigFetchThread)caller).activity.remoteConfig.getBoolean("show_ad_on_exit")) {
                    ((ConfigFetchThread)caller).activity.promoEnabled=true;
                    if ((((ConfigFetchThread)caller).activity.homeAdsScene!=null)&&
                            (((ConfigFetchThread)caller).activity.homeAdsScene.isLoaded()==false)&&
                            (((ConfigFetchThread)caller).activity.homeAdsScene.isLoading()==false)) {
                        ((ConfigFetchThread) caller).activity.homeAdsScene.loader.load();
                    }
                }
                // When this is false, personalized ads are switched off, and in consentMode 3 the
                // banners are hidden as well.
                if (((ConfigFetchThread)caller).activity.remoteConfig.getBoolean("show_banner_for_children")==false) {
                    ((ConfigFetchThread)caller).activity.personalizedAdsAllowed=false;
                    if (((ConfigFetchThread)caller).activity.consentMode==3) {
                        ((ConfigFetchThread)caller).activity.hideBanners();
                    }
                }
                try {
                    long mode=((ConfigFetchThread)caller).activity.remoteConfig.getLong("more_button_mode");
                    // Any value below 3 is kept, negatives included, while 3 or more leaves
                    // moreButtonMode unchanged.
                    if (mode<3) {
                        ((ConfigFetchThread) caller).activity.moreButtonMode=(int)mode;
                    }
                }
                catch(Exception e)
                {
                }
                try
                {
                    // Stored with no range check and narrowed by the int cast, then pushed to the
                    // loader only when homeAdsScene already exists; otherwise only the activity
                    // field holds it.
                    long mode=((ConfigFetchThread)caller).activity.remoteConfig.getLong("home_interstitial_button_mode");
                    ((ConfigFetchThread) caller).activity.homeInterstitialButtonMode=(int)mode;
                    if (((ConfigFetchThread) caller).activity.homeAdsScene != null) {
                        ((ConfigFetchThread) caller).activity.homeAdsScene.loader.setButtonMode(((ConfigFetchThread) caller).activity.homeInterstitialButtonMode);
                    }
                }
                catch(Exception e)
                {
                }
                try
                {
                    // Handled like the button mode above: stored as an int, then forwarded to the
                    // loader when the scene is present.
                    long mode=((ConfigFetchThread)caller).activity.remoteConfig.getLong("home_interstitial_offline_mode");
                    ((ConfigFetchThread) caller).activity.homeInterstitialOfflineMode=(int)mode;
                    if (((ConfigFetchThread) caller).activity.homeAdsScene != null) {
                        ((ConfigFetchThread) caller).activity.homeAdsScene.loader.setOfflineMode(((ConfigFetchThread) caller).activity.homeInterstitialOfflineMode);
                    }
                }
                catch(Exception e)
                {
                }
                // This last read sits only inside the outer try, so a failure here loses just this
                // one setting.
                long mode=((ConfigFetchThread)caller).activity.remoteConfig.getLong("home_banner_offline_mode");
                ((ConfigFetchThread) caller).activity.homeBannerOfflineMode=(int)mode;
                if (((ConfigFetchThread) caller).activity.homeBanner != null) {
                    ((ConfigFetchThread) caller).activity.homeBanner.setBannerOfflineMode(((ConfigFetchThread) caller).activity.homeBannerOfflineMode);
                }
            }
            catch(Exception e)
            {
            }
        }
    }

    /**
     * Opens the clipper_2/button1.png asset through the ClipperScene's activity, so it works only
     * on an instance built with a ClipperScene.
     */
    @Override
    public InputStream open() throws IOException {
        return ((ClipperScene)caller).activity.getAssets().open("clipper_2/button1.png");
    }

    /**
     * Use this form for the fetch completion path, where onComplete casts caller to
     * ConfigFetchThread.
     */
    public AdConfigListener(ConfigFetchThread caller) {
        this.caller=caller;
    }

}
