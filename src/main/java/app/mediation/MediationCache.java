/*
 * Caches mediation configs per ad type and id, both in memory and in the "ab_mediation_cfg"
 * SharedPreferences file. The single instance loads every fresh stored entry when built; fetch
 * answers from a fresh entry at once or starts a ConfigFetchTask, which stores the result and
 * calls saveEntries. An entry is fresh while its expiry lies in the future and less than the TTL
 * away, which is 30 seconds in test mode and one day otherwise.
 */
package app.mediation;

import android.content.SharedPreferences;
import android.util.Base64;

import ads.AdIdentifier;
import app.async.AppContext;
import app.async.ResultCallback;
import app.async.SharedPrefsManager;
import app.events.AdType;
import app.proto.ads.AdRequestInfo;
import app.proto.mediation.MediationConfig;

import com.appbrain.core.MediationClient;
import com.appbrain.core.SdkConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class MediationCache {
    public static final int VERSION;
    /**
     * Built lazily by getInstance on first use.
     */
    private static MediationCache INSTANCE = null;
    private static final long cacheTtl;
    private static final long shortTtl;
    final MediationClient config = MediationClient.getInstance();
    final SharedPreferences prefs = AppContext.getContext().getSharedPreferences("ab_mediation_cfg", 0);
    final Map<String, CacheEntry> entries = new HashMap<>();

    static {
        VERSION = 0;
        cacheTtl = TimeUnit.DAYS.toMillis(1L);
        shortTtl = TimeUnit.SECONDS.toMillis(30L);
    }

    private MediationCache() {
        // Each stored value is "<expiresAt>_<base64 config>", split on its first underscore; a
        // value that fails to parse is skipped.
        for (Map.Entry entry : this.prefs.getAll().entrySet()) {
            try {
                String[] split = ((String) entry.getValue()).split("_", 2);
                long parseLong = Long.parseLong(split[0]);
                // Expired stored entries are not loaded.
                if (isFresh(parseLong)) {
                    this.entries.put((String) entry.getKey(), new CacheEntry(MediationConfig.parseFrom(Base64.decode(split[1], 0)), parseLong));
                }
            } catch (Exception unused) {
                String str = (String) entry.getKey();
            }
        }
    }

    /**
     * j is an absolute expiry. Example outside test mode: now + 2 h gives 7200000, above 0 and
     * below 86400000, so fresh; now + 2 days exceeds the cap and a past expiry is at most 0, so
     * neither is fresh.
     */
    static boolean isFresh(long j) {
        long currentTimeMillis = j - System.currentTimeMillis();
        return currentTimeMillis > 0 && currentTimeMillis < (SdkConfig.getInstance().isTestMode() ? shortTtl : cacheTtl);
    }

    static long getTtl() {
        // shortTtl (30 s) in test mode, otherwise one day.
        return SdkConfig.getInstance().isTestMode() ? shortTtl : cacheTtl;
    }

    /**
     * Null request info from AdapterFactory gives the callback null at once; otherwise entries are
     * keyed as type name, slash, id.
     */
    public final void fetch(AdIdentifier adId, AdType adType, ResultCallback resultCallback) {
        AdRequestInfo buildRequest = AdapterFactory.buildRequest(adId, adType);
        if (buildRequest == null) {
            resultCallback.onResult(null);
            return;
        }
        String str = adType.name() + "/" + adId.getId();
        CacheEntry cacheEntry = this.entries.get(str);
        // A stale entry is still handed to ConfigFetchTask so its token goes into the request.
        if (cacheEntry != null && isFresh(cacheEntry.expiresAt)) {
            MediationConfig mediationConfig = cacheEntry.data;
            if (mediationConfig != null) {
                for (int i = 0; i < mediationConfig.getAdCount(); i++) {
                    mediationConfig.getAd(i);
                    mediationConfig.getWeight(i);
                }
            }
            // A cache hit calls back synchronously, before fetch returns.
            resultCallback.onResult(cacheEntry.data);
            return;
        }
        new ConfigFetchTask(this, buildRequest, cacheEntry, str, resultCallback).execute(new Void[0]);
    }

    public static MediationCache getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new MediationCache();
        }
        return INSTANCE;
    }

    // Rewrites the stored preferences with all entries that have not expired yet
    static void saveEntries(MediationCache mediationCache) {
        // Clears the file and rewrites only fresh entries; expired ones stay in the in-memory map.
        SharedPreferences.Editor edit = mediationCache.prefs.edit();
        edit.clear();
        for (Map.Entry<String, CacheEntry> entry : mediationCache.entries.entrySet()) {
            CacheEntry cacheEntry = entry.getValue();
            if (isFresh(cacheEntry.expiresAt)) {
                edit.putString(entry.getKey(), cacheEntry.expiresAt + "_" + Base64.encodeToString(cacheEntry.data.toByteArray(), 0));
            }
        }
        SharedPrefsManager.applyEdits(edit);
    }
}
