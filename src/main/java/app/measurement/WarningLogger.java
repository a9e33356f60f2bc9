/*
 * Writes the message to the warning channel of the holder's logs.
 */
package app.measurement;

import com.google.android.gms.measurement.internal.MeasurementServiceHolder;

public final class WarningLogger {
    public static void logWarning(MeasurementServiceHolder measurementServiceHolder, String message) {
        measurementServiceHolder.getLogs().warn().log(message);
    }
}
