/*
 * Caches a preference-backed value and fetches it again when its stored timestamp is older than
 * maxAgeMillis. refresh defers doRefresh until SharedPrefsManager is initialized. doRefresh calls
 * the subclass fetch, whose result returns through ValueCallbackAdapter to commitValue, which
 * saves the value and the timestamp. Changes to the cache and the flag happen under the instance
 * lock.
 */
package app.async;

import android.content.SharedPreferences;

public abstract class TimestampedPreference implements Supplier {
    private final long maxAgeMillis;
    private final String timestampKey;
    private boolean cacheLoaded;
    private Object cachedValue;
    /**
     * True from the start of a fetch until commitValue runs; while it is set, doRefresh returns
     * early, so a fetch that never reports back blocks later refreshes.
     */
    private boolean refreshing;

    static void doRefresh(TimestampedPreference timestampedPreference) {
        synchronized (timestampedPreference) {
            timestampedPreference.loadCache();
            if (timestampedPreference.refreshing) {
                return;
            }
            // A missing timestamp reads as 0, which is stale once now exceeds maxAgeMillis.
            long lastUpdated = SharedPrefsManager.getInstance().getSdkPrefs().getLong(timestampedPreference.timestampKey, 0L);
            long now = System.currentTimeMillis();
            // A timestamp in the future also counts as stale
            boolean stale = lastUpdated > now || lastUpdated < now - timestampedPreference.maxAgeMillis;
            if (stale) {
                timestampedPreference.refreshing = true;
                timestampedPreference.fetch(new ValueCallbackAdapter(timestampedPreference));
            }
            return;
        }
    }

    static void commitValue(TimestampedPreference timestampedPreference, Object object) {
        synchronized (timestampedPreference) {
            PrefsEditor editor = new PrefsEditor(SharedPrefsManager.getInstance().getSdkPrefs());
            // Updating the cache here lets get return the new value without reading preferences
            // again.
            timestampedPreference.cachedValue = object;
            timestampedPreference.writeValue(editor, object);
            editor.putLong(timestampedPreference.timestampKey, System.currentTimeMillis());
            SharedPrefsManager.applyEdits(editor);
            timestampedPreference.refreshing = false;
            return;
        }
    }

    public TimestampedPreference(String key, long maxAgeMillis) {
        this.timestampKey = StringUtils.concat(key, "_timestamp");
        this.maxAgeMillis = maxAgeMillis;
    }

    private void loadCache() {
        if (this.cacheLoaded) {
            return;
        }
        // Set before the read, so later calls never read again, even if readValue returned null.
        this.cacheLoaded = true;
        this.cachedValue = this.readValue(SharedPrefsManager.getInstance().getSdkPrefs());
    }

    @Override
    public final synchronized Object get() {
        this.loadCache();
        return this.cachedValue;
    }

    protected abstract void fetch(ResultCallback resultCallback);

    protected abstract Object readValue(FilePrefs filePrefs);

    protected abstract void writeValue(SharedPreferences.Editor editor, Object object);

    public final void refresh() {
        SharedPrefsManager.getInstance().runWhenInitialized(new DeferredTask(this));
    }
}
