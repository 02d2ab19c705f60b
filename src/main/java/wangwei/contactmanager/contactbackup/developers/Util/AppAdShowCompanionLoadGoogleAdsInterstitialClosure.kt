/*
 * Receives the result of AppAdShow.loadGoogleAdsInterstitial and stores it in
 * SharedAds.mInterstitial.
 */
package wangwei.contactmanager.contactbackup.developers.Util

import android.app.Activity

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

// Keeps the loaded interstitial for the next screen change
class AppAdShowCompanionLoadGoogleAdsInterstitialClosure(val activity: Activity) : InterstitialAdLoadCallback() {
    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        SharedAds.mInterstitial = interstitialAd
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        // A failed load clears the slot, so an ad from an earlier load is not kept.
        SharedAds.mInterstitial = null
    }
}
