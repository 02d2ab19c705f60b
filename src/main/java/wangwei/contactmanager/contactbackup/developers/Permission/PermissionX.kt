/*
 * Asks Android for a list of runtime permissions and sorts the denied ones before reporting.
 * Callers set the list with permissions or launch, may set the two callbacks, and then call
 * request; the callbacks are read only when the result arrives. Denied permissions the system
 * still allows explaining go to the explain callback through an ExplainScope, whose positive
 * action asks again. The other denied permissions go to the forward callback through a
 * ForwardScope. Otherwise the RequestCallback gets all-granted, granted and denied.
 */
package wangwei.contactmanager.contactbackup.developers.Permission

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity

import wangwei.contactmanager.contactbackup.developers.Permission.callback.ExplainReasonCallback
import wangwei.contactmanager.contactbackup.developers.Permission.callback.ForwardToSettingsCallback
import wangwei.contactmanager.contactbackup.developers.Permission.callback.RequestCallback
import wangwei.contactmanager.contactbackup.developers.Permission.request.ExplainScope
import wangwei.contactmanager.contactbackup.developers.Permission.request.ForwardScope

class PermissionX(private val activity: FragmentActivity) {
    companion object {
        fun init(activity: FragmentActivity) = PermissionX(activity)
    }

    private var list = listOf<String>()
    var explainReasonCallback: ExplainReasonCallback? = null
    var forwardToSettingsCallback: ForwardToSettingsCallback? = null

    /**
     * Returns this so calls chain; a later call replaces the list rather than adding to it.
     */
    fun permissions(permissions: List<String>) = apply { list = permissions }

    fun permissions(vararg permissions: String) = permissions(permissions.toList())

    fun launch(vararg permissions: String, callback: RequestCallback) = permissions(*permissions).request(callback)

    //asks for the permissions, explains the denied ones, forwards the permanently denied ones to settings, then reports
    fun request(callback: RequestCallback) {
        // Registers under the fixed key "PermissionX" on the activity's registry and launches at
        // once with the current list.
        activity.activityResultRegistry.register("PermissionX", ActivityResultContracts.RequestMultiplePermissions()) { result ->
            val denied = ArrayList(list.filter { result[it] != true })
            // Deferred so either scope can run it when its dialog closes; granted is the list
            // minus the denied ones, in list order.
            val report = { callback.onResult(denied.isEmpty(), ArrayList(list - denied), denied) }
            // Counts as explainable only where the system says a rationale should show; denied
            // permissions without a rationale go to forward.
            val explain = ArrayList(denied.filter { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) })
            val forward = ArrayList(denied - explain)
            when {
                // Explaining wins over forwarding. With denied [CAMERA, CONTACTS] and only CAMERA
                // explainable, just the explain dialog appears, and its positive action reruns
                // request for the whole list with the same callback.
                explain.isNotEmpty() && explainReasonCallback != null -> explainReasonCallback!!.onExplainReason(ExplainScope(activity, { request(callback) }, report), explain)
                forward.isNotEmpty() && forwardToSettingsCallback != null -> forwardToSettingsCallback!!.onForwardToSettings(ForwardScope(activity, report), forward)
                else -> report()
            }
        }.launch(list.toTypedArray())
    }
}

fun FragmentActivity.newInstance() = PermissionX(this)
