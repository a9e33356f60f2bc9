/*
 * Holds one MeasurementServiceHolder, set at construction and exposed as a final field.
 */
package app.measurement;

import com.google.android.gms.measurement.internal.MeasurementServiceHolder;

public final class MeasurementHolder {

    public final MeasurementServiceHolder service;

    public MeasurementHolder(MeasurementServiceHolder service) {
        this.service = service;
    }
}
