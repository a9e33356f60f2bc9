package app.measurement;

import com.google.android.gms.measurement.internal.N1;

/**
 * Holds a fixed reference; the constructor accepts null without checking.
 */
public final class MeasurementHolder {

    public final N1 service;

    public MeasurementHolder(N1 service) {
        this.service = service;
    }
}
