/*
 * Saves the value typed into the update dialog when its OK control is tapped, branching on the
 * field string captured at construction. Name and number are passed to
 * details.updateNameAndNumber, while email is written straight to the contacts provider through a
 * batch update with an insert fallback. After a save, the matching text views in details.mBinding
 * are refreshed, with "--" shown for empty input. Const.selectedContact is kept in step for name
 * and number. The name, number and unknown cases fall through to a shared dismiss, but the email
 * branch returns early and dismisses only on success, so the user can correct the input.
 */
package wangwei.contactmanager.contactbackup.developers.Activity

import android.content.ContentProviderOperation
import android.content.ContentValues
import android.provider.ContactsContract
import android.view.View

import androidx.appcompat.app.AlertDialog

import com.google.android.material.snackbar.Snackbar

import wangwei.contactmanager.contactbackup.developers.R
import wangwei.contactmanager.contactbackup.developers.Util.Const
import wangwei.contactmanager.contactbackup.developers.databinding.UpdateDialogBinding

/**
 * All values are captured when the dialog is built. onClick reads only the EditText from $holder
 * at tap time.
 */
class UpdateDialogOkListener(
    private val `$updated`: String,
    private val details: ActivityContactDetails,
    private val `$contactId`: String,
    private val `$name`: String,
    private val `$holder`: UpdateDialogBinding,
    private val `$number`: String,
    private val `$dialog`: AlertDialog,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val editText = `$holder`.EditText
        when (`$updated`) {
            "number" -> {
                // The new number comes from the EditText when the tap happens. The labels and
                // Const are updated after the call, whatever it stored.
                details.updateNameAndNumber(`$contactId`, `$number`, `$name`, editText.text.toString())
                // Empty input shows "--" in both labels, but Const.selectedContact still receives
                // the empty string.
                if (editText.text.toString().length == 0) {
                    details.mBinding.TxtNumber.text = "--"
                    details.mBinding.TxtEditNumber.text = "--"
                } else {
                    details.mBinding.TxtNumber.text = editText.text.toString()
                    details.mBinding.TxtEditNumber.text = editText.text.toString()
                }
                Const.selectedContact!!.mNumber = editText.text.toString()
            }
            "name" -> {
                details.updateNameAndNumber(`$contactId`, `$number`, editText.text.toString(), `$number`)
                if (editText.text.toString().length == 0) {
                    details.mBinding.TxtName.text = "--"
                    details.mBinding.TxtEditName.text = "--"
                } else {
                    details.mBinding.TxtName.text = editText.text.toString()
                    details.mBinding.TxtEditName.text = editText.text.toString()
                }
                Const.selectedContact!!.mName = editText.text.toString()
            }
            "email" -> {
                val email = editText.text.toString()
                // Input that fails isEmailValid never reaches the provider, and the dialog stays
                // open with a prompt.
                if (ActivityContactDetails.isEmailValid(email)) {
                    // Update the email row of this contact in the contacts provider, or add one
                    val isSaved: Boolean = try {
                        val trimmedEmail = email.trim()
                        if (trimmedEmail.length == 0 || !ActivityContactDetails.isEmailValid(trimmedEmail)) {
                            false
                        } else {
                            val operations = ArrayList<ContentProviderOperation>()
                            // The selection matches every email Data row of the aggregate contact,
                            // so a contact with two email rows has both set to the new address in
                            // data1.
                            operations.add(
                                ContentProviderOperation.newUpdate(ContactsContract.Data.CONTENT_URI)
                                    .withSelection(
                                        "contact_id = ? AND mimetype = ?",
                                        arrayOf(`$contactId`, "vnd.android.cursor.item/email_v2"))
                                    .withValue("data1", trimmedEmail)
                                    .build())
                            // applyBatch returns one result per operation, so results[0].count is
                            // the number of email rows updated.
                            val results = details.contentResolver.applyBatch("com.android.contacts", operations)
                            // No email row yet: add one to the contact's raw contact
                            if (results[0].count == 0) details.contentResolver.query(ContactsContract.Data.CONTENT_URI,
                                arrayOf(ContactsContract.Data.RAW_CONTACT_ID), "contact_id = ?", arrayOf(`$contactId`), null)!!.use {
                                // The new row goes to the first raw contact id returned for the
                                // contact. An empty cursor or a null insert result gives false, a
                                // null cursor makes !! throw into the catch, and use closes the
                                // cursor.
                                it.moveToFirst() && details.contentResolver.insert(ContactsContract.Data.CONTENT_URI, ContentValues().apply {
                                    put(ContactsContract.Data.RAW_CONTACT_ID, it.getLong(0))
                                    put(ContactsContract.Data.MIMETYPE, "vnd.android.cursor.item/email_v2")
                                    put("data1", trimmedEmail)
                                }) != null
                            } else true
                        }
                    } catch (e: Exception) {
                        // Any provider or permission exception is logged and treated as not saved.
                        e.printStackTrace()
                        false
                    }
                    if (isSaved) {
                        if (editText.text.toString().length == 0) {
                            details.mBinding.TxtEditEmail.text = "--"
                        } else {
                            // The label shows the untrimmed input, while the provider received the
                            // trimmed form.
                            details.mBinding.TxtEditEmail.text = email
                        }
                        // The selected contact must still be set
                        Const.selectedContact!!
                        `$dialog`.dismiss()
                    } else {
                        var snackbar: Snackbar =
                            Snackbar.make(details.mBinding.ViewEmail, "Email Not Updated", Snackbar.LENGTH_SHORT)
                        snackbar.setBackgroundTint(details.resources.getColor(R.color.black))
                        snackbar.setTextColor(details.resources.getColor(R.color.orange)).show()
                    }
                } else {
                    var snackbar: Snackbar =
                        Snackbar.make(details.mBinding.ViewEmail, "Enter Valid Email", Snackbar.LENGTH_SHORT)
                    snackbar.setBackgroundTint(details.resources.getColor(R.color.black))
                    snackbar.setTextColor(details.resources.getColor(R.color.orange)).show()
                }
                // Returning here skips the shared dismiss, so a failed or rejected email keeps the
                // dialog open.
                return
            }
        }
        // Reached for name, number and any unrecognized field string.
        `$dialog`.dismiss()
    }

}
