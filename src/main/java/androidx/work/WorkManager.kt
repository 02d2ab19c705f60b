package androidx.work

import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd

// The app's shared ad state (R8 merged it into a class of this name; androidx.work is not a dependency)
object WorkManager {
    @JvmField
    var mInterstitial: InterstitialAd? = null

    @JvmField
    var adView: AdView? = null
}
