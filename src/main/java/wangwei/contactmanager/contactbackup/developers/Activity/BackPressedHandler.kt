package wangwei.contactmanager.contactbackup.developers.Activity

import android.app.Activity

import androidx.activity.OnBackPressedCallback

// The back handling of several screens: 1 backup, 7 extract photos,
// 8 QR generator, 10 merge duplicates
class BackPressedHandler(private val activity: Activity, private val classId: Int) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        // Only classId 7 has its own handling: it shows or loads an interstitial, then finishes.
        // Every other value just finishes. 7 requires an ActivityExtractPhotoContact.
        when (classId) {
            7 -> SharePhotoOrLeaveRunnable(activity as ActivityExtractPhotoContact, 1).run()
            else -> activity.finish()
        }
    }
}
