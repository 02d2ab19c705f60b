/*
 * Supplies the PermissionX dialog text and an empty Play Services task listener, with the wording
 * picked by an id fixed at construction. One instance is normally used for one role: even ids are
 * given as explain-reason callbacks and odd ids as forward-to-settings callbacks, and each method
 * only has explicit cases for its own set. Any id a method does not list falls to that method's
 * else branch, which uses the "Storage & Camera" wording.
 */
package wangwei.contactmanager.contactbackup.developers.Activity

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

import wangwei.contactmanager.contactbackup.developers.Permission.callback.ExplainReasonCallback
import wangwei.contactmanager.contactbackup.developers.Permission.callback.ForwardToSettingsCallback
import wangwei.contactmanager.contactbackup.developers.Permission.request.ExplainScope
import wangwei.contactmanager.contactbackup.developers.Permission.request.ForwardScope

class ActivityMainPermissionCallbacks(private val classId: Int) :ExplainReasonCallback, ForwardToSettingsCallback, OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        // Nothing to do once the task has completed
    }

    override fun onExplainReason(scope: ExplainScope, deniedList: ArrayList<String>) {
        // Id 0 or 4 asks for contact access and id 2 for phone storage; id 6, or any other id,
        // gives the storage-and-camera text.
        when (classId) {
            0 -> scope.showRequestReasonDialog(
                "Need Your Permission To Access Your Device Contacts", deniedList
            )
            2 -> scope.showRequestReasonDialog(
                "Need Your Permission To Access Your Phone Storage", deniedList
            )
            4 -> scope.showRequestReasonDialog(
                "Need Your Permission To Access Your Device Contacts", deniedList
            )
            else -> scope.showRequestReasonDialog(
                "Need Your Permission To Access Your Phone Storage & Camera", deniedList
            )
        }
    }

    override fun onForwardToSettings(scope: ForwardScope, deniedList: ArrayList<String>) {
        // Id 1 or 5 sends the user to settings for contacts and id 3 for storage; id 7, or any
        // other id, asks for storage and camera.
        when (classId) {
            1 -> scope.showForwardToSettingsDialog(
                "You Need To Allow Contact Permission In Settings Manually", deniedList
            )
            3 -> scope.showForwardToSettingsDialog(
                "You Need To Allow Storage Permission In Settings Manually", deniedList
            )
            5 -> scope.showForwardToSettingsDialog(
                "You Need To Allow Contact Permission In Settings Manually", deniedList
            )
            else -> scope.showForwardToSettingsDialog(
                "You Need To Allow Storage & Camera Permission In Settings Manually", deniedList
            )
        }
    }
}
