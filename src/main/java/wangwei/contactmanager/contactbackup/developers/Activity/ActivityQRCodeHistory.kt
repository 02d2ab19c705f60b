/*
 * Lists the PNG images saved in an app-named folder under the public Pictures directory and lets
 * the user delete one. onResume rebuilds the list and a fresh adapter each time the screen becomes
 * visible, and the adapter's click callback stores the tapped row in mPosition. On Android 11 and
 * later the file is scanned, its MediaStore id is looked up, and a system delete request is
 * launched; onActivityResult then removes the row at mPosition once the user approves. Older
 * versions show a plain confirmation dialog instead. Ads load only when the app-store flag is set,
 * and the shared banner view follows pause, resume and destroy.
 */
package wangwei.contactmanager.contactbackup.developers.Activity

import android.app.Activity
import android.app.AlertDialog
import android.content.ContentResolver
import android.content.ContentUris
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentSender
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity

import java.io.File

import wangwei.contactmanager.contactbackup.developers.Adapter.AdapterQRList
import wangwei.contactmanager.contactbackup.developers.ContactApplication
import wangwei.contactmanager.contactbackup.developers.R
import wangwei.contactmanager.contactbackup.developers.Util.AppAdShow
import wangwei.contactmanager.contactbackup.developers.Util.SharedAds
import wangwei.contactmanager.contactbackup.developers.databinding.ActivityQrcodeHistoryBinding

class ActivityQRCodeHistory : AppCompatActivity() {

    lateinit var mBinding: ActivityQrcodeHistoryBinding
    lateinit var mQRAdapter : AdapterQRList
    var mQRList : ArrayList<String> = ArrayList()
    var path : String? = null
    /**
     * Stays -1 until a row is tapped; onActivityResult removes the row at this index, so it must
     * still point at the tapped item when the result arrives.
     */
    var mPosition : Int = -1

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Removal happens only for this screen's request code with RESULT_OK, so a cancelled
        // system dialog leaves the list untouched.
        if (requestCode == DELETE_REQUEST && resultCode == Activity.RESULT_OK) {
             mQRList.removeAt(mPosition)
             mQRAdapter.notifyItemRemoved(mPosition)
            if(mQRList.isEmpty()){
                mBinding.TxtNoContact.visibility= View.VISIBLE
            }else{
                mBinding.TxtNoContact.visibility= View.GONE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityQrcodeHistoryBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        // The only folder scanned for images, for example the Pictures directory joined with the
        // app name.
        path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + File.separator + getString(R.string.app_name)

        if(ContactApplication.getAppStoreDownload(applicationContext)) {
            AppAdShow.loadGoogleAdsInterstitial(this)}

        // Back always opens ActivityMain and finishes this screen, instead of returning to
        // whatever screen was shown before.
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                startActivity(Intent(this@ActivityQRCodeHistory, ActivityMain::class.java))
                finish()
            }
        }
        onBackPressedDispatcher.addCallback(onBackPressedCallback)

        mBinding.Header.zza.setOnClickListener{onBackPressedCallback.handleOnBackPressed()}
        (mBinding.Header.zzc as TextView).setText(getString(R.string.qr_code_generator))
        mBinding.Header.zzb.visibility = View.INVISIBLE
        // This adapter wraps the still-empty list. onResume, which runs right after onCreate,
        // replaces it with one bound to the real file list.
        mQRAdapter = AdapterQRList(this,mQRList) { position: Int, path: String ->
            mPosition = position
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // The scan makes sure the file has a MediaStore row before its id is queried from
                // the completion callback.
                MediaScannerConnection.scanFile(this, arrayOf(path), arrayOf("image/*")) { scannedPath, _ ->
                    val file = File(scannedPath)
                    // If the lookup finds no row, the id is 0 and the URI ends in 0.
                    val deleteUri = ContentUris.withAppendedId(MediaStore.Images.Media.getContentUri("external"), getFilePathToMediaID(file.absolutePath))
                    try {
                        deletePermission(deleteUri)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else {
                deleteCodeDialog(path)
            }
        }
        mBinding.RvQRList.adapter = mQRAdapter
        mBinding.RvQRList.setItemViewCacheSize(mQRList.size)
    }

    override fun onDestroy() {
        super.onDestroy()
        SharedAds.adView?.destroy()
    }

    override fun onPause() {
        super.onPause()
        SharedAds.adView?.pause()
    }


    override fun onResume() {
        super.onResume()
        // The old list is cleared, but mQRList is then pointed at a new list below. The old
        // adapter keeps its own reference, which is why a new adapter is created.
        mQRList.clear()
        var  mTempList : ArrayList<String> = ArrayList()
        val  directory = if (path != null) File(path!!) else null
        if(directory != null && directory.isDirectory){
            val files = directory.listFiles()
            if (files != null && files.isNotEmpty()) {
                // Walks the listing backwards and keeps only names ending in .png. For example, a
                // listing of [a.png, b.txt, c.png] gives [c.png, a.png].
                for (i in files.indices.reversed()) {
                    if (files[i].absolutePath.endsWith(".png")) {
                        mTempList.add(files[i]?.absolutePath.toString())
                    }
                }
            }
        }
        mQRList = mTempList

        println(">>>>>>>>>>>>>>>>>>> ${mQRList.size} ")
        if(mQRList.isEmpty()){
            mBinding.TxtNoContact.visibility= View.VISIBLE
        }else{
            mBinding.TxtNoContact.visibility= View.GONE
        }
        mQRAdapter = AdapterQRList(this,mQRList) { position: Int, path: String ->
            mPosition = position
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                MediaScannerConnection.scanFile(this, arrayOf(path), arrayOf("image/*")) { scannedPath, _ ->
                    val file = File(scannedPath)
                    val deleteUri = ContentUris.withAppendedId(MediaStore.Images.Media.getContentUri("external"), getFilePathToMediaID(file.absolutePath))
                    try {
                        deletePermission(deleteUri)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else {
                deleteCodeDialog(path)
            }
        }
        mBinding.RvQRList.adapter = mQRAdapter
        // The cache size matches the item count, so every row view can stay cached.
        mBinding.RvQRList.setItemViewCacheSize(mQRList.size)

        if(ContactApplication.getAppStoreDownload(applicationContext)) {
            // The banner is requested only when the app-store flag is set and more than four
            // images are listed.
            if(mQRList.size > 4) {AppAdShow.loadGoogleAdBanner(this, mBinding.adViewContainer)}
        }
        SharedAds.adView?.resume()
    }

    private lateinit var cr : ContentResolver
    private var id_2: Long = 0

    lateinit var selectionArgs: Array<String>

    // Looks up the MediaStore row id of the file at the given path
    private fun getFilePathToMediaID(filePath: String): Long {
        // The resolver and selection arguments are kept in fields, but each call overwrites them.
        cr = contentResolver
        val queryUri: Uri = MediaStore.Files.getContentUri("external")
        selectionArgs = arrayOf(filePath)
        val project = arrayOf(MediaStore.Images.Media._ID)
        val selection = MediaStore.MediaColumns.DATA + "=?"
        val c = cr.query(queryUri, project, selection, selectionArgs, null)
        // Resets to 0 so a missing or unmatched row yields 0 rather than the previous call's id.
        id_2 = 0
        if (c != null) {
            // If several rows match the path, the last one's id wins.
            while (c.moveToNext()) {
                id_2 = c.getString(c.getColumnIndex(MediaStore.Images.Media._ID)).toLong()
            }
            c.close()
        }
        return id_2
    }

    // Asks the user to confirm deletion of the media item; the result arrives in onActivityResult
    @RequiresApi(Build.VERSION_CODES.R)
    private fun deletePermission(deleteUri: Uri) {
        // The system shows its own confirmation for this URI; the outcome comes back through
        // onActivityResult with DELETE_REQUEST.
        val editPendingIntent = MediaStore.createDeleteRequest(contentResolver, mutableListOf(deleteUri))
        try {
            startIntentSenderForResult(editPendingIntent.intentSender, DELETE_REQUEST, null, 0, 0, 0, null)
        } catch (e: IntentSender.SendIntentException) {
            // The caller's catch of Exception prints this wrapped failure instead of letting it
            // escape the scan callback.
            throw RuntimeException(e)
        }
    }

    /**
     * Used below Android 11. This path never goes through onActivityResult: YES hands the path and
     * this activity to DeleteConfirmListener, and NO only dismisses the dialog.
     */
    private fun deleteCodeDialog(path: String) {
        val alertDialog = AlertDialog.Builder(this).create()
        alertDialog.setMessage("Do you want to delete this Image?")
        alertDialog.setButton(
            DialogInterface.BUTTON_POSITIVE,
            "YES",
            DeleteConfirmListener(path, this)
        )
        alertDialog.setButton(
            DialogInterface.BUTTON_NEGATIVE,
            "NO",
            DialogInterface.OnClickListener { dialog, which ->
                dialog.dismiss()
            })
        alertDialog.show()
    }

    companion object {
        /**
         * The request code that onActivityResult checks to recognise the delete request's result.
         */
        private const val DELETE_REQUEST = 503
    }

}
