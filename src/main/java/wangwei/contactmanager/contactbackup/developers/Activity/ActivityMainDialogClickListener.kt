/*
 * Handles the two buttons of a main-screen dialog: each first dismisses the dialog, then classId 0
 * starts the app-rating flow and any other id closes every activity in the task with
 * finishAffinity.
 */
package wangwei.contactmanager.contactbackup.developers.Activity

import android.view.View

import androidx.appcompat.app.AlertDialog

import wangwei.contactmanager.contactbackup.developers.ContactApplication

class ActivityMainDialogClickListener(private val dialog: AlertDialog, private val main: ActivityMain, private val classId: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (classId) {
            0 -> {
                dialog.dismiss()
                ContactApplication.wangWeiAppRate(main)
            }
            else -> {
                dialog.dismiss()
                main.finishAffinity()
            }
        }
    }
}
