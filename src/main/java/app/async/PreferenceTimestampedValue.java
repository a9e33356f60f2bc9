/*
 * Stores a refreshed string under prefKey and its timestamp under prefKey plus "_timestamp";
 * subclasses supply only fetch.
 */
package app.async;

import android.content.SharedPreferences;

public abstract class PreferenceTimestampedValue extends TimestampedPreference {
    private final String defaultValue;
    private final String prefKey;

    public PreferenceTimestampedValue(String defaultValue, String prefKey) {
        // Refreshed at most once a day
        super(prefKey, 86400000L);
        this.defaultValue = defaultValue;
        this.prefKey = prefKey;
    }

    @Override
    protected final Object readValue(FilePrefs filePrefs) {
        // defaultValue is passed as the fallback for this key.
        return filePrefs.getString(this.prefKey, this.defaultValue);
    }

    /**
     * The editor must be a PrefsEditor; commitValue passes one.
     */
    @Override
    protected final void writeValue(SharedPreferences.Editor editor, Object object) {
        ((PrefsEditor) editor).putString(this.prefKey, (String)object);
    }
}
