/*
 * Wraps a ConsentGatheringCompleteListener so that a consent-form dismissal is forwarded straight
 * to its consentGatheringComplete call.
 */
package wangwei.contactmanager.contactbackup.developers.Util;

import wangwei.contactmanager.contactbackup.developers.Activity.ConsentGatheringCompleteListener;

public final class ConsentFormDismissedListener {

    public final ConsentGatheringCompleteListener listener;

    public ConsentFormDismissedListener(ConsentGatheringCompleteListener listener) {
        this.listener = listener;
    }

    // Notifies the listener that consent gathering is complete.
    public final void onConsentFormDismissed() {
        // The listener is not null-checked at construction, so a null one surfaces here as a
        // NullPointerException.
        listener.consentGatheringComplete();
    }
}
