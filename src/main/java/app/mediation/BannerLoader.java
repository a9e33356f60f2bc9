/*
 * Runs a mediated banner waterfall for one placement. create registers an EventStore event and
 * asks MediationCache for the banner config, which reaches a LoadCallback, and networks are then
 * drawn from waterfall one at a time by loadNext. Each attempt is a BannerHolder kept in attempts,
 * loaded through its adapter with a BannerListener and guarded by a delayed LoadTimeoutRunnable. A
 * failure goes through reportFailure, which records it and calls loadNext again, so the chain runs
 * until an attempt is started or the picker runs dry; then the listener gets onPageReady(null).
 * pause, resume and destroy act on adapter only when it is non-null.
 */
package app.mediation;

import android.content.Context;
import android.util.Log;

import ads.AdIdentifier;
import app.async.ThreadUtils;
import app.events.AdType;
import app.proto.mediation.MediationAd;

import com.appbrain.core.AppSettings;

import java.util.ArrayList;
import java.util.List;

public class BannerLoader {
    public static final int VERSION;
    /**
     * Non-null means a banner is in place; isLoaded, pause, resume, destroy and the early return
     * in loadNext all key on it.
     */
    BannerAdapterWrapper adapter;
    final AdIdentifier adId;
    /**
     * Key returned by EventStore.addEvent in create; every EventStore call of this loader passes
     * it.
     */
    final String cacheKey;
    final BannerCallback listener;
    private final Context context;
    /**
     * Limits the no-fill wait in loadNext to one per loader.
     */
    private boolean retryScheduled;
    private final long loadTimeoutMs;
    /**
     * Read once in the constructor from the "medbarefti" setting, default 60000 ms.
     */
    final long retryDelayMs;
    final WeightedPicker waterfall = new WeightedPicker();
    /**
     * Every holder started by loadNext, kept until cancelAttempts clears the list.
     */
    private final List<BannerHolder> attempts = new ArrayList<>();
    /**
     * Passed to AdapterFactory.selectUrl for each new attempt; recordNoFill clears it.
     */
    boolean loadAllowed = true;
    boolean destroyed = false;
    final Runnable retryRunnable = new ShowTimeoutRunnable(this);

    static {
        VERSION = 0;
    }

    /**
     * Starts at most one attempt at a time: it returns while a banner is in place or while any
     * holder is still LOADING. Example: attempts [A TIMEOUT, B LOADING] returns at once; when B
     * fails, reportFailure calls this again and the next network is picked.
     */
    void loadNext() {
        if (this.adapter != null) {
            return;
        }
        for (BannerHolder banner_holder : this.attempts) {
            if (banner_holder.state == LoadState.LOADING) {
                return;
            }
        }
        // A null pick means the waterfall has no networks left.
        MediationAd pick = this.waterfall.pick();
        if (pick != null) {
            Log.println(Log.DEBUG, "AppBrain", "Loading mediated banner from " + pick.getNetwork());
            BannerAdapterWrapper createBanner = AdapterFactory.createBanner(pick);
            // No adapter for this network: recorded as ADAPTER_NOT_FOUND, and reportFailure moves
            // on to the next pick.
            if (createBanner == null) {
                reportFailure(pick, MediationError.ADAPTER_NOT_FOUND);
                return;
            }
            String selectUrl = AdapterFactory.selectUrl(pick, this.loadAllowed);
            // The holder joins attempts so cancelAttempts can reach it later.
            BannerHolder banner_holder2 = new BannerHolder(createBanner, (byte) 0);
            this.attempts.add(banner_holder2);
            // loadBanner returning false counts as an immediate ERROR; the holder is destroyed
            // before the failure is reported.
            if (!createBanner.loadBanner(this.context, selectUrl, new BannerListener(this, banner_holder2, pick))) {
                BannerHolder.destroy(banner_holder2);
                reportFailure(pick, MediationError.ERROR);
                return;
            }
            // Arms a per-attempt timeout of loadTimeoutMs.
            ThreadUtils.runOnUiThreadDelayed(new LoadTimeoutRunnable(this, banner_holder2, pick), this.loadTimeoutMs);
            return;
        }
        // Exhausted waterfall: whether to wait or give up depends on any timed-out attempt.
        boolean hasTimeout = false;
        for (BannerHolder banner_holder3 : this.attempts) {
            if (banner_holder3.state == LoadState.TIMEOUT) {
                hasTimeout = true;
                break;
            }
        }
        // Timed-out attempts may still deliver, so wait once before reporting no fill
        if (hasTimeout) {
            if (!this.retryScheduled) {
                this.retryScheduled = true;
                // Delay comes from the "medbawati" setting, default 5000 ms; a later exhausted
                // pass only returns, since retryScheduled stays true.
                ThreadUtils.runOnUiThreadDelayed(new TaskRunnable(this), AppSettings.getLong("medbawati", 5000L));
            }
            return;
        }
        // Nothing can still arrive: events for cacheKey are sent and no fill is reported as
        // onPageReady(null).
        EventStore.getInstance().requestSend(this.cacheKey);
        this.listener.onPageReady(null);
    }

    /**
     * Same ending as the no-fill branch of loadNext, without checking for timed-out attempts.
     */
    static void notifyNoFill(BannerLoader banner_loader) {
        EventStore eventStore = EventStore.getInstance();
        String str = banner_loader.cacheKey;
        eventStore.requestSend(str);
        banner_loader.listener.onPageReady(null);
    }

    /** A no-fill turns off the primary id for every later network of this loader. */
    static void recordNoFill(BannerLoader bannerLoader) {
        bannerLoader.loadAllowed = false;
    }

    private BannerLoader(Context context, AdIdentifier adId, String str, BannerCallback bannerCallback) {
        this.context = context;
        this.adId = adId;
        this.cacheKey = str;
        this.listener = bannerCallback;
        // The load timeout is read once here, from the "medbaloti" setting with a 5000 ms default.
        this.loadTimeoutMs = AppSettings.getLong("medbaloti", 5000L);
        this.retryDelayMs = AppSettings.getLong("medbarefti", 60000L);
    }

    /**
     * The config arrives later through LoadCallback; the loader is returned before any network is
     * tried.
     */
    public static BannerLoader create(Context context, AdIdentifier adId, BannerCallback bannerCallback) {
        BannerLoader banner_loader = new BannerLoader(context, adId, EventStore.getInstance().addEvent(adId, AdType.BANNER_MEDIATION), bannerCallback);
        MediationCache.getInstance().fetch(banner_loader.adId, AdType.BANNER_MEDIATION, new LoadCallback(banner_loader));
        return banner_loader;
    }

    /**
     * Logs and records the failure against the network's identifier, then tries the next network.
     */
    final void reportFailure(MediationAd network, MediationError mediationError) {
        Log.println(Log.DEBUG, "AppBrain", "Failed to load mediated banner from " + network.getNetwork() + ": " + mediationError);
        EventStore.getInstance().markLoadFailed(this.cacheKey, network.getIdentifier(), mediationError);
        loadNext();
    }

    /**
     * Only unresolved holders (LOADING or TIMEOUT) are destroyed; the others are just dropped from
     * the list.
     */
    final void cancelAttempts() {
        for (BannerHolder banner_holder : this.attempts) {
            if (banner_holder.state == LoadState.LOADING || banner_holder.state == LoadState.TIMEOUT) {
                BannerHolder.destroy(banner_holder);
            }
        }
        this.attempts.clear();
    }

    public final boolean isLoaded() {
        return this.adapter != null;
    }

    public final void pause() {
        BannerAdapterWrapper bannerAdapterWrapper = this.adapter;
        if (bannerAdapterWrapper != null) {
            bannerAdapterWrapper.pause();
        }
    }

    public final void resume() {
        BannerAdapterWrapper bannerAdapterWrapper = this.adapter;
        if (bannerAdapterWrapper != null) {
            bannerAdapterWrapper.resume();
        }
    }

    /**
     * finishShow is recorded only when a banner was in place; pending attempts are cancelled
     * either way and destroyed is set last.
     */
    public final void destroy() {
        BannerAdapterWrapper bannerAdapterWrapper = this.adapter;
        if (bannerAdapterWrapper != null) {
            bannerAdapterWrapper.destroy();
            EventStore.getInstance().finishShow(this.cacheKey);
        }
        cancelAttempts();
        this.destroyed = true;
    }
}
