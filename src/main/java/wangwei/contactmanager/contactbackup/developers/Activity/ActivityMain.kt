/*
 * Runs the home screen. Each feature tile goes through one debounced click handler, which asks for
 * the runtime permissions that feature needs. The handler then passes the outcome to
 * ActivityMainResultCallback, with a numeric id that picks the target screen. The import tile
 * instead opens a document picker, and onActivityResult passes the picked file to a vCard viewer.
 * onCreate also sets up an exit-confirmation dialog for back and starts an in-app update check.
 * appUpdateManager must be assigned in onCreate before the update callbacks or onDestroy use it.
 */
package wangwei.contactmanager.contactbackup.developers.Activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

import okio.SegmentPool

import wangwei.contactmanager.contactbackup.developers.BuildConfig
import wangwei.contactmanager.contactbackup.developers.Permission.callback.RequestCallback
import wangwei.contactmanager.contactbackup.developers.Permission.newInstance
import wangwei.contactmanager.contactbackup.developers.R
import wangwei.contactmanager.contactbackup.developers.Util.AppAdShow
import wangwei.contactmanager.contactbackup.developers.databinding.ActivityMainBinding

class ActivityMain : AppCompatActivity() {

    /**
     * Elapsed-realtime timestamp of the last accepted tap. It starts at 0, so the first tap passes
     * the check once the device has been up for more than 1800 ms.
     */
    var mLastClickTime: Long = 0

    lateinit var mBinding: ActivityMainBinding

    /**
     * Assigned in onCreate, then read by the install-state listener, the update-info callback and
     * onDestroy. It must therefore be set before any of them runs.
     */
    lateinit var appUpdateManager: AppUpdateManager

    /**
     * Registered as a property initializer, so it exists before the activity starts, as
     * registerForActivityResult requires. It receives the result of the immediate update flow
     * started in onCreate. Any result other than RESULT_OK, such as the user cancelling, shows a
     * black snackbar with orange text anchored to the import tile.
     */
    val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { activityResult: ActivityResult ->
        if (activityResult.resultCode != RESULT_OK) {
            Snackbar.make(mBinding.ImgImportContacts, getString(R.string.something_went_wrong_updating), Snackbar.LENGTH_SHORT).setBackgroundTint(resources.getColor(R.color.black)).setTextColor(resources.getColor(R.color.orange)).show()
        }
    }

    /**
     * Registered in onCreate and removed in onDestroy. When a download reaches DOWNLOADED, it
     * calls completeUpdate to install it. Every other install status is ignored.
     */
    private val currentInstallStateUpdatedListener: InstallStateUpdatedListener = InstallStateUpdatedListener { state ->
            when (state.installStatus()) {
                InstallStatus.DOWNLOADED -> {
                    appUpdateManager.completeUpdate()
                }

                else -> {}
            }
        }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 100 is handled, which is the vCard picker started from the import
        // tile.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            val uri = data!!.data
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                // The picked document URI is handed to whatever app views text/x-vcard. Read
                // permission is granted so that app can open the URI.
                intent.setDataAndType(uri, "text/x-vcard")
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                startActivity(intent)
            } catch (e: Exception) {
                // If no app accepts the intent, the exception is caught and only a toast reports
                // that nothing was imported.
                Toast.makeText(this, "Contacts Not Imported", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // An interstitial is preloaded only when SegmentPool.getAppStoreDownload returns true for
        // the application context.
        if (SegmentPool.getAppStoreDownload(applicationContext)) {
            AppAdShow.loadGoogleAdsInterstitial(this)
        }
        // Replaces the default back handling, so back never finishes the activity directly. It
        // builds a fresh confirmation dialog on each press, and only the Yes button calls finish.
        val onBackPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val mDialog: Dialog = Dialog(this@ActivityMain)
                mDialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                mDialog.setContentView(R.layout.application_exit_dialog)
                mDialog.window!!.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                val window: Window? = mDialog.window
                var wlp: ViewGroup.LayoutParams? = null
                if (window != null) {
                    wlp = window.attributes
                }
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog spans the screen
                // width and its height fits its content.
                wlp?.width = -1
                wlp?.height = -2
                val dialogBtnNo: View? = mDialog.findViewById(R.id.ImgNo)
                dialogBtnNo?.setOnClickListener {
                    mDialog.dismiss()
                }
                val dialogBtnYes: View? = mDialog.findViewById(R.id.ImgYes)
                dialogBtnYes?.setOnClickListener {
                    mDialog.dismiss()
                    finish()
                }
                // wlp is the window's own attributes object, edited above. Assigning it back makes
                // the window apply the new size before show.
                mDialog.window!!.attributes = wlp as WindowManager.LayoutParams?
                mDialog.setCanceledOnTouchOutside(false)
                mDialog.show()
            }
        }
        onBackPressedDispatcher.addCallback(onBackPressedCallback)
        appUpdateManager = AppUpdateManagerFactory.create(this)
        appUpdateManager.registerListener(currentInstallStateUpdatedListener)
        // The checks run in order. A developer-triggered update already in progress is resumed
        // first, then a downloaded update is installed. Otherwise an available update that allows
        // the IMMEDIATE type starts a full-screen flow. Flexible-only updates, or no update at
        // all, lead to nothing.
        val appUpdateInfoTask: Task<AppUpdateInfo> = appUpdateManager.getAppUpdateInfo()
        appUpdateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD) {
                    if (it.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                        appUpdateManager.startUpdateFlowForResult(it, activityResultLauncher, AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build())
                    } else if (it.installStatus() == InstallStatus.DOWNLOADED) {
                        appUpdateManager.completeUpdate()
                    } else if (it.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && it.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                        appUpdateManager.startUpdateFlowForResult(it, activityResultLauncher, AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build())
                    }
                }
        // All twelve tiles share onClick, so the debounce spans them. A tap on any tile blocks
        // taps on every tile for 1800 ms.
        mBinding.ImgContactInformation.setOnClickListener { onClick(it) }
        mBinding.ImgScanContactToShareContact.setOnClickListener { onClick(it) }
        mBinding.ImgScanCardToAddContact.setOnClickListener { onClick(it) }
        mBinding.ImgMergeDuplicateContact.setOnClickListener { onClick(it) }
        mBinding.ImgExtractPhotoContact.setOnClickListener { onClick(it) }
        mBinding.ImgDuplicateContactRemover.setOnClickListener { onClick(it) }
        mBinding.ImgBackUpContact.setOnClickListener { onClick(it) }
        mBinding.ImgImportContacts.setOnClickListener { onClick(it) }
        mBinding.ImgAppRate.setOnClickListener { onClick(it) }
        mBinding.ImgAppShare.setOnClickListener { onClick(it) }
        mBinding.ImgAppPolicy.setOnClickListener { onClick(it) }
        mBinding.ImgContactWithoutNumber.setOnClickListener { onClick(it) }
    }


    @SuppressLint("NonConstantResourceId")
    private fun onClick(v: View) {
        // Ignore taps that follow the previous one too quickly
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1800) {
            return
        }
        // The timestamp moves only on accepted taps. For example, taps at 0, 1000 and 2000 ms are
        // handled at 0 and 2000 only, because 1000 is under 1800 and 2000 is not.
        mLastClickTime = SystemClock.elapsedRealtime()
        // Each permission tile passes a classId that ActivityMainResultCallback maps to a screen:
        // 1 is extract photo, 2 duplicate remover, 3 merge, 4 contact information list, 5 backup,
        // 6 QR generator and 7 contacts without number. Any other value, 8 here, goes to
        // scan-to-add.
        when (v.id) {
            R.id.ImgContactInformation -> {
                // From Android 13 (TIRAMISU), image access is requested as READ_MEDIA_IMAGES.
                // Earlier versions request READ_EXTERNAL_STORAGE, and the rest of the list stays
                // the same.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    newInstance().launch(android.Manifest.permission.READ_CONTACTS, android.Manifest.permission.WRITE_CONTACTS, android.Manifest.permission.READ_SMS, android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.CALL_PHONE, Manifest.permission.READ_MEDIA_IMAGES, callback = ActivityMainResultCallback(this, 4))
                } else {
                    newInstance().launch(android.Manifest.permission.READ_CONTACTS, android.Manifest.permission.WRITE_CONTACTS, android.Manifest.permission.READ_SMS, android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.CALL_PHONE, Manifest.permission.READ_EXTERNAL_STORAGE, callback = ActivityMainResultCallback(this, 4))
                }
            }
            R.id.ImgScanContactToShareContact -> {
                newInstance().launch(android.Manifest.permission.READ_CONTACTS, callback = ActivityMainResultCallback(this, 6))
            }
            // The import tile handles the permission result inline. Only when both permissions are
            // granted does it open the system document picker for any file type, with request code
            // 100 matched in onActivityResult. A denial does nothing.
            R.id.ImgImportContacts -> newInstance().launch(android.Manifest.permission.WRITE_CONTACTS, android.Manifest.permission.READ_PHONE_STATE, callback = object : RequestCallback {
                override fun onResult(allGranted: Boolean, grantedList: ArrayList<String?>?, deniedList: ArrayList<String?>?) {
                    if (allGranted) {
                        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                        intent.addCategory(Intent.CATEGORY_OPENABLE)
                        intent.type = "*/*"
                        startActivityForResult(Intent.createChooser(intent, "Select vCard file.."), 100)
                    }
                }
            })
            R.id.ImgAppPolicy -> {
                val uri: Uri = Uri.parse(SegmentPool.POLICY_SITE)
                val intent: Intent = Intent("android.intent.action.VIEW", uri)
                startActivity(intent)
            }
            R.id.ImgAppShare -> {
                // The shared text joins the app_share_text string, SegmentPool.SHARE_APP_LINK_URL
                // and the application id, with no separator added.
                val share_text: String = getString(R.string.app_share_text) + SegmentPool.SHARE_APP_LINK_URL + BuildConfig.APPLICATION_ID
                val share_intent: Intent = Intent(Intent.ACTION_SEND)
                share_intent.type = "text/plain"
                share_intent.putExtra(Intent.EXTRA_TEXT, share_text)
                share_intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                share_intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                startActivity(share_intent)
            }
            R.id.ImgAppRate -> {
                // Opens the store details page for this app's package name in whatever app handles
                // that web URL.
                val str = "https://play.google.com/store/apps/details?id=" + packageName
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(str)
                startActivity(intent)
            }
            R.id.ImgMergeDuplicateContact -> {
                newInstance().launch(android.Manifest.permission.READ_CONTACTS, android.Manifest.permission.WRITE_CONTACTS, callback = ActivityMainResultCallback(this, 3))
            }
            R.id.ImgDuplicateContactRemover -> {
                newInstance().launch(android.Manifest.permission.READ_CONTACTS, android.Manifest.permission.WRITE_CONTACTS, callback = ActivityMainResultCallback(this, 2))
            }
            R.id.ImgScanCardToAddContact -> {
                newInstance().launch(android.Manifest.permission.CAMERA, callback = ActivityMainResultCallback(this, 8))
            }
            R.id.ImgExtractPhotoContact -> {
                // The same API-level split for the image permission as the contact-information
                // tile.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    newInstance().launch(android.Manifest.permission.READ_CONTACTS, android.Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_MEDIA_IMAGES, callback = ActivityMainResultCallback(this, 1))
                } else {
                    newInstance().launch(android.Manifest.permission.READ_CONTACTS, android.Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_EXTERNAL_STORAGE, callback = ActivityMainResultCallback(this, 1))
                }
            }
            R.id.ImgBackUpContact -> {
                // The same API-level split for the image permission as the contact-information
                // tile.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    newInstance().launch(android.Manifest.permission.READ_CONTACTS, android.Manifest.permission.WRITE_CONTACTS, android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.READ_SMS, android.Manifest.permission.SEND_SMS, Manifest.permission.READ_MEDIA_IMAGES, callback = ActivityMainResultCallback(this, 5))
                } else {
                    newInstance().launch(android.Manifest.permission.READ_CONTACTS, android.Manifest.permission.WRITE_CONTACTS, android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.READ_SMS, android.Manifest.permission.SEND_SMS, Manifest.permission.READ_EXTERNAL_STORAGE, callback = ActivityMainResultCallback(this, 5))
                }
            }
            R.id.ImgContactWithoutNumber -> {
                newInstance().launch(android.Manifest.permission.WRITE_CONTACTS, android.Manifest.permission.READ_CONTACTS, callback = ActivityMainResultCallback(this, 7))
            }
            else -> {}
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the listener registered in onCreate, so that install-state updates no longer
        // reach this destroyed activity.
        appUpdateManager.unregisterListener(currentInstallStateUpdatedListener)
    }

}
