/*
 * Writes the message to the info channel of the holder's logs.
 */
package app.measurement;

import com.google.android.gms.measurement.internal.MeasurementServiceHolder;

public final class InfoLogger {
    public static void logInfo(MeasurementServiceHolder measurementServiceHolder, String message) {
        measurementServiceHolder.getLogs().info().log(message);
    }
}
