package app.measurement;

import com.google.android.gms.measurement.internal.N1;

public final class WarningLogger {
    /**
     * Static shortcut for the accessor chain, so callers need only the holder.
     */
    public static void logWarning(N1 measurementServiceHolder, String message) {
        measurementServiceHolder.C().u().a(message);
    }
}
