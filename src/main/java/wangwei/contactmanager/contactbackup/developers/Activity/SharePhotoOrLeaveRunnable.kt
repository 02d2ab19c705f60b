/*
 * Runs one of two actions for ActivityExtractPhotoContact, chosen by classId. With 0 it shares the
 * host's last saved photo through a FileProvider URI. With any other value it shows the cached
 * interstitial, or starts loading one, and then finishes the host activity. The share path needs
 * saveBitmap to have run first, because it reads the host's lateinit photoPath.
 */
package wangwei.contactmanager.contactbackup.developers.Activity

import android.app.Activity
import android.content.Intent

import androidx.core.content.FileProvider

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd

import java.io.File

import wangwei.contactmanager.contactbackup.developers.ContactApplication
import wangwei.contactmanager.contactbackup.developers.R
import wangwei.contactmanager.contactbackup.developers.Util.AppAdShowCompanionLoadGoogleAdsInterstitialClosure
import wangwei.contactmanager.contactbackup.developers.Util.InterstitialShownCallback
import wangwei.contactmanager.contactbackup.developers.Util.SharedAds

class SharePhotoOrLeaveRunnable(private val host: ActivityExtractPhotoContact, private val classId:Int): Runnable {

    override fun run()
    {
        when(classId)
        {
            0->
            {
                val photoPath= host.photoPath
                val photoPathStr=photoPath.absolutePath
                // The authority is the package name plus ".provider". It must match a FileProvider
                // that covers the Pictures folder, otherwise getUriForFile throws
                // IllegalArgumentException.
                val photoURI = FileProvider.getUriForFile(host, host.applicationContext.packageName + ".provider", File(photoPathStr))

                /*------------------------------
                Sharing
                --------------------------------*/
                val sharingIntent = Intent()
                sharingIntent.action = Intent.ACTION_SEND
                sharingIntent.type = "image/*"
                // The chooser gets both a text extra, made of the app name and a store link built
                // from the package name, and the image stream.
                sharingIntent.putExtra(Intent.EXTRA_TEXT, host.getString(R.string.app_name)+ "\n Download Now From Play Store :  https://play.google.com/store/apps/details?id=" + host.packageName)
                sharingIntent.putExtra(Intent.EXTRA_STREAM, photoURI)
                host.startActivity(Intent.createChooser(sharingIntent, "Share"))
            }
            else ->
            {
                // Show Interstitial Ad
                val context:Activity = host
                // When an ad is cached, the content callback is attached only after show is
                // called. When none is cached, a load starts for later use.
                if (SharedAds.mInterstitial != null) {
                    SharedAds.mInterstitial?.show(context)
                    SharedAds.mInterstitial?.setFullScreenContentCallback(InterstitialShownCallback(context, 2))
                } else {
                    InterstitialAd.load(
                        context,
                        ContactApplication.wangweicontactmanager_googleads_interstitial,
                        AdRequest.Builder().build(),
                        AppAdShowCompanionLoadGoogleAdsInterstitialClosure(context)
                    )
                }
                // Reached in both branches, so the activity closes at once, whether an ad was
                // shown or not.
                context.finish()
            }
        }
    }
}
