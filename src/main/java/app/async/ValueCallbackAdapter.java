/*
 * Passes a fetch result to TimestampedPreference.commitValue, which saves it and ends the refresh
 * for that preference.
 */
package app.async;

final class ValueCallbackAdapter implements ResultCallback {
    final TimestampedPreference pref;

    ValueCallbackAdapter(TimestampedPreference timestampedPreference) {
        this.pref = timestampedPreference;
    }

    @Override
    public final void onResult(Object object) {
        TimestampedPreference.commitValue(this.pref, object);
    }
}
