// Stands in for Google Mobile Ads' FullScreenContentCallback (play-services-ads, not served). No full-screen ad
// is ever loaded here, so nothing calls these.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
