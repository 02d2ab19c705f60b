/*
 * Runs one action for a tap on the contact details screen, chosen by the classId fixed at
 * construction. The actions are sending a message, dialing, opening a message intent bound to one
 * package, sharing as plain text, deleting the contact, or opening the update dialog for name,
 * number or email. Every branch reads the contact from Const.selectedContact, so it must be set
 * before any tap, or the !! throws. Results and failures are shown in a Snackbar with a black
 * background and orange text, anchored to a view in details.mBinding.
 */
package wangwei.contactmanager.contactbackup.developers.Activity

import android.content.ContentUris
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import android.view.View

import com.google.android.material.snackbar.Snackbar

import wangwei.contactmanager.contactbackup.developers.R
import wangwei.contactmanager.contactbackup.developers.Util.Const

/**
 * One instance is attached to each view, and classId alone picks the branch in onClick, so the
 * same class serves every button on the screen.
 */
class ContactDetailsClickListener(
    private val details: ActivityContactDetails,
    private val classId: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (classId) {
            0 -> {
                val sendSMS = Intent(Intent.ACTION_VIEW, Uri.fromParts(
                    "sms",
                    Const.selectedContact!!.mNumber, null))
                details.startActivity(sendSMS)
            }
            1 -> {
                // startActivity throws when no installed app handles the dial intent, and the
                // catch turns that into a Snackbar instead of a crash.
                try {
                    val phoneIntent = Intent(Intent.ACTION_DIAL)
                    phoneIntent.data =
                        Uri.parse("tel:" + Const.selectedContact!!.mNumber)
                    details.startActivity(phoneIntent)
                } catch (ex: Exception) {
                    var snackbar: Snackbar =
                        Snackbar.make(details.mBinding.ImgCall, "Issue Found In Phone Dialer Pad",
                            Snackbar.LENGTH_SHORT)
                    snackbar.setBackgroundTint(details.resources.getColor(R.color.black))
                    snackbar.setTextColor(details.resources.getColor(R.color.orange)).show()
                }
            }
            2 -> {
                var whatsapp_bbm: Intent? = null
                try {
                    // The body extra is empty, so the conversation opens with no prefilled text.
                    val teks = ""
                    whatsapp_bbm = Intent(Intent.ACTION_SENDTO,
                        Uri.parse("smsto:" + Const.selectedContact!!.mNumber))
                    whatsapp_bbm.putExtra("sms_body", teks)
                    // setPackage limits resolution to that single package, so if it is not
                    // installed, startActivity throws and the catch shows the message.
                    whatsapp_bbm.setPackage("com.whatsapp")
                    details.startActivity(whatsapp_bbm)
                } catch (ex: Exception) {
                    var snackbar: Snackbar =
                        Snackbar.make(details.mBinding.ImgWhatsApp, "Whatsapp not install",
                            Snackbar.LENGTH_SHORT)
                    snackbar.setBackgroundTint(details.resources.getColor(R.color.black))
                    snackbar.setTextColor(details.resources.getColor(R.color.orange)).show()
                }
            }
            3 -> {
                var shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND
                // trimIndent removes the shared indent and the blank first and last lines, leaving
                // two lines such as "Name :- Ann" and "Number :- 555".
                shareIntent.putExtra(Intent.EXTRA_TEXT, """
                        Name :- ${Const.selectedContact!!.mName}
                        Number :- ${Const.selectedContact!!.mNumber}
                        """.trimIndent())
                shareIntent.type = "text/plain"
                details.startActivity(shareIntent)
            }
            4 -> {
                val id = Const.selectedContact!!.mID.toLong()
                val uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, id)
                // The contact URI is the Contacts content URI with the id appended. The row count
                // returned, 0 when nothing matched, decides which message is shown.
                val rowsDeleted: Int = details.contentResolver.delete(uri, null, null)
                if (rowsDeleted > 0) {
                    var snackbar: Snackbar =
                        Snackbar.make(details.mBinding.ViewName, "Contact deleted", Snackbar.LENGTH_SHORT)
                    snackbar.setBackgroundTint(details.resources.getColor(R.color.black))
                    // The screen closes once the message has been seen
                    snackbar.addCallback(object : Snackbar.Callback() {
                        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) = details.finish()
                    })
                    snackbar.setTextColor(details.resources.getColor(R.color.orange)).show()
                } else {
                    var snackbar: Snackbar =
                        Snackbar.make(details.mBinding.TxtDeleteContact, "Failed to delete contact", Snackbar.LENGTH_SHORT)
                    snackbar.setBackgroundTint(details.resources.getColor(R.color.black))
                    snackbar.setTextColor(details.resources.getColor(R.color.orange)).show()
                }
            }
            5 -> {
                // The first argument names the field to edit. "name", "number" and "email" are the
                // same strings UpdateDialogOkListener switches on.
                details.updateDialog(
                    "name", Const.selectedContact!!.mID,
                    Const.selectedContact!!
                        .mName, Const.selectedContact!!.mNumber, details.mEmail)
            }
            6 -> {
                details.updateDialog(
                    "number", Const.selectedContact!!.mID,
                    Const.selectedContact!!
                        .mName, Const.selectedContact!!.mNumber, details.mEmail)
            }
            else -> {
                // Every classId other than 0 to 6, including negatives, ends up here and opens the
                // email editor.
                details.updateDialog(
                    "email", Const.selectedContact!!.mID,
                    Const.selectedContact!!
                        .mName, Const.selectedContact!!.mNumber, details.mEmail)
            }
        }
    }

}
