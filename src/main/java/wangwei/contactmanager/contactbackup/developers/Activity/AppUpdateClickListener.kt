/*
 * Handles the confirm button of the update dialog: it always dismisses the dialog, then starts an
 * immediate Play update flow only when both flags are true and update info is present.
 */
package wangwei.contactmanager.contactbackup.developers.Activity

import android.view.View

import androidx.appcompat.app.AlertDialog

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType

class AppUpdateClickListener(
    private val dialog: AlertDialog,
    private val updateAllowed: Boolean,
    private val updateRequested: Boolean,
    private val main: ActivityMain,
    private val info: AppUpdateInfo?
) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
        // If either flag is false, or info is null, the click only closes the dialog and no update
        // flow starts.
        if (updateAllowed && updateRequested) {
            info?.let {
                // Launch the update flow through Play Core's public API
                main.appUpdateManager.startUpdateFlowForResult(it, main.activityResultLauncher, AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build())
            }
        }
    }
}
