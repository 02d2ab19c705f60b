/*
 * Lists the device contacts whose has-phone-number flag is "0" and lets the user delete the one
 * they tap. Each time the screen resumes, GetContacts clears the shared lists, queries the
 * Contacts provider off the UI thread and fills mWithoutNumberList with names and
 * Singleton.allContact with the matching ids. Its onPostExecute then binds an adapter whose click
 * callback stores the tapped name in SelectedContact. The delete button confirms, removes matching
 * entries from both lists and sends one batch of provider deletes, so the two lists must stay
 * index-aligned throughout.
 */
package wangwei.contactmanager.contactbackup.developers.Activity

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.ContentProviderOperation
import android.content.OperationApplicationException
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.provider.ContactsContract
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import wangwei.contactmanager.contactbackup.developers.Adapter.AdapterQRList
import wangwei.contactmanager.contactbackup.developers.ContactApplication
import wangwei.contactmanager.contactbackup.developers.R
import wangwei.contactmanager.contactbackup.developers.Util.AppAdShow
import wangwei.contactmanager.contactbackup.developers.databinding.ActivityContactWithoutNumberBinding

class ActivityContactWithoutNumber : AppCompatActivity() {

    lateinit var mBinding: ActivityContactWithoutNumberBinding
    /**
     * Display names only; the name at index i belongs to the contact id at
     * Singleton.allContact[i], and deletion depends on that pairing.
     */
    val mWithoutNumberList = ArrayList<String>()
    var contactWithoutNumberAdapter: AdapterQRList? = null;

    /**
     * HAS_PHONE_NUMBER is read back as a string, and a value of "0" marks a contact with no
     * number.
     */
    val mPROJECTION = arrayOf(
        ContactsContract.Contacts.DISPLAY_NAME,
        ContactsContract.Contacts.HAS_PHONE_NUMBER,
        ContactsContract.Contacts._ID
    )


    /**
     * Static, so the selection is shared by every instance; because the click callback clears it
     * before adding, it holds at most one name here.
     */
    companion object {
        @JvmField
        val SelectedContact = ArrayList<String>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityContactWithoutNumberBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        if (ContactApplication.getAppStoreDownload(applicationContext)) {
            AppAdShow.loadGoogleAdsInterstitial(this)
        }



        // Handle the back button event
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        }
        // Registered so that the system back gesture and the header button both end up calling
        // finish().
        onBackPressedDispatcher.addCallback(callback)



        mBinding.Header.zza.setOnClickListener {
            callback.handleOnBackPressed()
        }

        (mBinding.Header.zzc as TextView).text = getString(R.string.contact_without_number)
        mBinding.Header.zzb.visibility= View.INVISIBLE

        mBinding.ImgDeleteContact.setOnClickListener {
            DeleteClickListener()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Each lifecycle override forwards the matching call to the shared ad view, if one exists.
        AppAdShow.adView?.destroy()
    }

    override fun onPause() {
        super.onPause()
        AppAdShow.adView?.pause()
    }

    override fun onResume() {
        super.onResume()
        // A new task runs on every resume, so the list is rebuilt after any return to this screen.
        GetContacts(this).execute()
        AppAdShow.adView?.resume()
    }


    @SuppressLint("StaticFieldLeak")
    inner class GetContacts(private val context: ActivityContactWithoutNumber) : AsyncTask<Void?, Void?, Void?>() {
        val progressDialog = ProgressDialog(context)
        override fun onPreExecute() {
            super.onPreExecute()
            progressDialog.setMessage("Progress...")
            progressDialog.setCancelable(false)
            progressDialog.show()

            // Runs on the UI thread before the background query, and clearing the selection keeps
            // an old pick from pointing at reloaded indices.
            SelectedContact.clear()
            context.mWithoutNumberList.clear()
            Singleton.allContact.clear()
        }

        @SuppressLint("Range")
        override fun doInBackground(vararg voids: Void?): Void? {

            val projection = mPROJECTION
            val selection = null
            val selectionArgs = null
            // Phone.DISPLAY_NAME names the same display_name column as the projection, so rows
            // come back sorted by name.
            val sortOrder = ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC"
            val cursor = context.contentResolver.query(ContactsContract.Contacts.CONTENT_URI, projection, selection, selectionArgs, sortOrder)
            cursor?.use {
                val nameIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
                val phoneIndex = cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)
                val idIndex = cursor.getColumnIndex(ContactsContract.Contacts._ID)

                while (cursor.moveToNext()) {
                    val displayName: String = cursor.getString(nameIndex)
                    val phoneNumber: String = cursor.getString(phoneIndex)
                    // Both appends share one condition, so names and ids grow together; rows A(1),
                    // B(0), C(0) give names [B, C] and ids [idB, idC].
                    if (phoneNumber == "0") context.mWithoutNumberList.add(displayName)
                    if (phoneNumber == "0") Singleton.allContact.add(cursor.getString(idIndex))
                }
            }

            return null
        }

        override fun onPostExecute(result: Void?) {
            super.onPostExecute(result)

            progressDialog.dismiss()
            if (ContactApplication.getAppStoreDownload(context.applicationContext)) {
                // The banner is requested only when more than four contacts are listed, for
                // example at five.
                if (context.mWithoutNumberList.size > 4) {
                    AppAdShow.loadGoogleAdBanner(context, context.mBinding.adViewContainer)
                }
            }
            if (context.mWithoutNumberList.isEmpty()){
                context.mBinding.TxtNoContact.visibility = View.VISIBLE
            }else{
                context.mBinding.TxtNoContact.visibility = View.GONE
                // The callback trims characters at or below a space, ignores blank names and
                // replaces the selection with the tapped name.
                contactWithoutNumberAdapter = AdapterQRList(context,context.mWithoutNumberList) { position ->
                    val contactName = context.mWithoutNumberList[position].trim { it <= ' ' }
                    if (contactName.isNotEmpty()) {
                        SelectedContact.clear()
                        SelectedContact.add(contactName)
                    }
                }
                context.mBinding.RvContactList.adapter = contactWithoutNumberAdapter
            }
        }
    }

    private fun DeleteClickListener() {
        if (SelectedContact.isNotEmpty()) {
            AlertDialog.Builder(this).apply {
                setTitle(R.string.app_name)
                setCancelable(true)
                setIcon(R.drawable.ic_delete)
                // The plural text needs more than one selected name, which the click callback
                // never produces.
                setMessage(if (SelectedContact.size>1) "Are you sure you want to delete those contacts ?" else "Are you sure you want to delete this contact ?")
                setPositiveButton(R.string.delete) { dialog, _ ->
                    dialog.dismiss()

                    // A snapshot, so the loop reads stable values while entries are removed from
                    // the live list.
                    val newList: List<String?> = ArrayList(
                        mWithoutNumberList
                    )

                    val arrListOp = ArrayList<ContentProviderOperation?>()
                    // Walk backwards so removals don't shift the indices still to be visited
                    for (iiii in newList.indices.reversed()) {
                        // Each entry for which hashsetStringChecker reports a match is deleted by
                        // its id at the same index; if indices 0 and 2 match, index 2 goes first,
                        // so index 0 still refers to the same entry.
                        if (hashsetStringChecker(SelectedContact,newList[iiii]!!)) {
                            arrListOp.add(
                                ContentProviderOperation.newDelete(
                                    Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, Singleton.allContact[iiii]))
                                    .build())
                            Singleton.allContact.removeAt(iiii)
                            mWithoutNumberList.removeAt(iiii)
                        }
                    }

                    try {
                            // The lists are already updated before this runs, and a failed batch
                            // is only printed, so the toast and list refresh still follow.
                            contentResolver.applyBatch(ContactsContract.AUTHORITY, arrListOp);
                        } catch (e: OperationApplicationException) {
                            e.printStackTrace()
                        } catch (e: RemoteException) {
                            e.printStackTrace()
                        }



                    Toast.makeText(this@ActivityContactWithoutNumber, "Contact Deleted", Toast.LENGTH_SHORT).show()
                    SelectedContact.clear()

                    if (mWithoutNumberList.isEmpty()){
                        mBinding.TxtNoContact.visibility = View.VISIBLE
                    }else{
                        mBinding.TxtNoContact.visibility = View.GONE
                    }

                    // The refresh is posted 200 ms later on the current looper; the adapter exists
                    // here because a selection can only come from its callback.
                    Handler(Looper.myLooper()!!).postDelayed({
                        contactWithoutNumberAdapter!!.notifyDataSetChanged()
                    }, 200)

                }
                setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                create()
                show()
            }
        } else {
            // Reached when nothing has been tapped since the last load or delete.
            Toast.makeText(this, "Please select atleast one contact to delete", Toast.LENGTH_SHORT).show()
        }
    }
}
