package wangwei.contactmanager.contactbackup.developers.Activity

import android.app.ProgressDialog

// Closes a progress dialog on the UI thread; 19: QR generator
class DismissProgressRunnable(private val progressDialog: ProgressDialog, private val classId: Int) : Runnable {
    override fun run() {
        // Touches a view, so it must run on the UI thread. That is why callers post it with
        // runOnUiThread.
        progressDialog.dismiss()
    }
}
