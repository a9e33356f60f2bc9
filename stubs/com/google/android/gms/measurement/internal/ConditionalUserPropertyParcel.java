// Stand-in for the conditional user property parcel of Google Analytics for Firebase (play-services-measurement).
package com.google.android.gms.measurement.internal;

public class ConditionalUserPropertyParcel {
}
