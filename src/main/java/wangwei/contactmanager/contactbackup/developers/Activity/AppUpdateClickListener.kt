package wangwei.contactmanager.contactbackup.developers.Activity

import android.view.View

import androidx.activity.result.IntentSenderRequest
import androidx.appcompat.app.AlertDialog

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.zzx

class AppUpdateClickListener(
    private val dialog: AlertDialog,
    private val updateAllowed: Boolean,
    private val updateRequested: Boolean,
    private val main: ActivityMain,
    private val info: AppUpdateInfo?
) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
        if (updateAllowed && updateRequested) {
            main.appUpdateManager
            zzx.newBuilder().build()
            info?.let {
                main.activityResultLauncher?.let { it1 ->
                    val pendingIntent = it.zzl
                    // Launch the update flow only once per update info
                    if (pendingIntent != null && !it.zzp) {
                        it.zzp = true
                        val senderRequest = IntentSenderRequest.Builder(pendingIntent.intentSender).build()
                        it1.launch(senderRequest)
                    }
                }
            }
        }
    }
}
