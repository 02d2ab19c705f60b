/*
 * Rebuilds the activity's photo-contact list from the contacts provider as a coroutine body, then
 * returns to the UI thread. It clears the activity's list, reads phone rows sorted by display
 * name, keeps one entry per contact id that has a photo URI, appends those entries, and posts
 * PhotoListLoadedRunnable with the progress dialog.
 */
package wangwei.contactmanager.contactbackup.developers.Activity

import android.app.ProgressDialog
import android.database.Cursor
import android.provider.ContactsContract

import java.util.ArrayList
import java.util.HashSet

import kotlinx.coroutines.CoroutineScope

import wangwei.contactmanager.contactbackup.developers.Model.ModelContact
import wangwei.contactmanager.contactbackup.developers.Util.Const

class ActivityExtractPhotoContactOnResumeClosure(private val contact: ActivityExtractPhotoContact, private val progressDialog: ProgressDialog) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The list is emptied first and only refilled at the end, so it stays empty while the
        // query runs.
        contact.staticContactPhotoList.clear()
        val contactPhotoList = contact.staticContactPhotoList
        val staticContactList = Const.staticContactList
        val photoContacts: ArrayList<ModelContact> = ArrayList<ModelContact>()
        // Ascending display-name order means the kept contacts also end up sorted by name.
        val query: Cursor? = contact.contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, Const.PROJECTION, null, null, "display_name ASC")
        if (query != null) {
            query.use { cursor ->
                // Only the first row of each contact is considered, and only contacts with a photo are kept
                val seenIds: MutableSet<String> = HashSet()
                val idIndex: Int = cursor.getColumnIndex("contact_id")
                val nameIndex: Int = cursor.getColumnIndex("display_name")
                val numberIndex: Int = cursor.getColumnIndex("data1")
                val photoIndex: Int = cursor.getColumnIndex("photo_uri")
                val dataIndex: Int = cursor.getColumnIndex("data1")
                val lookupIndex: Int = cursor.getColumnIndex("lookup")
                while (cursor.moveToNext()) {
                    val contactId: String = cursor.getString(idIndex)
                    val name: String = cursor.getString(nameIndex)
                    val number: String = cursor.getString(numberIndex)
                    var photoUri: String? = cursor.getString(photoIndex)
                    var photo: String
                    // A null photo URI becomes an empty string, which the length check below then
                    // rejects.
                    if (photoUri == null) {
                        photo = ""
                    } else {
                        photo = photoUri
                    }
                    val data: String = cursor.getString(dataIndex)
                    val lookupKey: String = cursor.getString(lookupIndex)
                    // Only spaces are removed, so "+1 555 0100" becomes "+15550100", while dashes
                    // or brackets stay.
                    val strippedNumber: String = number.replace(" ", "")
                    if (!seenIds.contains(contactId)) {
                        if (photo.length > 0) {
                            photoContacts.add(ModelContact(contactId, name, strippedNumber, photo, data, lookupKey))
                        }
                        // The id is marked as seen even when it has no photo, so later rows for
                        // that contact are never added.
                        seenIds.add(contactId)
                    }
                }
            }
        }
        // This append happens after the cursor is closed, so the shared list gains the new entries
        // in one step.
        contactPhotoList.addAll(photoContacts)
        contact.runOnUiThread(PhotoListLoadedRunnable(progressDialog, 10, contact))
    }
}
