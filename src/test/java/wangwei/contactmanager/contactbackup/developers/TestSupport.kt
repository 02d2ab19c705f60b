package wangwei.contactmanager.contactbackup.developers

import android.app.Application
import android.provider.ContactsContract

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
        shadowOf(app).grantPermissions(*app.packageManager.getPackageInfo(app.packageName, 4096).requestedPermissions!!)
        Const.staticContactList.clear()
        return Robolectric.setupContentProvider(ContactsProvider::class.java, ContactsContract.AUTHORITY)
    }

    // Adds a contact and returns its id
    fun seed(name: String, number: String, email: String? = null, photo: ByteArray? = null): Long =
        ContactsProvider.seed(app.contentResolver, name, number, email, photo)

    // What the splash screen loads before the main screen
    fun loadContacts() {
        Const.staticContactList.clear()
        Const.staticContactList.addAll(getAllContacts(app))
    }
}
