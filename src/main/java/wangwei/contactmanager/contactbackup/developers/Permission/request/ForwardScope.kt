package wangwei.contactmanager.contactbackup.developers.Permission.request

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.FragmentActivity

//shows why the permanently denied permissions are needed; the positive button opens the app's settings
class ForwardScope(activity: FragmentActivity, report: () -> Unit) : ExplainScope(activity, {
    activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null)))
    report()
}, report) {
    fun showForwardToSettingsDialog(message: String, permissions: List<String>) = showRequestReasonDialog(message, permissions)
}
