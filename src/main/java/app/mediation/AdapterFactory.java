/*
 * Turns a MediationAd's network into a network-specific banner or interstitial adapter, wrapped so
 * that adapter exceptions are caught, and builds the AdRequestInfo that starts a mediation event.
 * AppBrain's own adapters are constructed directly. Every other network's adapter is loaded by
 * class name, so a network whose class is absent yields null instead of an error. Both create
 * methods return null when the ad has no network or no adapter could be made.
 */
package app.mediation;

import android.util.Log;

import ads.AdIdentifier;
import app.events.AdType;

import app.proto.ads.AdRequestInfo;
import app.proto.ads.AdRequestInfoBuilder;
import app.proto.mediation.AdNetwork;
import app.proto.mediation.MediationAd;

import com.appbrain.mediation.AppBrainAppBrainBannerAdapter;
import com.appbrain.mediation.AppBrainAppBrainInterstitialAdapter;
import com.appbrain.mediation.AppBrainBannerAdapter;
import com.appbrain.mediation.AppBrainInterstitialAdapter;

public final class AdapterFactory {
    static InterstitialAdapterWrapper createInterstitial(MediationAd ad) {
        AppBrainInterstitialAdapter appBrainInterstitialAdapter = null;
        // An ad without a network field gives null before getNetwork is read.
        if (!ad.hasNetwork()) {
            return null;
        }
        AdNetwork network = ad.getNetwork();
        // A network not listed in the cases leaves the adapter null, so the method returns null
        // for it.
        switch (network) {
            case ADMOB:
                appBrainInterstitialAdapter = (AppBrainInterstitialAdapter) instantiate("com.appbrain.mediation.AdMobAppBrainInterstitialAdapter");
                break;
            case APPBRAIN:
                appBrainInterstitialAdapter = new AppBrainAppBrainInterstitialAdapter();
                break;
            case FACEBOOK:
                appBrainInterstitialAdapter = (AppBrainInterstitialAdapter) instantiate("com.appbrain.facebook.FacebookAppBrainInterstitialAdapter");
                break;
            case CHARTBOOST:
                appBrainInterstitialAdapter = (AppBrainInterstitialAdapter) instantiate("com.appbrain.chartboost.ChartboostAppBrainInterstitialAdapter");
                break;
            case INMOBI:
                appBrainInterstitialAdapter = (AppBrainInterstitialAdapter) instantiate("com.appbrain.inmobi.InMobiAppBrainInterstitialAdapter");
                break;
            case MOPUB:
                appBrainInterstitialAdapter = (AppBrainInterstitialAdapter) instantiate("com.appbrain.mopub.MoPubAppBrainInterstitialAdapter");
                break;
        }
        // Only a created adapter is wrapped; the wrapper keeps the network for its log messages.
        return appBrainInterstitialAdapter == null ? null : new InterstitialAdapterWrapper(appBrainInterstitialAdapter, network);
    }

    static BannerAdapterWrapper createBanner(MediationAd ad) {
        AppBrainBannerAdapter appBrainBannerAdapter = null;
        if (!ad.hasNetwork()) {
            return null;
        }
        AdNetwork network = ad.getNetwork();
        // CHARTBOOST falls to the inner default and gets no banner adapter, so createBanner
        // returns null for it; ADMOB, APPBRAIN, FACEBOOK, INMOBI and MOPUB produce banners.
        switch (network) {
            case ADMOB:
                appBrainBannerAdapter = (AppBrainBannerAdapter) instantiate("com.appbrain.mediation.AdMobAppBrainBannerAdapter");
                break;
            case APPBRAIN:
                appBrainBannerAdapter = new AppBrainAppBrainBannerAdapter();
                break;
            case FACEBOOK:
                appBrainBannerAdapter = (AppBrainBannerAdapter) instantiate("com.appbrain.facebook.FacebookAppBrainBannerAdapter");
                break;
            default:
                switch (network) {
                    case INMOBI:
                        appBrainBannerAdapter = (AppBrainBannerAdapter) instantiate("com.appbrain.inmobi.InMobiAppBrainBannerAdapter");
                        break;
                    case MOPUB:
                        appBrainBannerAdapter = (AppBrainBannerAdapter) instantiate("com.appbrain.mopub.MoPubAppBrainBannerAdapter");
                        break;
                    default:
                        break;
                }
        }
        return appBrainBannerAdapter == null ? null : new BannerAdapterWrapper(appBrainBannerAdapter, network);
    }

    // Adapters for third-party networks are optional and loaded by reflection.
    private static Object instantiate(String str) {
        try {
            // Needs a public no-argument constructor; a missing class or any error while loading
            // or constructing is caught as Throwable, logged at INFO and turned into null.
            return Class.forName(str).newInstance();
        } catch (Throwable th) {
            Log.println(Log.INFO, "AppBrain", "Could not create " + str + ", " + th);
            return null;
        }
    }

    /**
     * Returns the primary id when z is true or no secondary id is set, and the secondary id
     * otherwise; for example, z false with a secondary id present gives the secondary id.
     */
    static String selectUrl(MediationAd ad, boolean z) {
        if (z || !ad.hasSecondaryId()) {
            return ad.getPrimaryId();
        }
        return ad.getSecondaryId();
    }

    /**
     * Null unless the type is INTERSTITIAL or BANNER_MEDIATION and the ad id is of that kind.
     * addEvent then records nothing.
     */
    static AdRequestInfo buildRequest(AdIdentifier options, AdType adType) {
        boolean z = false;
        // z stays false for every other ad type, so those types never get a request.
        switch (adType) {
            case INTERSTITIAL:
                z = options.isInterstitial();
                break;
            case BANNER_MEDIATION:
                z = options.isBanner();
                break;
            default:
                break;
        }
        if (!z) {
            return null;
        }
        // The request carries the ad type and the identifier's id as its settings.
        AdRequestInfoBuilder builder = AdRequestInfo.newBuilder();
        builder.setAdType(adType);
        builder.setSettings(options.getId());
        return builder.build();
    }
}
