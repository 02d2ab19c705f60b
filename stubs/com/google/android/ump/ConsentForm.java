// Stands in for UMP's ConsentForm (user-messaging-platform, not served): only its dismissed listener, since no
// consent form is ever required here.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
