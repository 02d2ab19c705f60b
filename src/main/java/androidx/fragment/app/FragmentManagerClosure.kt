package androidx.fragment.app

import android.app.Activity

import androidx.activity.OnBackPressedCallback

import wangwei.contactmanager.contactbackup.developers.Activity.ActivityExtractPhotoContact
import wangwei.contactmanager.contactbackup.developers.Activity.ActivityExtractPhotoContactOnResumeLambda0Closure1x1x1

// The app's back handling of several screens (R8 gave it this name): 1 backup, 7 extract photos,
// 8 QR generator, 10 merge duplicates
class FragmentManagerClosure(private val activity: Activity, private val classId: Int) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        when (classId) {
            7 -> ActivityExtractPhotoContactOnResumeLambda0Closure1x1x1(activity as ActivityExtractPhotoContact, 1).run()
            else -> activity.finish()
        }
    }
}
