// Stands in for Google Mobile Ads' LoadAdError (play-services-ads, not served). Every load here reports the
// no-fill error (code 3, the SDK's AdRequest.ERROR_CODE_NO_FILL): there is no ad server.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
