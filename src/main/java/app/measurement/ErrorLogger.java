package app.measurement;

import com.google.android.gms.measurement.internal.N1;

public final class ErrorLogger {
    /**
     * Static shortcut for the accessor chain, so callers need only the holder.
     */
    public static void logError(N1 measurementServiceHolder, String message) {
        measurementServiceHolder.C().p().a(message);
    }
}
