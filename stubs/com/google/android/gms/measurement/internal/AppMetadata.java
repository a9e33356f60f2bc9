// Stand-in for the app metadata parcel of Google Analytics for Firebase (play-services-measurement).
package com.google.android.gms.measurement.internal;

public class AppMetadata {
}
