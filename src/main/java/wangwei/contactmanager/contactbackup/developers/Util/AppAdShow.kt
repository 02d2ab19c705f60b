/*
 * Wraps the two Google Mobile Ads loads the screens use. The interstitial result lands in
 * SharedAds through its callback, and each banner is built here and kept in SharedAds.adView.
 */
package wangwei.contactmanager.contactbackup.developers.Util

import android.app.Activity
import android.view.ViewGroup

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd

import wangwei.contactmanager.contactbackup.developers.ContactApplication

// Loads the shared interstitial and the banners of the screens
class AppAdShow {
    companion object {
        /**
         * Delegates to SharedAds.adView, so only the latest banner is kept.
         */
        var adView: AdView?
            get() = SharedAds.adView
            set(value) {
                SharedAds.adView = value
            }

        fun loadGoogleAdsInterstitial(activity: Activity) {
            InterstitialAd.load(activity, ContactApplication.wangweicontactmanager_googleads_interstitial,
                AdRequest.Builder().build(), AppAdShowCompanionLoadGoogleAdsInterstitialClosure(activity))
        }

        fun loadGoogleAdBanner(activity: Activity, adViewContainer: ViewGroup) {
            adView = AdView(activity).also {
                it.adUnitId = ContactApplication.wangweicontactmanager_googleads_banner ?: ""
                it.setAdSize(AdSize.BANNER)
                // The container is emptied first so that it holds only the new banner. The ad is
                // requested after the view is attached.
                adViewContainer.removeAllViews()
                adViewContainer.addView(it)
                it.loadAd(AdRequest.Builder().build())
            }
        }
    }
}
