/*
 * Shows one contact taken from Const.selectedContact and wires buttons for messaging, calling,
 * WhatsApp, sharing, deleting, exporting and editing it. onCreate first reads the contact's email
 * from the contacts provider into mEmail, then fills the header, photo, name, number and email
 * rows. The edit popups pass mEmail, along with the contact's id, name and number, into
 * updateDialog, which prepares a one-field dialog and hands the OK press to
 * UpdateDialogOkListener. updateNameAndNumber writes a name and number change back as one batch of
 * provider updates. The lifecycle methods pause, resume and destroy the banner adView, and
 * isEmailValid is a static pattern check on email text.
 */
package wangwei.contactmanager.contactbackup.developers.Activity

import android.Manifest
import android.content.ContentProviderOperation
import android.content.Intent
import android.content.OperationApplicationException
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.provider.ContactsContract
import android.provider.Settings
import android.text.InputType
import android.view.View
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener

import java.util.ArrayList
import java.util.regex.Pattern

import wangwei.contactmanager.contactbackup.developers.R
import wangwei.contactmanager.contactbackup.developers.Util.AppAdShow.Companion.adView
import wangwei.contactmanager.contactbackup.developers.Util.AppAdShow.Companion.loadGoogleAdBanner
import wangwei.contactmanager.contactbackup.developers.Util.Const
import wangwei.contactmanager.contactbackup.developers.Util.MergeCall
import wangwei.contactmanager.contactbackup.developers.Util.getAppStoreDownload
import wangwei.contactmanager.contactbackup.developers.databinding.ActivityContactDetailsBinding
import wangwei.contactmanager.contactbackup.developers.databinding.UpdateDialogBinding

/**
 * The whole activity is limited to API 26 and up, so callers must not start it on older devices.
 */
@RequiresApi(Build.VERSION_CODES.O)
class ActivityContactDetails : AppCompatActivity() {
    lateinit var mBinding: ActivityContactDetailsBinding
    /**
     * Column names used to build the selections in updateNameAndNumber. Index 0 is the MIME type,
     * 1 is the value column (DATA1) and 2 is the contact id, and the selection strings rely on
     * this order.
     */
    private val DATA_COLS = arrayOf(
        ContactsContract.Data.MIMETYPE,
        ContactsContract.Data.DATA1,
        ContactsContract.Data.CONTACT_ID
    )
    /**
     * Holds the email read in onCreate, or "" when none is found. The edit popups pass it to
     * updateDialog.
     */
    lateinit var mEmail: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityContactDetailsBinding.inflate(layoutInflater)
        val view: View = mBinding.root
        setContentView(view)
        // Handles back with a plain finish; the header's back view reuses this same callback.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        }
        this.onBackPressedDispatcher.addCallback(callback)
        // Set before the query so that, if the cursor is null or has no rows, mEmail is "" rather
        // than uninitialised when it is read below.
        mEmail = ""
        val selArgs = arrayOf(Const.selectedContact!!.mID)
        // Looks up email rows whose contact id equals the selected contact's mID; the !! throws if
        // no contact was selected before this activity started.
        val cursor =
            this@ActivityContactDetails.contentResolver.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                null,
                ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?",
                selArgs,
                null)
        cursor?.use {
            // Each row overwrites mEmail, so when a contact has several emails the last row
            // returned is the one kept.
            while (it.moveToNext()) {
                mEmail =
                    it.getString(it.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA1))
            }
        }
        mBinding.Header.zza.setOnClickListener { callback.handleOnBackPressed() }
        (mBinding.Header.zzc as TextView).text = getString(R.string.contact)
        mBinding.Header.zzb.visibility = View.INVISIBLE
        // An empty photo string goes straight to the placeholder; a non-empty one is loaded by
        // Glide, which falls back to the same placeholder if loading fails.
        if (Const.selectedContact!!.mPhoto.isNotEmpty()) Glide.with(this)
            .load(Const.selectedContact?.mPhoto)
            .error(R.drawable.ic_contact_vector)
            .into(mBinding.ImgPhoto)
        else mBinding.ImgPhoto.setImageResource(R.drawable.ic_contact_vector)
        // With no name, the number becomes the title and the name row shows "--". For example, an
        // unnamed contact with number 555 shows "555" as the title.
        if (Const.selectedContact!!.mName.isNotEmpty()) {
            mBinding.TxtName.text = Const.selectedContact!!.mName
            mBinding.TxtEditName.text = Const.selectedContact!!.mName
        } else {
            mBinding.TxtName.text = Const.selectedContact!!.mNumber
            mBinding.TxtEditName.text = "--"
        }
        if (Const.selectedContact!!.mNumber.isNotEmpty()) {
            mBinding.TxtNumber.text = Const.selectedContact!!.mNumber
            mBinding.TxtEditNumber.text = Const.selectedContact!!.mNumber
        } else {
            mBinding.TxtNumber.text = "--"
            mBinding.TxtEditNumber.text = "--"
        }
        // updateDialog's email case later compares this row's text against "--" to decide whether
        // to prefill the field.
        if (mEmail.isNotEmpty()) {
            mBinding.TxtEditEmail.text = mEmail
        } else {
            mBinding.TxtEditEmail.text = "--"

        }

        mBinding.ImgMessage.setOnClickListener {
            // SEND_SMS is requested before opening the messaging app. If the permission is
            // refused, nothing opens.
            Dexter.withActivity(this)
                .withPermission(Manifest.permission.SEND_SMS)
                .withListener(object : PermissionListener {
                    override fun onPermissionGranted(response: PermissionGrantedResponse) {
                        val intent = Intent(Intent.ACTION_MAIN)
                        intent.addCategory(Intent.CATEGORY_APP_MESSAGING)
                        intent.type = "vnd.android-dir/mms-sms"
                        startActivity(intent)
                    }

                    override fun onPermissionDenied(response: PermissionDeniedResponse) {
                        // Only a permanent denial leads anywhere: the app's system settings page
                        // opens so the user can grant it there. An ordinary denial does nothing.
                        if (response.isPermanentlyDenied) {
                            val intent =
                                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            val uri =
                                Uri.fromParts("package", packageName, null)
                            intent.data = uri
                            startActivity(intent)
                            toast("Required to show permission dialog.")
                        }
                    }

                    override fun onPermissionRationaleShouldBeShown(
                        permission: PermissionRequest,
                        token: PermissionToken,
                    ) {
                        // Skips any custom rationale and lets the system prompt appear again.
                        token.continuePermissionRequest()
                    }
                }).check()
        }

        mBinding.ImgCall.setOnClickListener {
            Dexter.withActivity(this)
                .withPermission(Manifest.permission.CALL_PHONE)
                .withListener(object : PermissionListener {
                    override fun onPermissionGranted(response: PermissionGrantedResponse) {
                        // ACTION_CALL dials straight away, which is why the CALL_PHONE grant must
                        // come first.
                        val callIntent = Intent(Intent.ACTION_CALL)
                        callIntent.data = Uri.parse("tel:${Const.selectedContact?.mNumber}")
                        startActivity(callIntent)
                    }

                    override fun onPermissionDenied(response: PermissionDeniedResponse) {
                        if (response.isPermanentlyDenied) {
                            val intent =
                                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            val uri =
                                Uri.fromParts("package", packageName, null)
                            intent.data = uri
                            startActivity(intent)
                            toast("Required to show permission dialog.")
                        }
                    }

                    override fun onPermissionRationaleShouldBeShown(
                        permission: PermissionRequest,
                        token: PermissionToken,
                    ) {
                        token.continuePermissionRequest()
                    }
                }).check()
        }

        mBinding.ImgWhatsApp.setOnClickListener {
            val watermsg =
                "Sent from " + getString(R.string.app_name) + ". Now Sending Unlimited Whatsapp Message Through Any Randoms for Just Rs. 2/-, Also Share your contact Details, Name, Filter your Contact, Delete, Insert New, Backup, Restore...Everything"
            // Keeps only the digits, e.g. "+91 98-765" becomes "9198765", so the number fits the
            // phone parameter of the WhatsApp link.
            val watermobileNumber = Const.selectedContact!!.mNumber.filter { it.isDigit() }

            try {
                val packageManager: PackageManager = packageManager
                val i = Intent(Intent.ACTION_VIEW)
                val url = "https://api.whatsapp.com/send?phone=$watermobileNumber&text=$watermsg"
                i.setPackage("com.whatsapp")
                i.data = Uri.parse(url)
                // If no WhatsApp activity can handle the link, the click does nothing and shows no
                // message. The catch covers only exceptions thrown while building or starting the
                // intent.
                if (i.resolveActivity(packageManager) != null) {
                    startActivity(i)
                }
            } catch (e: Exception) {
                toast("WhatsApp not installed.")
            }
        }

        mBinding.TxtShareContact.setOnClickListener {
            // Uri.encode escapes the newline and spaces so the whole text stays inside the text
            // query parameter.
            val watermsg = Uri.encode("Name :- " + Const.selectedContact!!.mName + "\nNumber :- " + Const.selectedContact!!.mNumber)

            try {
                val packageManager: PackageManager = packageManager
                val i = Intent(Intent.ACTION_VIEW)
                val url = "https://api.whatsapp.com/send?text=$watermsg"
                i.setPackage("com.whatsapp")
                i.data = Uri.parse(url)
                if (i.resolveActivity(packageManager) != null) {
                    startActivity(i)
                }
            } catch (e: Exception) {
                toast("WhatsApp not installed.")
            }
        }

        mBinding.TxtDeleteContact.setOnClickListener {
            val builder: AlertDialog.Builder = AlertDialog.Builder(this)
            builder.setTitle("Delete this Contact")
            builder.setMessage("Are you sure you want to delete this Contact?")
            builder.setNegativeButton("Cancel") { dialog, _ -> dialog.dismiss() }
            builder.setPositiveButton("Delete") { d, _ ->
                d.dismiss()
                // Matches phone rows by normalized number, so every contact with a matching row is
                // deleted, not just the one on screen. For example, two contacts sharing one
                // number are both removed.
                val selection =
                    ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER + " = ?"
                val selArgs = arrayOf(Const.selectedContact!!.mNumber)
                val Proj =
                    arrayOf(ContactsContract.RawContacts.CONTACT_ID)
                val cursor =
                    contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        Proj,
                        selection,
                        selArgs,
                        null)
                // The !! throws if the provider returns no cursor. When no row matches, nothing is
                // deleted, but the screen still closes and shows the toast.
                if (cursor!!.moveToFirst()) {
                    do {
                        val ID =
                            cursor.getString(cursor.getColumnIndex(ContactsContract.RawContacts.CONTACT_ID))
                        deleteContact(ID.toLong())
                    } while (cursor.moveToNext())
                }
                cursor.close()
                d.dismiss()
                // finishAffinity clears this task's activities, so the user returns to a fresh
                // ActivityMain rather than to a list that still shows the deleted contact.
                val intent = Intent(this@ActivityContactDetails, ActivityMain::class.java)
                startActivity(intent)
                finishAffinity()
                toast("Contact Deleted!")
            }
            builder.show()
        }

        mBinding.TxtExportContact.setOnClickListener {
            // Built from the displayed rows, so missing fields are exported as "--" and any edit
            // already shown on screen is included.
            val shareText = "Name: " + mBinding.TxtEditName.text +
                "\nNumber: " + mBinding.TxtEditNumber.text +
                "\nEmail: " + mBinding.TxtEditEmail.text
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT, shareText)
            startActivity(Intent.createChooser(intent, "Export Contact"))
        }

        // One popup reference is shared by the three edit buttons. Each click replaces it with a
        // new menu anchored to the button that was pressed.
        lateinit var popupMenu: PopupMenu
        mBinding.ImgEditContactName.setOnClickListener { _ ->
            popupMenu =
                PopupMenu(this@ActivityContactDetails, mBinding.ImgEditContactName)
            popupMenu.menuInflater.inflate(R.menu.option_menu, popupMenu.menu)
            popupMenu.show()
            popupMenu.setOnMenuItemClickListener { item ->
                val id = item.itemId
                // Returning true marks the Edit item as handled. Any other item returns false so
                // the menu treats it as unhandled.
                if (id == R.id.Edit) {
                    val contact = Const.selectedContact!!
                    updateDialog("name", contact.mID, contact.mName, contact.mNumber, mEmail)
                    true
                } else false
            }
        }

        mBinding.ImgEditContactNumber.setOnClickListener { _ ->
            popupMenu =
                PopupMenu(this@ActivityContactDetails, mBinding.ImgEditContactNumber)
            popupMenu.menuInflater.inflate(R.menu.option_menu, popupMenu.menu)
            popupMenu.show()
            popupMenu.setOnMenuItemClickListener { item ->
                val id = item.itemId
                if (id == R.id.Edit) {
                    val contact = Const.selectedContact!!
                    updateDialog("number", contact.mID, contact.mName, contact.mNumber, mEmail)
                    true
                } else false
            }
        }

        mBinding.ImgEditContactEmail.setOnClickListener { _ ->
            popupMenu =
                PopupMenu(this@ActivityContactDetails, mBinding.ImgEditContactEmail)
            popupMenu.menuInflater.inflate(R.menu.option_menu, popupMenu.menu)
            popupMenu.show()
            popupMenu.setOnMenuItemClickListener { item ->
                val id = item.itemId
                if (id == R.id.Edit) {
                    val contact = Const.selectedContact!!
                    updateDialog("email", contact.mID, contact.mName, contact.mNumber, mEmail)
                    true
                } else false
            }
        }
    }

    /**
     * TYPE chooses the input mode and prefill: "name", "number" or "email". Any other value leaves
     * the field empty but still wires the buttons.
     */
    fun updateDialog(
        TYPE: String,
        contactId: String,
        name: String,
        number: String,
        email: String?,
    ) {
        val bindingDialog = UpdateDialogBinding.inflate(layoutInflater)
        val dialogBuilder = AlertDialog.Builder(this).setView(bindingDialog.root)
        val dialog = dialogBuilder.create()
        // Adds 50 px of spacing on the left and right of the custom view. Because the dialog is
        // not cancelable, only the Cancel and OK views close it.
        dialog.setView(bindingDialog.root, 50, 0, 50, 0)
        dialog.setCancelable(false)
        dialog.let {
            // The transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            it.window?.setBackgroundDrawableResource(R.color.transparent)
            it.show()
            when (TYPE) {
                "name" -> {
                    bindingDialog.EditText.inputType = InputType.TYPE_CLASS_TEXT
                    bindingDialog.EditText.hint = "Enter Name"
                    if (name.isEmpty()){
                        bindingDialog.EditText.hint = "Enter Name"
                    }else{bindingDialog.EditText.setText(name)}
                }

                "number" -> {
                    bindingDialog.EditText.inputType = InputType.TYPE_CLASS_PHONE
                    bindingDialog.EditText.hint = "Enter Number"
                    if (number.isEmpty()){
                        bindingDialog.EditText.hint = "Enter Number"
                    }else{bindingDialog.EditText.setText(number)}

                }

                "email" -> {
                    bindingDialog.EditText.inputType = InputType.TYPE_CLASS_TEXT
                    bindingDialog.EditText.hint = "Enter Email"
                    // Decides from the on-screen email row, not from the email argument. If the
                    // row shows "--", only the hint is set; otherwise the field is prefilled with
                    // email.
                    if (mBinding.TxtEditEmail.text =="--"){
                        bindingDialog.EditText.hint = "Enter Email"
                    }else{bindingDialog.EditText.setText(email)}

                }
                else -> {}
            }
            bindingDialog.ImgCancel.setOnClickListener { dialog.dismiss() }
            // Passes the original name and number along with the dialog, so the listener can
            // compare the new text with the old values and dismiss the dialog itself.
            bindingDialog.ImgOK.setOnClickListener(UpdateDialogOkListener(TYPE, this, contactId, name, bindingDialog, number, dialog))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        adView?.destroy()
    }

    override fun onPause() {
        super.onPause()
        adView?.pause()
    }

    override fun onResume() {
        super.onResume()
        // The banner loads only when getAppStoreDownload returns true, while resume is still
        // called on whatever adView already exists.
        if (applicationContext.getAppStoreDownload()) {
            loadGoogleAdBanner(this, mBinding.adViewContainer)
        }

        adView?.resume()
    }

    // Sets the contact's given name and replaces its old phone number with the new one.
    fun updateNameAndNumber(
        contactId: String,
        oldNumber: String,
        newName: String,
        newNumber: String,
    ) {
        // Selects the structured-name row of this contact and sets only its given name. Other name
        // parts such as the family name are left as they were.
        val selection = "${DATA_COLS[0]} = ? AND ${DATA_COLS[2]} = ?"
        val selArgs =
            arrayOf(ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, contactId)
        val operations = mutableListOf<ContentProviderOperation>()
        operations.add(
            ContentProviderOperation
            .newUpdate(ContactsContract.Data.CONTENT_URI)
            .withSelection(selection, selArgs)
            .withValue(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME, newName)
            .build())
        // The phone row is matched by its exact stored value. If oldNumber differs from the stored
        // text even in formatting, e.g. "555-1234" against "5551234", no row is updated, and no
        // error is raised.
        val selection2 = "${DATA_COLS[0]} = ? AND ${DATA_COLS[1]} = ? AND ${DATA_COLS[2]} = ?"
        val selArgs2 = arrayOf(
            ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE,
            oldNumber,
            contactId
        )
        operations.add(ContentProviderOperation
            .newUpdate(ContactsContract.Data.CONTENT_URI)
            .withSelection(selection2, selArgs2)
            .withValue(DATA_COLS[1], newNumber)
            .build())
        try {
            // Both updates are sent in one applyBatch call. Provider failures are only printed, so
            // the caller gets no signal that nothing was saved.
            contentResolver.applyBatch(ContactsContract.AUTHORITY, operations as ArrayList<ContentProviderOperation>)
        } catch (e: OperationApplicationException) {
            e.printStackTrace()
        } catch (e: RemoteException) {
            e.printStackTrace()
        }

    }

    private fun toast(text: String) = Toast.makeText(this, text, Toast.LENGTH_SHORT).show()

    // Deletes the contact with this id from the contacts provider
    private fun deleteContact(id: Long) = MergeCall.deletContactfromID(id.toInt(), this)

    companion object {
        // Annotated @JvmStatic so Java code can call it as a static method of the activity class.
        @JvmStatic
        fun isEmailValid(email: String): Boolean {
            val email1 = email.trim()
            if (email1.isEmpty()) {
                return false
            }
            if (email1.length <= 6) {
                return false
            }
            val expression =
                "^[a-z][a-z0-9+]*([_][a-z0-9+]+)*([.][a-z0-9+]+([_][a-z0-9+]+)*)?@[a-z][a-z0-9-]*\\.([a-z][a-z0-9-]*(\\.[a-z][a-z0-9-]*)?)$"
            val pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE)
            val matcher = pattern.matcher(email1)
            return matcher.matches()
        }
    }
}
