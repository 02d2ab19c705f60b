/*
 * Decides what happens after a home-screen tile's permission request. The classId set by
 * ActivityMain picks a target screen, which opens only if every requested permission was granted.
 * The duplicate-remover and merge screens also count their openings in the shared
 * Const.mCountDuplicate and Const.mCountMerge. On the counted turn, they show the shared SharedAds
 * interstitial while a 2-second delay runs before the screen opens.
 */
package wangwei.contactmanager.contactbackup.developers.Activity

import android.content.Intent
import android.os.Handler

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

import java.util.ArrayList

import okio.SegmentPool

import wangwei.contactmanager.contactbackup.developers.ContactApplication
import wangwei.contactmanager.contactbackup.developers.Permission.callback.RequestCallback
import wangwei.contactmanager.contactbackup.developers.Util.AppAdShow
import wangwei.contactmanager.contactbackup.developers.Util.Const
import wangwei.contactmanager.contactbackup.developers.Util.SharedAds

class ActivityMainResultCallback(private val activity: ActivityMain, private val classId: Int) : RequestCallback {

    /**
     * grantedList and deniedList are not read. A partial grant is treated like a full denial, and
     * nothing opens.
     */
    override fun onResult(allGranted: Boolean, grantedList: ArrayList<String?>?, deniedList: ArrayList<String?>?) {
        when (classId) {
            1 -> {
                if (allGranted) {
                    activity.startActivity(Intent(activity, ActivityExtractPhotoContact::class.java).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP))
                }
            }
            2 -> {
                if (allGranted) {
                    // Every third opening shows an interstitial before the screen
                    if (Const.mCountDuplicate == 2) {
                        // SegmentPool.adsLoading is called first. The posted block later dismisses
                        // ContactApplication.dialog_progress if it is set.
                        SegmentPool.adsLoading(activity)
                        // The screen opens 2000 ms later through the handler on the current
                        // thread's looper, whether the ad was shown or not.
                        Handler().postDelayed({
                            ContactApplication.dialog_progress?.dismiss()
                            activity.startActivity(Intent(activity, ActivityDuplicateContactRemover::class.java).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP))
                        }, 2000)
                        Const.mCountDuplicate = 0
                        // With no loaded interstitial, the screen still opens after the delay, and
                        // a new interstitial load is started for a later counted turn.
                        if (SharedAds.mInterstitial != null) {
                            SharedAds.mInterstitial!!.show(activity)
                            SharedAds.mInterstitial?.setFullScreenContentCallback(object : FullScreenContentCallback() {
                                override fun onAdShowedFullScreenContent() {}
                                override fun onAdFailedToShowFullScreenContent(adError: AdError) {}
                                override fun onAdDismissedFullScreenContent() {}
                            })
                        } else {
                            AppAdShow.loadGoogleAdsInterstitial(activity)
                        }
                    } else {
                        Const.mCountDuplicate++
                        activity.startActivity(Intent(activity, ActivityDuplicateContactRemover::class.java).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP))
                    }
                }
            }
            3 -> {
                if (allGranted) {
                    // Every third opening shows an interstitial before the screen
                    if (Const.mCountMerge == 2) {
                        SegmentPool.adsLoading(activity)
                        Handler().postDelayed({
                            ContactApplication.dialog_progress?.dismiss()
                            activity.startActivity(Intent(activity, ActivityMergeDuplicateContact::class.java).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP))
                        }, 2000)
                        Const.mCountMerge = 0
                        if (SharedAds.mInterstitial != null) {
                            SharedAds.mInterstitial!!.show(activity)
                            SharedAds.mInterstitial?.setFullScreenContentCallback(object : FullScreenContentCallback() {
                                override fun onAdShowedFullScreenContent() {}
                                override fun onAdFailedToShowFullScreenContent(adError: AdError) {}
                                override fun onAdDismissedFullScreenContent() {}
                            })
                        } else {
                            AppAdShow.loadGoogleAdsInterstitial(activity)
                        }
                    } else {
                        Const.mCountMerge++
                        activity.startActivity(Intent(activity, ActivityMergeDuplicateContact::class.java).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP))
                    }
                }
            }
            4 -> {
                if (allGranted) {
                    activity.startActivity(Intent(activity, ActivityContactInformationList::class.java).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP))
                }
            }
            5 -> {
                if (allGranted) {
                    activity.startActivity(Intent(activity, ActivityContactBackup::class.java).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP))
                }
            }
            6 -> {
                if (allGranted) {
                    activity.startActivity(Intent(activity, ActivityGeneratorQRContact::class.java).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP))
                }
            }
            7 -> {
                if (allGranted) {
                    activity.startActivity(Intent(activity, ActivityContactWithoutNumber::class.java).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP))
                }
            }
            else -> {
                if (allGranted) {
                    activity.startActivity(Intent(activity, ActivityScanToAddContact::class.java).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP))
                }
            }
        }
    }
}
