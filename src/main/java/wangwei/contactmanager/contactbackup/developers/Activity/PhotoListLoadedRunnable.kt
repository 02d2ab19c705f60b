/*
 * Finishes the photo screen's load in one step: it closes the dialog, binds a new
 * AdapterExtractPhoto to staticContactPhotoList and sets the empty-state view from the list's
 * size.
 */
package wangwei.contactmanager.contactbackup.developers.Activity

import android.app.ProgressDialog
import android.view.View

import okio.SegmentPool

import wangwei.contactmanager.contactbackup.developers.Adapter.AdapterExtractPhoto
import wangwei.contactmanager.contactbackup.developers.Util.AppAdShow
import wangwei.contactmanager.contactbackup.developers.Util.ContactHolder

// The photo screen's end of loading (classId 10): lists the contacts with a photo and, past four, shows the banner
class PhotoListLoadedRunnable(private val progressDialog: ProgressDialog, classId: Int,
                              private val activity: ActivityExtractPhotoContact) : Runnable {
    override fun run() {
        progressDialog.dismiss()
        activity.mContactAdapter = AdapterExtractPhoto(activity, activity.staticContactPhotoList as ArrayList<*>, ContactHolder(activity))
        activity.mBinding.RvQRList.adapter = activity.mContactAdapter
        activity.mBinding.TxtNoContact.visibility = if (activity.staticContactPhotoList.isEmpty()) View.VISIBLE else View.GONE
        // Both conditions must hold: getAppStoreDownload is true and there are more than four
        // photos. A list of 5 gets a banner; a list of 4 does not.
        if (SegmentPool.getAppStoreDownload(activity.applicationContext) && activity.staticContactPhotoList.size > 4) {
            AppAdShow.loadGoogleAdBanner(activity, activity.mBinding.adViewContainer)
        }
    }
}
