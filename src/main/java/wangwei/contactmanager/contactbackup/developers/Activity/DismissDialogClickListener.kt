/*
 * Dismisses the dialog it was built with on each click, whatever value classId holds.
 */
package wangwei.contactmanager.contactbackup.developers.Activity

import android.view.View

import androidx.appcompat.app.AlertDialog

class DismissDialogClickListener(private val dialog: AlertDialog, private val classId: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (classId) {
            0 -> dialog.dismiss()
            1 -> dialog.dismiss()
            else -> dialog.dismiss()
        }
    }
}
