/*
 * Declares the measurement calls a client makes: tracking ad unit exposure, logging events and
 * setting user properties by origin, reading user and conditional user properties, consent
 * defaults, and identifiers such as the app instance id and the current screen name.
 */
package app.measurement;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface MeasurementApi {
    void beginAdUnitExposure(String adUnitId);

    void endAdUnitExposure(String adUnitId);

    void logEventInternal(String origin, String name, Bundle params);

    List getConditionalUserProperties(String origin, String name);

    Map getUserProperties(String origin, String name, boolean includeInternal);

    void setConsentDefaults(Bundle consent);

    void setUserPropertyInternal(String origin, String name, Bundle params);

    long getTimeNow();

    String getAppInstanceId();

    String getAppId();

    String getCurrentScreenName();

    String getGmpAppId();

    int getMaxUserProperties(String origin);
}
