package wangwei.contactmanager.contactbackup.developers.Activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

class CompleteUpdateBlock(private val activity: ActivityMain) :
    suspend (CoroutineScope) -> Unit {

    // Waits a few seconds, then lets Play Core finish installing the downloaded update.
    override suspend fun invoke(scope: CoroutineScope) {
        // This runs in the caller's scope. Cancelling it during the five-second wait skips
        // completeUpdate.
        delay(5.seconds)
        activity.appUpdateManager.completeUpdate()
    }
}
