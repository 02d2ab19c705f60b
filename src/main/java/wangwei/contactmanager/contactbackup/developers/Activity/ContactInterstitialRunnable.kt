package wangwei.contactmanager.contactbackup.developers.Activity

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

import androidx.work.WorkManager

import wangwei.contactmanager.contactbackup.developers.ContactApplication

// Closes the screen and shows the loaded interstitial, or starts loading one
internal class ContactInterstitialRunnable(
    private val activity: ActivityContactInformationList
) : Runnable {
    override fun run() {
        activity.finish()
        if (WorkManager.mInterstitial != null) {
            WorkManager.mInterstitial?.show(activity)
            WorkManager.mInterstitial?.fullScreenContentCallback =
                object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        WorkManager.mInterstitial = null
                    }

                    override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                        WorkManager.mInterstitial = null
                    }

                    override fun onAdShowedFullScreenContent() {}
                }
        } else {
            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(
                activity,
                ContactApplication.wangweicontactmanager_googleads_interstitial,
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        WorkManager.mInterstitial = interstitialAd
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        WorkManager.mInterstitial = null
                    }
                }
            )
        }
    }
}
