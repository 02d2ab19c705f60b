// Stands in for Google Mobile Ads' InitializationStatus (play-services-ads, not served): no adapters, no members.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
