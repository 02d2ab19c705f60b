/*
 * Runs on back press from the contact list. The screen always finishes, then a preloaded
 * interstitial from SharedAds is shown over it. The shared slot is cleared once that ad is
 * dismissed or fails to show, so it is never shown twice. With nothing preloaded, this press only
 * finishes the screen, and a fresh load fills the slot for the next press.
 */
package wangwei.contactmanager.contactbackup.developers.Activity

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

import wangwei.contactmanager.contactbackup.developers.ContactApplication
import wangwei.contactmanager.contactbackup.developers.Util.SharedAds

// Closes the screen and shows the loaded interstitial, or starts loading one
internal class ContactInterstitialRunnable(
    private val activity: ActivityContactInformationList
) : Runnable {
    override fun run() {
        // finish() comes first, so the ad is shown while the activity is already finishing.
        activity.finish()
        if (SharedAds.mInterstitial != null) {
            SharedAds.mInterstitial?.show(activity)
            // Both the dismissed and failed-to-show cases clear the slot, so the next back press
            // loads a fresh ad instead of reusing a spent one.
            SharedAds.mInterstitial?.fullScreenContentCallback =
                object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        SharedAds.mInterstitial = null
                    }

                    override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                        SharedAds.mInterstitial = null
                    }

                    override fun onAdShowedFullScreenContent() {}
                }
        } else {
            val adRequest = AdRequest.Builder().build()
            // Uses the finishing activity as context; the result lands in the shared slot for a
            // later back press.
            InterstitialAd.load(
                activity,
                ContactApplication.wangweicontactmanager_googleads_interstitial,
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        SharedAds.mInterstitial = interstitialAd
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        SharedAds.mInterstitial = null
                    }
                }
            )
        }
    }
}
