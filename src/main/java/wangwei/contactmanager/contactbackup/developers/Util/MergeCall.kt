package wangwei.contactmanager.contactbackup.developers.Util

import android.content.ContentUris
import android.content.Context
import android.provider.ContactsContract

// Deletes contacts for the duplicate remover and the merge
object MergeCall {
    fun deletContactfromID(id: Int, context: Context) {
        context.contentResolver.delete(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, id.toLong()), null, null)
    }
}
