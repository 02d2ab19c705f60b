package wangwei.contactmanager.contactbackup.developers.Util

import android.content.Context
import android.provider.ContactsContract

import com.google.android.gms.ads.appopen.AppOpenAd

import wangwei.contactmanager.contactbackup.developers.ContactApplication
import wangwei.contactmanager.contactbackup.developers.Model.ModelContact

// The app-open ad the splash screen loads, and when
var appOpenAd: AppOpenAd? = null
var app_loadTime: Long = 0
var ad_load = false
var loadCallback: AppOpenAd.AppOpenAdLoadCallback? = null

fun Context.getAppStoreDownload(): Boolean = ContactApplication.getAppStoreDownload(this)

// The duplicate screens keep their selected contacts in two lists, a name and its number at the same index:
// where this name and number stand together, or -1
fun selectedAt(names: List<String>, numbers: List<String>, name: String, number: String): Int =
    names.indices.firstOrNull { names[it] == name && numbers[it] == number } ?: -1

// All contacts of the device, one per contact, sorted by name
fun getAllContacts(context: Context): ArrayList<ModelContact> {
    val contacts = ArrayList<ModelContact>()
    val seenIds = HashSet<String>()
    // The phone table has one row per number, so a contact with two numbers comes twice, and
    // seenIds keeps only its first row. A null cursor gives an empty list, and use closes the
    // cursor.
    context.contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, Const.PROJECTION, null, null, "display_name ASC")?.use { cursor ->
        while (cursor.moveToNext()) {
            val contactId = cursor.getString(cursor.getColumnIndexOrThrow("contact_id"))
            if (seenIds.add(contactId)) {
                // The number is kept twice, once without spaces and once as stored.
                val number = cursor.getString(cursor.getColumnIndexOrThrow("data1")) ?: ""
                contacts.add(ModelContact(contactId, cursor.getString(cursor.getColumnIndexOrThrow("display_name")) ?: "",
                    number.replace(" ", ""), cursor.getString(cursor.getColumnIndexOrThrow("photo_uri")) ?: "",
                    number, cursor.getString(cursor.getColumnIndexOrThrow("lookup"))))
            }
        }
    }
    return contacts
}
