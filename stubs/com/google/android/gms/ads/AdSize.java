// Stands in for Google Mobile Ads' AdSize (play-services-ads, not served): only the standard banner, which the
// empty AdView has nothing to lay out for.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
