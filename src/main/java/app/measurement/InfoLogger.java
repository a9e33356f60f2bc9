package app.measurement;

import com.google.android.gms.measurement.internal.N1;

public final class InfoLogger {
    /**
     * Static shortcut for the accessor chain, so callers need only the holder.
     */
    public static void logInfo(N1 measurementServiceHolder, String message) {
        measurementServiceHolder.C().t().a(message);
    }
}
