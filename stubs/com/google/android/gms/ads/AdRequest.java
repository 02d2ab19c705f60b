// Stands in for Google Mobile Ads' AdRequest and its Builder (play-services-ads, not served): the app builds
// plain requests, so a request carries nothing.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
