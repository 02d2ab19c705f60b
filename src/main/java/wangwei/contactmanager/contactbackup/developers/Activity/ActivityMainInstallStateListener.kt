/*
 * Listens to in-app update progress. When the status reaches 11, it shows a black snackbar with
 * orange text anchored to the import-contacts image. It then waits five seconds and calls
 * completeUpdate, which installs the download and restarts the app.
 */
package wangwei.contactmanager.contactbackup.developers.Activity

import androidx.lifecycle.lifecycleScope

import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.install.InstallState

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import wangwei.contactmanager.contactbackup.developers.R

class ActivityMainInstallStateListener(private val main: ActivityMain) {

    fun onStateUpdate(state: InstallState) {
        // 11: the update has been downloaded
        if (state.installStatus() == 11) {
            Snackbar.make(main.mBinding.ImgImportContacts, main.getString(R.string.download_successful_restarting_app_in_5_seconds), Snackbar.LENGTH_SHORT).apply {
                setBackgroundTint(main.resources.getColor(R.color.black))
                setTextColor(main.resources.getColor(R.color.orange)).show()
            }.also {
                // The delay runs in the activity's lifecycleScope, so if the activity is destroyed
                // within those 5000 ms, the coroutine is cancelled and completeUpdate is never
                // called.
                main.lifecycleScope.launch {
                    delay(5000)
                    main.appUpdateManager.completeUpdate()
                }
            }
        }
    }
}
