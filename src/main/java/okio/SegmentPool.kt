package okio

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context

import wangwei.contactmanager.contactbackup.developers.ContactApplication

// The app's store and ads helpers (its own class: okio is not a dependency)
object SegmentPool {
    const val SHARE_APP_LINK_URL = "https://play.google.com/store/apps/details?id="

    // the privacy policy page that Remote Config hands out
    val POLICY_SITE: String?
        get() = ContactApplication.wangweicontactmanager_apps_privacy

    @JvmStatic
    fun getAppStoreDownload(context: Context): Boolean = ContactApplication.getAppStoreDownload(context)

    // Shows the shared progress dialog while an ad loads
    @JvmStatic
    fun adsLoading(activity: Activity) {
        // The dialog is stored in ContactApplication.dialog_progress so other code can dismiss it.
        // It is not cancelable, so only that dismissal closes it.
        ContactApplication.dialog_progress = ProgressDialog(activity).apply {
            setMessage("Ad Loading...")
            setCancelable(false)
            show()
        }
    }
}
