/*
 * Fetches a new mediation config from MediationClient for MediationCache.fetch. doInBackground
 * builds a ConfigRequest from the request info, adds the previous entry's token when there is one,
 * and returns null on IO or request errors. onPostExecute stores a non-null result in the cache's
 * entries with an expiry, persists the map through saveEntries and hands the config, or null, to
 * the callback.
 */
package app.mediation;

import app.async.BackgroundTask;
import app.async.ResultCallback;
import app.proto.ads.AdRequestInfo;
import app.proto.mediation.ConfigRequest;
import app.proto.mediation.ConfigRequestBuilder;
import app.proto.mediation.MediationConfig;

import com.appbrain.core.MediationClient;

import network.RequestException;

import java.io.IOException;

final class ConfigFetchTask extends BackgroundTask {
    final MediationCache cache;
    final ResultCallback callback;
    final String key;
    final CacheEntry previous;
    final AdRequestInfo request;

    @Override
    protected final Object doInBackground() {
        try {
            ConfigRequestBuilder builder = ConfigRequest.newBuilder();
            builder.setRequest(this.request);
            CacheEntry cacheEntry = this.previous;
            if (cacheEntry != null) {
                // A stale entry's token goes into the request so the server can relate it to the
                // config held before.
                builder.setToken(cacheEntry.data.getToken());
            }
            return this.cache.config.getConfig(builder.build());
        } catch (IOException | RequestException unused) {
            return null;
        }
    }

    @Override
    protected final void onPostExecute(Object obj) {
        MediationConfig mediationConfig = (MediationConfig) obj;
        if (mediationConfig != null) {
            for (int i = 0; i < mediationConfig.getAdCount(); i++) {
                mediationConfig.getAd(i);
                mediationConfig.getWeight(i);
            }
        }
        if (mediationConfig != null) {
            // TTL is the smaller of the cache limit and the server's ttlSeconds; e.g. ttlSeconds
            // 3600 outside test mode gives min(86400000, 3600000) = 3600000 ms.
            long min = Math.min(MediationCache.getTtl(), mediationConfig.getTtlSeconds() * 1000L);
            this.cache.entries.put(this.key, new CacheEntry(mediationConfig, System.currentTimeMillis() + min));
            MediationCache.saveEntries(this.cache);
        }
        // The callback runs on failure too, with null.
        this.callback.onResult(mediationConfig);
    }

    ConfigFetchTask(MediationCache mediationCache, AdRequestInfo adRequest, CacheEntry cacheEntry, String str, ResultCallback resultCallback) {
        this.cache = mediationCache;
        this.request = adRequest;
        this.previous = cacheEntry;
        this.key = str;
        this.callback = resultCallback;
    }
}
