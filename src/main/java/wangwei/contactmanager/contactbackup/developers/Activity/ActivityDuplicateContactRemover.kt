/*
 * An Android screen that makes sure the shared contact cache in Const.staticContactList is filled
 * and then starts DuplicateFinderTask. It lets the user delete every contact whose ID is in the
 * shared selection lists. Those companion lists are static, so they are cleared on each create and
 * after each deletion. After a deletion the cache is rebuilt and the task is run again. The pause,
 * resume and destroy callbacks pass through to the shared banner ad view.
 */
package wangwei.contactmanager.contactbackup.developers.Activity

import android.app.ProgressDialog
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity

import okio.SegmentPool

import wangwei.contactmanager.contactbackup.developers.Adapter.AdapterMergeMainAdapter
import wangwei.contactmanager.contactbackup.developers.DataHelper.DatabaseHelper
import wangwei.contactmanager.contactbackup.developers.R
import wangwei.contactmanager.contactbackup.developers.Util.AppAdShow
import wangwei.contactmanager.contactbackup.developers.Util.Const
import wangwei.contactmanager.contactbackup.developers.Util.MergeCall
import wangwei.contactmanager.contactbackup.developers.Util.SharedAds
import wangwei.contactmanager.contactbackup.developers.Util.getAllContacts
import wangwei.contactmanager.contactbackup.developers.databinding.ActivityContactWithoutNumberBinding

class ActivityDuplicateContactRemover : AppCompatActivity() {
    lateinit var mBinding: ActivityContactWithoutNumberBinding
    lateinit var mDuplicateContactMainAdapter: AdapterMergeMainAdapter
    lateinit var progressDialog: ProgressDialog
    val duplicateNameArr = ArrayList<String>()
    val duplicateNumArr = ArrayList<String>()
    private lateinit var dbHelper: DatabaseHelper

    /**
     * These lists live in the companion, so they persist across instances for the whole process,
     * and other classes can fill them without a reference to this activity.
     */
    companion object {
        val selectedNameArr: ArrayList<String> = ArrayList()
        val selectedNumArr: ArrayList<String> = ArrayList()
        val selectedIDArr: java.util.ArrayList<String> = java.util.ArrayList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityContactWithoutNumberBinding.bind(
            layoutInflater.inflate(R.layout.activity_duplicate_contact_remover, null, false)
        )
        setContentView(mBinding.root)
        // The callback is kept so the header's back button can remove it before finishing.
        val mCallback = onBackPressedDispatcher.addCallback {
            finish()
        }
        dbHelper = DatabaseHelper(this)
        duplicateNameArr.clear()
        duplicateNumArr.clear()
        selectedIDArr.clear()
        selectedNameArr.clear()
        selectedNumArr.clear()
        dbHelper.writableDatabase
        // This database file is deleted on every create, so anything saved in it during earlier
        // visits is discarded.
        deleteDatabase("DataBaseDuplicateContact.db")
        // The device is queried only when the cache is empty, so a list already loaded by another
        // screen is reused as it is.
        if (Const.staticContactList.isEmpty()) {
            Const.staticContactList.clear()
            Const.staticContactList.addAll(getAllContacts(this))
        }
        // The task is given this activity and 1, and it runs again with the same arguments after
        // each deletion.
        val contactLoaderTask = DuplicateFinderTask(this, 1)
        contactLoaderTask.execute()
        mBinding.Header.zza.setOnClickListener {
            mCallback.remove()
            finish()
        }
        (mBinding.Header.zzc as TextView).text = getString(R.string.duplicate_contact_remover)
        mBinding.Header.zzb.visibility = View.GONE
        mBinding.ImgDeleteContact.setOnClickListener {
            // With no selected IDs nothing is deleted, and only a long toast is shown.
            if (!selectedIDArr.isEmpty()) {
                progressDialog = ProgressDialog.show(
                    this,
                    "", "Please wait.."
                )
                // The work runs on the main thread 2000 ms after the dialog appears. Each ID must
                // be a decimal integer string, because Integer.parseInt throws otherwise.
                Handler().postDelayed({
                    for (id in selectedIDArr) {
                        MergeCall.deletContactfromID(Integer.parseInt(id), this)
                    }
                    selectedNumArr.clear()
                    selectedNameArr.clear()
                    selectedIDArr.clear()
                    // The cache is rebuilt from the device so the rerun task no longer sees the
                    // deleted contacts.
                    Const.staticContactList.clear()
                    Const.staticContactList.addAll(getAllContacts(this))
                    DuplicateFinderTask(this, 1).execute()
                    Toast.makeText(this, getString(R.string.deleted_merged), Toast.LENGTH_SHORT).show()
                    progressDialog.dismiss()
                }, 2000)


            } else {
                Toast.makeText(
                    this, getString(R.string.please_selected_atleast_one),
                    Toast.LENGTH_LONG
                )
                    .show()
            }
        }

    }


    override fun onDestroy() {
        super.onDestroy()
        // The ad view is a shared static, so it is destroyed here whichever screen created it.
        if (SharedAds.adView!= null) {
            SharedAds.adView!!.destroy()
        }
    }

    override fun onPause() {

        super.onPause()
        if (SharedAds.adView != null) SharedAds.adView!!.pause()
    }

    override fun onResume() {
        super.onResume()

        // A banner is loaded into adViewContainer only when this check returns true, and the
        // shared view is resumed either way.
        if (SegmentPool.getAppStoreDownload(applicationContext)) {
            AppAdShow.loadGoogleAdBanner(this,mBinding.adViewContainer)

        }
        if (SharedAds.adView!= null) {
            SharedAds.adView!!.resume()
        }

    }

}
