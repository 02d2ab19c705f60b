package wangwei.contactmanager.contactbackup.developers.Util

import android.app.Activity

import com.google.android.gms.ads.FullScreenContentCallback

// The callback of a shown interstitial: once shown, it is used up
class InterstitialShownCallback(val activity: Activity, val classId: Int) : FullScreenContentCallback() {
    /**
     * Cleared on dismissal so the same ad is never shown twice.
     */
    override fun onAdDismissedFullScreenContent() {
        SharedAds.mInterstitial = null
    }
}
