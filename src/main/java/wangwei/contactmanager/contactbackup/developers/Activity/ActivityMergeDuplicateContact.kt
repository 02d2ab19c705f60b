/*
 * Shows a screen for merging duplicate contacts. On creation it empties the selection lists, loads
 * the shared contact list if needed, starts a background duplicate search, and wires the header
 * and remove buttons to numbered click handlers. The no-contact message is set once from
 * duplicateNameArr right after the search starts. The banner ad in SharedAds is paused, resumed
 * and destroyed along with this activity.
 */
package wangwei.contactmanager.contactbackup.developers.Activity

import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

import java.util.ArrayList

import wangwei.contactmanager.contactbackup.developers.Adapter.AdapterMergeMainAdapter
import wangwei.contactmanager.contactbackup.developers.DataHelper.DatabaseHelper
import wangwei.contactmanager.contactbackup.developers.Util.AppAdShow
import wangwei.contactmanager.contactbackup.developers.Util.Const
import wangwei.contactmanager.contactbackup.developers.Util.SharedAds
import wangwei.contactmanager.contactbackup.developers.Util.getAllContacts
import wangwei.contactmanager.contactbackup.developers.databinding.ActivityMergeDuplicateContactBinding

import okio.SegmentPool

class ActivityMergeDuplicateContact : AppCompatActivity() {
    lateinit var mBinding: ActivityMergeDuplicateContactBinding
    lateinit var dbHelper: DatabaseHelper
    var progressDialog: ProgressDialog? = null
    var mDuplicateContactMainAdapter: AdapterMergeMainAdapter? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityMergeDuplicateContactBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // The same callback is registered with the dispatcher and reused by the header button
        // below, so system back and the header tap take one path.
        val onBackPressedCallback = BackPressedHandler(this@ActivityMergeDuplicateContact, 10)
        onBackPressedDispatcher.addCallback(onBackPressedCallback)
        dbHelper = DatabaseHelper(this)
        // The selected lists live in the companion object and outlive this activity, so they are
        // emptied here to drop selections from an earlier visit.
        duplicateNameArr.clear()
        duplicateNumArr.clear()
        selectedNameArr.clear()
        selectedNumArr.clear()

        dbHelper.writableDatabase
        deleteDatabase("DataBaseDuplicateContact.db")

        // Contacts are read only when the shared list is empty, so a list filled elsewhere is
        // reused as is.
        if (Const.staticContactList.isEmpty()) {
            Const.staticContactList.clear()
            Const.staticContactList.addAll(getAllContacts(this@ActivityMergeDuplicateContact))
        }
        DuplicateFinderTask(this@ActivityMergeDuplicateContact, 2).execute()

        mBinding.Header.zza.setOnClickListener(ScreenClickListener(onBackPressedCallback, 19))
        (mBinding.Header.zzc as TextView).text = "Marge Duplicate Contact "
        mBinding.Header.zzb.visibility = View.INVISIBLE
        if (duplicateNameArr.isEmpty()) {
            mBinding.TxtNoContact.visibility = View.VISIBLE
        } else {
            mBinding.TxtNoContact.visibility = View.GONE
        }
        mBinding.ImgRemoveContact.setOnClickListener(ScreenClickListener(this@ActivityMergeDuplicateContact, 20))

    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding.apply {
            SharedAds.adView?.destroy()
        }
    }

    override fun onPause() {
        super.onPause()
        mBinding.apply {
            SharedAds.adView?.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        // The banner is loaded on each resume, but only when getAppStoreDownload returns true;
        // with no ad view, the adView calls do nothing.
        if (SegmentPool.getAppStoreDownload(applicationContext)) {
            AppAdShow.loadGoogleAdBanner(this@ActivityMergeDuplicateContact, mBinding.adViewContainer)
        }
        mBinding.apply {
            SharedAds.adView?.resume()
        }
    }

    val duplicateNameArr = ArrayList<String>()
    val duplicateNumArr = ArrayList<String>()

    companion object {
        // SelectedListString is not among the lists cleared in onCreate.
        val SelectedListString: ArrayList<String> = ArrayList()
        val selectedNameArr: ArrayList<String> = ArrayList()
        val selectedNumArr: ArrayList<String> = ArrayList()
    }
}
