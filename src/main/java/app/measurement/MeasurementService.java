/*
 * Binder interface to a measurement service covering event logging and upload, user properties,
 * conditional user properties, sessions, data reset and the app instance id. Most calls carry an
 * AppMetadata alongside their payload, queries return lists, and runBatch returns raw bytes.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IInterface;

import com.google.android.gms.measurement.internal.AppMetadata;
import com.google.android.gms.measurement.internal.ConditionalUserPropertyParcel;
import com.google.android.gms.measurement.internal.EventParcel;
import com.google.android.gms.measurement.internal.UserAttributeParcel;

import java.util.List;

public interface MeasurementService extends IInterface {
    void logEvent(long timestamp, String name, String category, String description);

    void sendBundle(Bundle bundle, AppMetadata metadata);

    List getUserProperties(String origin, String name, boolean includeInternal, AppMetadata metadata);

    void uploadEvent(EventParcel event, AppMetadata metadata);

    void setUserProperty(UserAttributeParcel property, AppMetadata metadata);

    /**
     * Unlike getUserProperties, this method and getConditionalUserProperties take an explicit app
     * id instead of AppMetadata.
     */
    List getUserPropertiesFor(String appId, String origin, String name, boolean includeInternal);

    void resetData(AppMetadata metadata);

    List getConditionalUserProperties(String appId, String origin, String name);

    List getConditionalUserPropertiesFor(String origin, String name, AppMetadata metadata);

    void beginSession(AppMetadata metadata);

    byte[] runBatch(EventParcel event, String appId);

    String getAppInstanceId(AppMetadata metadata);

    void endSession(AppMetadata metadata);

    void setConditionalUserProperty(ConditionalUserPropertyParcel property, AppMetadata metadata);

    void disconnect(AppMetadata metadata);
}
