/*
 * Keeps one instance per process through getInstance and wraps the UMP consent information.
 * gatherConsent asks for a consent info update, then loads and shows the form only if UMP requires
 * it. Both the form's dismissal and a failed update end in ConsentFormDismissedListener, which
 * holds the caller's listener.
 */
package wangwei.contactmanager.contactbackup.developers.Util

import android.app.Activity
import android.content.Context

import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

import wangwei.contactmanager.contactbackup.developers.Activity.ConsentGatheringCompleteListener

// Gathers the user's consent for ads through the User Messaging Platform
class GoogleMobileAdsConsentManager private constructor(context: Context) {
    private val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(context)

    val canRequestAds: Boolean
        get() = consentInformation.canRequestAds()

    fun gatherConsent(activity: Activity, onConsentGatheringCompleteListener: ConsentGatheringCompleteListener) {
        val dismissed = ConsentFormDismissedListener(onConsentGatheringCompleteListener)
        consentInformation.requestConsentInfoUpdate(activity, ConsentRequestParameters.Builder().build(), {
            // Any form error is dropped, here and in the failure callback, so the listener is told
            // the same way in every case.
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { dismissed.onConsentFormDismissed() }
        }, { dismissed.onConsentFormDismissed() })
    }

    companion object {
        private var instance: GoogleMobileAdsConsentManager? = null

        /**
         * The first caller's context builds the instance; contexts passed in later calls are
         * ignored.
         */
        fun getInstance(context: Context): GoogleMobileAdsConsentManager =
            instance ?: GoogleMobileAdsConsentManager(context).also { instance = it }
    }
}
