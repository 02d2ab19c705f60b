package wangwei.contactmanager.contactbackup.developers

import android.app.Application
import android.os.Looper
import android.provider.ContactsContract
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import java.time.Duration

import com.android.providers.contacts.ContactsProvider

import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

import wangwei.contactmanager.contactbackup.developers.Util.Const
import wangwei.contactmanager.contactbackup.developers.Util.getAllContacts

// Shared by the tests and the start program: the contacts provider stand-in, seeded contacts, the user's permissions
object TestSupport {
    val app: Application get() = RuntimeEnvironment.getApplication()

    // Registers the contacts provider stand-in and grants what a user would accept
    fun setUp(): ContactsProvider {
        // 4096 is PackageManager.GET_PERMISSIONS. Without it requestedPermissions would be null
        // and the !! would throw.
        shadowOf(app).grantPermissions(*app.packageManager.getPackageInfo(app.packageName, 4096).requestedPermissions!!)
        // This list is static and can keep entries between tests, so it is cleared here.
        Const.staticContactList.clear()
        // material keeps the shown snackbar in a singleton, whose timeout a new test's looper no longer holds
        Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
            .apply { isAccessible = true }.set(null, null)
        // A new provider per test runs onCreate again, giving an empty in-memory database.
        return Robolectric.setupContentProvider(ContactsProvider::class.java, ContactsContract.AUTHORITY)
    }

    // Adds a contact and returns its id
    fun seed(name: String, number: String?, email: String? = null, photo: ByteArray? = null): Long =
        ContactsProvider.seed(app.contentResolver, name, number, email, photo)

    // What the splash screen loads before the main screen
    fun loadContacts() {
        Const.staticContactList.clear()
        Const.staticContactList.addAll(getAllContacts(app))
    }

    // Runs the main looper until the screen's background work has come back
    fun waitUntil(done: () -> Boolean) {
        // At most 3000 rounds: 300 s of looper time and about 30 s of real sleep before failing.
        repeat(3000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            // The real sleep gives background threads time to finish and post back.
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    // The texts a screen shows
    fun texts(view: View): List<String> = when (view) {
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }
}
