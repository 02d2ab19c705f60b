/*
 * Handles every click on the main screen, with one class for all buttons: each instance is built
 * with a fixed classId, and onClick branches on it. Branches 0, 4, 5 and 6 act at once: they open
 * the vCard picker, the rating flow, a share sheet or the privacy link. Every other branch first
 * checks main.mLastClickTime, then builds a PermissionX request with explain and settings
 * callbacks and passes the outcome to ActivityMainResultCallback with an id for that branch. All
 * instances share mLastClickTime on main, so a guarded click on one button also blocks guarded
 * clicks on the others for one second.
 */
package wangwei.contactmanager.contactbackup.developers.Activity

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import android.view.View

import wangwei.contactmanager.contactbackup.developers.ContactApplication
import wangwei.contactmanager.contactbackup.developers.Permission.PermissionX
import wangwei.contactmanager.contactbackup.developers.Permission.callback.ExplainReasonCallback
import wangwei.contactmanager.contactbackup.developers.Permission.callback.ForwardToSettingsCallback
import wangwei.contactmanager.contactbackup.developers.R

/**
 * classId never changes after construction, so each button needs its own instance; any id outside
 * 0 to 10 falls to the else branch, which asks for contact permissions and reports with result id
 * 7.
 */
class ActivityMainClickListener(private val main: ActivityMain, private val classId: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (classId) {
            0 -> {
                // ACTION_GET_CONTENT with the vCard MIME type lets the user pick a contact file
                // from any provider; the chosen file comes back to the activity's result handler
                // under request code 100.
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.type = "text/x-vcard"
                main.startActivityForResult(intent, 100)
            }
            1 -> {
                // This one-second guard uses elapsedRealtime, so changes to the wall clock do not
                // affect it; for example, a last click at 4500 and a new one at 5200 gives 700,
                // which is under 1000, so the click is ignored and the stored time stays 4500.
                if (SystemClock.elapsedRealtime() - main.mLastClickTime >= 1000) {
                    main.mLastClickTime = SystemClock.elapsedRealtime()
                    val permissions = ArrayList<String>()
                    // On API 33 (TIRAMISU) and later, media access is asked for through
                    // READ_MEDIA_IMAGES; older releases use WRITE_EXTERNAL_STORAGE instead, and
                    // CAMERA is added in both cases.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
                        permissions.add(Manifest.permission.CAMERA)
                    } else {
                        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        permissions.add(Manifest.permission.CAMERA)
                    }
                    val builder = PermissionX.init(main).permissions(permissions)
                    // Ids 6 and 7 hit the else branches of ActivityMainPermissionCallbacks, so the
                    // dialogs use the "Storage & Camera" wording.
                    builder.explainReasonCallback = ActivityMainPermissionCallbacks(6)
                    builder.forwardToSettingsCallback = ActivityMainPermissionCallbacks(7)
                    // Each guarded branch passes a different result id (1 through 8), and that id
                    // is the only value that tells the shared result callback which button started
                    // the request.
                    builder.request(ActivityMainResultCallback(main, 8))
                }
            }
            2 -> {
                if (SystemClock.elapsedRealtime() - main.mLastClickTime >= 1000) {
                    main.mLastClickTime = SystemClock.elapsedRealtime()
                    val builder = PermissionX.init(main).permissions(
                        Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CONTACTS
                    )
                    // Ids 0 and 1 pick the contact-permission explain text and the
                    // contact-permission settings text.
                    builder.explainReasonCallback = ActivityMainPermissionCallbacks(0)
                    builder.forwardToSettingsCallback = ActivityMainPermissionCallbacks(1)
                    builder.request(ActivityMainResultCallback(main, 5))
                }
            }
            3 -> {
                if (SystemClock.elapsedRealtime() - main.mLastClickTime >= 1000) {
                    main.mLastClickTime = SystemClock.elapsedRealtime()
                    val builder = PermissionX.init(main).permissions(
                        Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CONTACTS
                    )
                    // These inline lambdas show the same texts as ActivityMainPermissionCallbacks
                    // ids 0 and 1; branches 3, 7, 9 and 10 differ only in the result id they pass.
                    builder.explainReasonCallback = ExplainReasonCallback { scope, deniedList ->
                        scope.showRequestReasonDialog(
                            "Need Your Permission To Access Your Device Contacts", deniedList
                        )
                    }
                    builder.forwardToSettingsCallback = ForwardToSettingsCallback { scope, deniedList ->
                        scope.showForwardToSettingsDialog(
                            "You Need To Allow Contact Permission In Settings Manually", deniedList
                        )
                    }
                    builder.request(ActivityMainResultCallback(main, 1))
                }
            }
            4 -> {
                ContactApplication.wangWeiAppRate(main)
            }
            5 -> {
                try {
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "text/plain"
                    intent.putExtra(Intent.EXTRA_SUBJECT, main.resources.getString(R.string.app_name))
                    // trimIndent drops the blank first and last lines and the one-space indent
                    // that the text lines share, so the Play Store link built from the app's
                    // package name starts flush.
                    val shareMessage = ("\n            \n Download Free App From Play Store\n\n https://play.google.com/store/apps/details?id=" + main.packageName + "\n            \n            \n            ").trimIndent()
                    intent.putExtra(Intent.EXTRA_TEXT, shareMessage)
                    // createChooser makes the system show an app picker every time, even if the
                    // user has set a default app for sharing plain text.
                    main.startActivity(Intent.createChooser(intent, "Select From"))
                } catch (e: Exception) {
                    e.toString()
                }
            }
            6 -> {
                // The privacy URL string is stored in ContactApplication and opened by whatever
                // app handles ACTION_VIEW for that URI.
                val url = ContactApplication.wangweicontactmanager_apps_privacy
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(url)
                main.startActivity(i)
            }
            7 -> {
                if (SystemClock.elapsedRealtime() - main.mLastClickTime >= 1000) {
                    main.mLastClickTime = SystemClock.elapsedRealtime()
                    val builder = PermissionX.init(main).permissions(
                        Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CONTACTS
                    )
                    builder.explainReasonCallback = ExplainReasonCallback { scope, deniedList ->
                        scope.showRequestReasonDialog(
                            "Need Your Permission To Access Your Device Contacts", deniedList
                        )
                    }
                    builder.forwardToSettingsCallback = ForwardToSettingsCallback { scope, deniedList ->
                        scope.showForwardToSettingsDialog(
                            "You Need To Allow Contact Permission In Settings Manually", deniedList
                        )
                    }
                    builder.request(ActivityMainResultCallback(main, 4))
                }
            }
            8 -> {
                if (SystemClock.elapsedRealtime() - main.mLastClickTime >= 1000) {
                    main.mLastClickTime = SystemClock.elapsedRealtime()
                    val permissions = ArrayList<String>()
                    // This branch asks for storage only, with no camera, and callback ids 2 and 3
                    // give the storage-only dialog texts.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
                    } else {
                        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    }
                    val builder = PermissionX.init(main).permissions(permissions)
                    builder.explainReasonCallback = ActivityMainPermissionCallbacks(2)
                    builder.forwardToSettingsCallback = ActivityMainPermissionCallbacks(3)
                    builder.request(
                        ActivityMainResultCallback(
                            main, 6
                        )
                    )
                }
            }
            9 -> {
                if (SystemClock.elapsedRealtime() - main.mLastClickTime >= 1000) {
                    main.mLastClickTime = SystemClock.elapsedRealtime()
                    val builder = PermissionX.init(main).permissions(
                        Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CONTACTS
                    )
                    builder.explainReasonCallback = ExplainReasonCallback { scope, deniedList ->
                        scope.showRequestReasonDialog(
                            "Need Your Permission To Access Your Device Contacts", deniedList
                        )
                    }
                    builder.forwardToSettingsCallback = ForwardToSettingsCallback { scope, deniedList ->
                        scope.showForwardToSettingsDialog(
                            "You Need To Allow Contact Permission In Settings Manually", deniedList
                        )
                    }
                    builder.request(ActivityMainResultCallback(main, 2))
                }
            }
            10 -> {
                if (SystemClock.elapsedRealtime() - main.mLastClickTime >= 1000) {
                    main.mLastClickTime = SystemClock.elapsedRealtime()
                    val builder = PermissionX.init(main).permissions(
                        Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CONTACTS
                    )
                    builder.explainReasonCallback = ExplainReasonCallback { scope, deniedList ->
                        scope.showRequestReasonDialog(
                            "Need Your Permission To Access Your Device Contacts", deniedList
                        )
                    }
                    builder.forwardToSettingsCallback = ForwardToSettingsCallback { scope, deniedList ->
                        scope.showForwardToSettingsDialog(
                            "You Need To Allow Contact Permission In Settings Manually", deniedList
                        )
                    }
                    builder.request(ActivityMainResultCallback(main, 3))
                }
            }
            else -> {
                if (SystemClock.elapsedRealtime() - main.mLastClickTime >= 1000) {
                    main.mLastClickTime = SystemClock.elapsedRealtime()
                    val builder = PermissionX.init(main).permissions(
                        Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CONTACTS
                    )
                    // Ids 4 and 5 give the same contact-permission texts as ids 0 and 1, so only
                    // result id 7 sets this branch apart.
                    builder.explainReasonCallback = ActivityMainPermissionCallbacks(4)
                    builder.forwardToSettingsCallback = ActivityMainPermissionCallbacks(5)
                    builder.request(ActivityMainResultCallback(main, 7))
                }
            }
        }
    }
}
