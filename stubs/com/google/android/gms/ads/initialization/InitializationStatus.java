// Stand-in for the AdMob SDK's (Google Mobile Ads) initialization status.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
