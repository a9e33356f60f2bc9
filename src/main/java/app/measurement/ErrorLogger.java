/*
 * Writes the message to the error channel of the holder's logs.
 */
package app.measurement;

import com.google.android.gms.measurement.internal.MeasurementServiceHolder;

public final class ErrorLogger {
    public static void logError(MeasurementServiceHolder measurementServiceHolder, String message) {
        measurementServiceHolder.getLogs().error().log(message);
    }
}
