/*
 * Looks up a phone number's contact through the contacts provider, reads its display photo and
 * writes it as a PNG into a folder named after the app under the public Pictures directory.
 * SaveContactPhoto shows a non-cancelable progress dialog, then in onPostExecute calls
 * retrieveContactPhoto followed by saveBitmap, and reports each outcome with a snackbar. onCreate
 * must run first, because it sets mBinding (needed by every snackbar) and file (the target
 * folder). saveBitmap records the written file in photoPath, which SharePhotoOrLeaveRunnable later
 * reads to share the image. Interstitial and banner ads are loaded, paused or destroyed only when
 * SegmentPool.getAppStoreDownload returns true.
 */
package wangwei.contactmanager.contactbackup.developers.Activity

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.ContentUris
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Environment
import android.provider.ContactsContract
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.material.snackbar.Snackbar

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okio.SegmentPool

import wangwei.contactmanager.contactbackup.developers.Adapter.AdapterExtractPhoto
import wangwei.contactmanager.contactbackup.developers.ContactApplication
import wangwei.contactmanager.contactbackup.developers.R
import wangwei.contactmanager.contactbackup.developers.Util.AppAdShowCompanionLoadGoogleAdsInterstitialClosure
import wangwei.contactmanager.contactbackup.developers.Util.SharedAds
import wangwei.contactmanager.contactbackup.developers.databinding.ActivityQrcodeHistoryBinding

class ActivityExtractPhotoContact : AppCompatActivity() {
    lateinit var mBinding: ActivityQrcodeHistoryBinding
    /**
     * The only use of this list here is its size: the shared ad view is paused or destroyed only
     * when it holds more than four entries.
     */
    val staticContactPhotoList: MutableList<Any> = ArrayList()
    /**
     * Interpolated into the file name, so a null value produces a file named "null.png".
     */
    var photoName: String? = null
    /**
     * Assigned only by saveBitmap, so reading it before a photo has been saved throws
     * UninitializedPropertyAccessException.
     */
    lateinit var photoPath: File
    var mContactAdapter: AdapterExtractPhoto?=null
    /**
     * Assigned in onCreate to the app-named folder under the public Pictures directory.
     */
    lateinit var file: File

    @Throws(IOException::class)
    private fun retrieveContactPhoto(number: String): Bitmap {
        var bitmap: Bitmap
        val contentUri =
            Uri.withAppendedPath(ContactsContract.PhoneLookup.ENTERPRISE_CONTENT_FILTER_URI, Uri.encode(number))
        val projection = arrayOf(ContactsContract.Data.DISPLAY_NAME, ContactsContract.Data._ID)
        try {
            val contactId: String? = contentResolver.query(
                contentUri,
                projection,
                null,
                null,
                null
            )?.use { cursor ->
                if (cursor.moveToFirst()) {
                    // PhoneLookup._ID and Data._ID are both BaseColumns._ID, so this column is in
                    // the projection.
                    val columnIndex: Int = cursor.getColumnIndexOrThrow(ContactsContract.PhoneLookup._ID)
                    cursor.getString(columnIndex)
                } else null
            }

            val defaultBitmap: Bitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_contact_vector)
            if (contactId != null) {
                // A non-numeric id throws NumberFormatException here, which the outer catch turns
                // into the default picture plus a snackbar.
                val id = contactId.toLong()
                val uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, id)
                val photoUri = Uri.withAppendedPath(uri, ContactsContract.Contacts.Photo.DISPLAY_PHOTO)
                val inputStream: InputStream? = try {
                    // A contact without a display photo makes this throw FileNotFoundException, an
                    // IOException, which yields null and so selects the default bitmap.
                    contentResolver.openAssetFileDescriptor(photoUri, "r")?.createInputStream()
                } catch (e: IOException) {
                    null
                }
                if (inputStream != null) {
                    bitmap = inputStream.use { inStream ->
                        BitmapFactory.decodeStream(inStream)
                    }
                } else {
                    bitmap = defaultBitmap
                }
            } else {
                bitmap = defaultBitmap
            }
        } catch (e: Exception) {
            // Fall back to the default picture and tell the user
            bitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_contact_vector)
            val snackbar: Snackbar = Snackbar
                .make(mBinding.TxtNoContact, "Photo Not Saved", Snackbar.LENGTH_SHORT)
            snackbar.setBackgroundTint(resources.getColor(R.color.black))
            snackbar.setTextColor(resources.getColor(R.color.orange))
            snackbar.show()
        }

        return bitmap
    }

    @Throws(IOException::class)
    private fun saveBitmap(bitmap: Bitmap) {
        photoPath = File(file.absolutePath, "$photoName.png")
        FileOutputStream(photoPath).use { out ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)

            val snackbar: Snackbar = Snackbar
                .make(mBinding.TxtNoContact, "Photo Saved", Snackbar.LENGTH_SHORT)
            snackbar.setBackgroundTint(resources.getColor(R.color.black))
            snackbar.setTextColor(resources.getColor(R.color.orange))
            snackbar.show()
        }
    }
    /**
     * One instance handles one phone number. Because an AsyncTask can be executed only once, each
     * save needs a new instance.
     */
    inner class SaveContactPhoto(private val number: String) :
        AsyncTask<Void?, Void?, Void?>() {
        private val progressDialog: ProgressDialog

        init {
            progressDialog = ProgressDialog(this@ActivityExtractPhotoContact)
        }
        override fun onPreExecute() {
            super.onPreExecute()
            progressDialog.setMessage("Progress...")
            progressDialog.setCancelable(false)
            progressDialog.show()
        }

        override fun doInBackground(vararg voids: Void?): Void? {
            return null
        }

        override fun onPostExecute(result: Void?) {
            super.onPostExecute(result)

            try {
                // A failure in either step shows "Photo Not Saved". The catch does not rethrow, so
                // the dialog is still dismissed after an IOException.
                val bitmap: Bitmap = retrieveContactPhoto(number)
                saveBitmap(bitmap)
            } catch (e: IOException) {
                val snackbar: Snackbar = Snackbar
                    .make(mBinding.TxtNoContact, "Photo Not Saved", Snackbar.LENGTH_SHORT)
                snackbar.setBackgroundTint(resources.getColor(R.color.black))
                snackbar.setTextColor(resources.getColor(R.color.orange))
                snackbar.show()
            }
            progressDialog.dismiss()
        }

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = ActivityQrcodeHistoryBinding.bind(
            layoutInflater.inflate(R.layout.activity_extract_photo_contact, null, false)
        )

        setContentView(mBinding.root)

        // The interstitial is preloaded only when this flag is true. The loaded result goes to the
        // closure.
        if (SegmentPool.getAppStoreDownload(applicationContext)) {
            InterstitialAd.load(
                this@ActivityExtractPhotoContact,
                ContactApplication.wangweicontactmanager_googleads_interstitial,
                AdRequest.Builder().build(),
                AppAdShowCompanionLoadGoogleAdsInterstitialClosure(this@ActivityExtractPhotoContact)
            )
        }

        // Handle the system back press
        val mOnBackPressedCallback = BackPressedHandler(this@ActivityExtractPhotoContact, 7)
        // System back presses and the header back button go through the same callback instance.
        onBackPressedDispatcher.addCallback(mOnBackPressedCallback)

        // Back Button
        (mBinding.Header.zza as ImageView).setOnClickListener(
            ScreenClickListener(mOnBackPressedCallback, 16)
        )

        (mBinding.Header.zzc as TextView).text = getString(R.string.extract_photo_contacts)

        (mBinding.Header.zzb as ImageView).visibility = View.INVISIBLE

        file = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
            (getString(R.string.app_name))
        )
        // The result of mkdirs is not checked, so a failed creation shows up only later, when
        // saveBitmap opens its output stream.
        if (!file.exists()) {
            file.mkdirs()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (SegmentPool.getAppStoreDownload(applicationContext)) {
            // SharedAds.adView is shared and may be null, hence the safe call.
            if (staticContactPhotoList.size > 4) {
                val adView = SharedAds.adView
                adView?.destroy()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        if (SegmentPool.getAppStoreDownload(applicationContext)) {
            if (staticContactPhotoList.size > 4) {
                val adView = SharedAds.adView
                adView?.pause()
            }
        }
    }

    @SuppressLint("SuspiciousIndentation")
    override fun onResume() {
        super.onResume()
            // Every resume shows a new "Loading" dialog and hands it to the closure, which runs on
            // the Default dispatcher, off the main thread.
            val progressDialog = ProgressDialog(this@ActivityExtractPhotoContact)
            progressDialog.setMessage("Loading")
            progressDialog.show()

            CoroutineScope(Dispatchers.Default).launch(
                block = ActivityExtractPhotoContactOnResumeClosure(
                    this@ActivityExtractPhotoContact, progressDialog
                )
            )
    }
}
