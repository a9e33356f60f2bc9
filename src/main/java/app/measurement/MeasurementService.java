package app.measurement;

import android.os.Bundle;
import android.os.IInterface;

import com.google.android.gms.measurement.internal.Z2;
import com.google.android.gms.measurement.internal.g3;
import com.google.android.gms.measurement.internal.t_2;

import java.util.List;

/**
 * Binder interface, so every call may cross a process boundary and implementations must also
 * supply asBinder().
 */
public interface MeasurementService extends IInterface {
    void logEvent(long timestamp, String name, String category, String description);

    void sendBundle(Bundle bundle, g3 metadata);

    List getUserProperties(String origin, String name, boolean includeInternal, g3 metadata);

    void uploadEvent(t_2 event, g3 metadata);

    void setUserProperty(com.google.android.gms.measurement.internal.c_2 property, g3 metadata);

    /**
     * Same query as getUserProperties, but takes an explicit app id instead of metadata.
     */
    List getUserPropertiesFor(String appId, String origin, String name, boolean includeInternal);

    void resetData(g3 metadata);

    List getConditionalUserProperties(String appId, String origin, String name);

    List getConditionalUserPropertiesFor(String origin, String name, g3 metadata);

    void beginSession(g3 metadata);

    byte[] runBatch(t_2 event, String appId);

    String getAppInstanceId(g3 metadata);

    void endSession(g3 metadata);

    void setConditionalUserProperty(Z2 property, g3 metadata);

    void disconnect(g3 metadata);
}
