/*
 * Builds a dialog that can't be cancelled, showing a message and the given permissions by their
 * short names. The yes view dismisses it and runs positive, and the no view dismisses it and runs
 * negative; ForwardScope reuses this dialog with its own positive action.
 */
package wangwei.contactmanager.contactbackup.developers.Permission.request

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity

import wangwei.contactmanager.contactbackup.developers.R

//shows why the denied permissions are needed; the positive button asks for them again
open class ExplainScope(private val activity: FragmentActivity, private val positive: () -> Unit, private val negative: () -> Unit) {
    fun showRequestReasonDialog(message: String, permissions: List<String>) {
        val dialog = Dialog(activity, R.style.PermissionXDefaultDialog)
        dialog.setContentView(R.layout.permission_dialog)
        // Back or an outside tap can't close it, so one of the two actions always runs when it
        // closes.
        dialog.setCancelable(false)
        dialog.findViewById<TextView>(R.id.TxtMessage).text = message
        val layout = dialog.findViewById<ViewGroup>(R.id.LayoutPermission)
        for (permission in permissions) {
            val item = LayoutInflater.from(activity).inflate(R.layout.permission_item, layout, false)
            // Keeps the part after the last dot, so android.permission.READ_CONTACTS shows as
            // READ_CONTACTS; a name without dots shows whole.
            item.findViewById<TextView>(R.id.permissionText).text = permission.substringAfterLast('.')
            layout.addView(item)
        }
        dialog.findViewById<View>(R.id.ImgYes).setOnClickListener { dialog.dismiss(); positive() }
        dialog.findViewById<View>(R.id.ImgNo).setOnClickListener { dialog.dismiss(); negative() }
        dialog.show()
    }
}
