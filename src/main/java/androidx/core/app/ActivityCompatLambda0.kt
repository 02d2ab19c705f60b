package androidx.core.app

import android.app.ProgressDialog

// The app's runnable that closes a progress dialog on the UI thread (R8 gave it this name); 19: QR generator
class ActivityCompatLambda0(private val progressDialog: ProgressDialog, private val classId: Int) : Runnable {
    override fun run() {
        progressDialog.dismiss()
    }
}
