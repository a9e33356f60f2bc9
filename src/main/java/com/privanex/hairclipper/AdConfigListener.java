package com.privanex.hairclipper;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

/**
 * Serves two callers. Built with a ConfigFetchThread it hears the remote config fetch complete;
 * built with a ClipperScene it opens an asset. Each method casts m_Caller to its own type and throws
 * ClassCastException for the other kind.
 */
class AdConfigListener implements OnCompleteListener<Boolean>, IInputStreamOpener {

    final Object m_Caller;

    public AdConfigListener(ClipperScene caller) {
        m_Caller=caller;
    }

    @Override
    public void onComplete(Task<Boolean> fetch) {
        // Nothing is applied unless the fetch succeeded. An exception outside the inner try
        // blocks skips every later setting, for example a null maxRating reaching the switch.
        if (fetch.isSuccessful()) {
            try
            {
                String maxRating=((ConfigFetchThread)m_Caller).activity.remoteConfig.getString("max_ad_content_rating");
                // The rating is applied only when consentMode is below 3. Any value other than G,
                // PG, T or MA leaves maxAdContentRating unchanged.
                if (((ConfigFetchThread)m_Caller).activity.consentMode<3) {
                    switch (maxRating) {
                        case "G":
                            ((ConfigFetchThread) m_Caller).activity.maxAdContentRating = "G";
                            break;
                        case "PG":
                            ((ConfigFetchThread) m_Caller).activity.maxAdContentRating = "PG";
                            break;
                        case "T":
                            ((ConfigFetchThread) m_Caller).activity.maxAdContentRating = "T";
                            break;
                        case "MA":
                            ((ConfigFetchThread) m_Caller).activity.maxAdContentRating = "MA";
                            break;
                    }
                }
                try
                {
                    // The key ConfigFetchThread sets the default under. Only values above 0 and
                    // at most 300000 ms (five minutes) are kept.
                    long modeLong=((ConfigFetchThread)m_Caller).activity.remoteConfig.getLong("interstitial_period");
                    if ((modeLong > 0L)&&(modeLong <= 5L * 60L * 1000L)) {
                        ((ConfigFetchThread) m_Caller).activity.interstitialIntervalMs = modeLong;
                    }
                }
                catch(Exception e)
                {
                }
                if (((ConfigFetchThread)m_Caller).activity.remoteConfig.getBoolean("show_ad_on_exit")) {
                    ((ConfigFetchThread)m_Caller).activity.promoEnabled=true;
                    // Loading starts only if the home ads scene exists and is neither loaded nor
                    // already loading, so a second load is never started.
                    if ((((ConfigFetchThread)m_Caller).activity.homeAdsScene!=null)&&
                            (((ConfigFetchThread)m_Caller).activity.homeAdsScene.isLoaded()==false)&&
                            (((ConfigFetchThread)m_Caller).activity.homeAdsScene.isLoading()==false)) {
                        ((ConfigFetchThread) m_Caller).activity.homeAdsScene.loader.load();
                    }
                }
                // When this is false, personalized ads are switched off, and in consentMode 3 the
                // banners are hidden as well.
                if (((ConfigFetchThread)m_Caller).activity.remoteConfig.getBoolean("show_banner_for_children")==false) {
                    ((ConfigFetchThread)m_Caller).activity.personalizedAdsAllowed=false;
                    if (((ConfigFetchThread)m_Caller).activity.consentMode==3) {
                        ((ConfigFetchThread)m_Caller).activity.hideBanners();
                    }
                }
                // Each inner try keeps a failure on one key from skipping the keys after it.
                try {
                    long mode=((ConfigFetchThread)m_Caller).activity.remoteConfig.getLong("more_button_mode");
                    // Values of 3 or more are ignored; the long is narrowed to int.
                    if (mode<3) {
                        ((ConfigFetchThread) m_Caller).activity.moreButtonMode=(int)mode;
                    }
                }
                catch(Exception e)
                {
                }
                try
                {
                    long mode=((ConfigFetchThread)m_Caller).activity.remoteConfig.getLong("home_interstitial_button_mode");
                    ((ConfigFetchThread) m_Caller).activity.homeInterstitialButtonMode=(int)mode;
                    if (((ConfigFetchThread) m_Caller).activity.homeAdsScene != null) {
                        ((ConfigFetchThread) m_Caller).activity.homeAdsScene.loader.setButtonMode(((ConfigFetchThread) m_Caller).activity.homeInterstitialButtonMode);
                    }
                }
                catch(Exception e)
                {
                }
                try
                {
                    long mode=((ConfigFetchThread)m_Caller).activity.remoteConfig.getLong("home_interstitial_offline_mode");
                    ((ConfigFetchThread) m_Caller).activity.homeInterstitialOfflineMode=(int)mode;
                    if (((ConfigFetchThread) m_Caller).activity.homeAdsScene != null) {
                        ((ConfigFetchThread) m_Caller).activity.homeAdsScene.loader.setOfflineMode(((ConfigFetchThread) m_Caller).activity.homeInterstitialOfflineMode);
                    }
                }
                catch(Exception e)
                {
                }
                // This read is not in an inner try, so a failure here falls to the outer catch.
                // Since it is the last step, nothing else is skipped.
                long mode=((ConfigFetchThread)m_Caller).activity.remoteConfig.getLong("home_banner_offline_mode");
                ((ConfigFetchThread) m_Caller).activity.homeBannerOfflineMode=(int)mode;
                if (((ConfigFetchThread) m_Caller).activity.homeBanner != null) {
                    ((ConfigFetchThread) m_Caller).activity.homeBanner.setBannerOfflineMode(((ConfigFetchThread) m_Caller).activity.homeBannerOfflineMode);
                }
            }
            catch(Exception e)
            {
            }
        }
    }

    @Override
    public InputStream open() throws IOException {
        // Valid only when built with a ClipperScene.
        return ((ClipperScene)m_Caller).activity.getAssets().open("clipper_2/button1.png");
    }

    public AdConfigListener(ConfigFetchThread caller) {
        m_Caller=caller;
    }

}
