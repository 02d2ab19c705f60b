/*
 * Runs after a duplicate-contact task: it dismisses the shared progress dialog, then opens the
 * remover screen for classId 0 or the merge screen for any other id.
 */
package wangwei.contactmanager.contactbackup.developers.Activity

import android.content.Intent

import wangwei.contactmanager.contactbackup.developers.ContactApplication

class ActivityMainRunnable(private val main: ActivityMain, private val classId: Int) : Runnable {
    override fun run() {
        when (classId) {
            0 -> {
                // ContactApplication.dialog_progress must already be set when this runs, because
                // the !! operator throws a NullPointerException if it is null.
                ContactApplication.dialog_progress!!.dismiss()
                main.startActivity(Intent(main, ActivityDuplicateContactRemover::class.java).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP))
            }
            else -> {
                ContactApplication.dialog_progress!!.dismiss()
                main.startActivity(Intent(main, ActivityMergeDuplicateContact::class.java).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP))
            }
        }
    }
}
