package wangwei.contactmanager.contactbackup.developers.Util

import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd

// The app's shared ad state: the loaded interstitial and the current banner
object SharedAds {
    /**
     * Null when no ad is loaded or after one was dismissed.
     */
    @JvmField
    var mInterstitial: InterstitialAd? = null

    @JvmField
    var adView: AdView? = null
}
