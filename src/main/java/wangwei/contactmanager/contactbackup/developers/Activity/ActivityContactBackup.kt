/*
 * Lets the user pick a backup format (XLS, DOC, VCF or PDF) and confirm a backup of the entries
 * held in mContactSelectList, with banner and interstitial ads around the screen. onCreate builds
 * the layout, makes sure a folder named after the app exists under the public Documents directory,
 * and wires the header, format and panel buttons. The format buttons all go through typeSelected,
 * which keeps mSelectedType in step with the highlighted image. Each onResume shows a "Loading"
 * dialog and runs ContactLoadTask off the main thread. onPause and onDestroy pause and destroy the
 * shared banner.
 */
package wangwei.contactmanager.contactbackup.developers.Activity

import android.app.ProgressDialog
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.material.snackbar.Snackbar
import com.itextpdf.text.Document
import com.itextpdf.text.pdf.PdfPTable
import com.itextpdf.text.pdf.PdfWriter

import java.io.File

import kotlin.properties.Delegates

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okio.SegmentPool

import wangwei.contactmanager.contactbackup.developers.Adapter.AdapterQRList
import wangwei.contactmanager.contactbackup.developers.ContactApplication
import wangwei.contactmanager.contactbackup.developers.R
import wangwei.contactmanager.contactbackup.developers.Util.AppAdShow
import wangwei.contactmanager.contactbackup.developers.Util.AppAdShowCompanionLoadGoogleAdsInterstitialClosure
import wangwei.contactmanager.contactbackup.developers.Util.SharedAds
import wangwei.contactmanager.contactbackup.developers.databinding.ActivityContactBackupBinding

@Suppress("NAME_SHADOWING")
class ActivityContactBackup : AppCompatActivity() {
    lateinit var mBinding: ActivityContactBackupBinding
    lateinit var file: File
    var i: Int by Delegates.notNull()
    var i2: Int by Delegates.notNull()
    /**
     * Read by the backup button: when it is empty the panel stays closed, otherwise its size
     * becomes the count text.
     */
    val mContactSelectList = ArrayList<Any>()
    /**
     * Starts as "XLS" to match the typeSelected call in onCreate; in this class it is only set
     * through typeSelected.
     */
    var mSelectedType = "XLS"
    var mAdapterContactBackup: AdapterQRList? = null
    lateinit var mPdfWriter: PdfWriter
    lateinit var mPdfPTable: PdfPTable
    lateinit var document: Document
    var savePath: String? = null
    var mLoad = false
    var SelectAll: Boolean = true
    val backup: String get() = mSelectedType // the type of the saved backup, for the file viewer
    val txtSaveFile: TextView get() = mBinding.TxtSaveFile

    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        mBinding =
            ActivityContactBackupBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        // The interstitial is requested only when this check returns true, and the load callback
        // is given this activity.
        if (SegmentPool.getAppStoreDownload(applicationContext)) {
            val build = AdRequest.Builder().build()
            InterstitialAd.load(
                this,
                ContactApplication.wangweicontactmanager_googleads_interstitial,
                build,
                AppAdShowCompanionLoadGoogleAdsInterstitialClosure(this)
            )
        }

        // This same callback instance is also passed to the listener on the header's zza image
        // below.
        val callback = BackPressedHandler(this, 1)
        onBackPressedDispatcher.addCallback(callback)
        // Resolves to Documents/<app_name>; mkdirs also creates any missing parent folders, and it
        // runs only when the folder is absent.
        file = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS),
            getString(R.string.app_name)
        )
        if (!file.exists()) {
            file.mkdirs()
        }

        val binding = mBinding.Header
        (binding.zza as ImageView).setOnClickListener(ScreenClickListener(callback, 4))
        (binding.zzc as TextView).text = getString(R.string.backup_contact)
        // INVISIBLE hides the image but keeps its space in the header layout; the padding values
        // are in pixels.
        val selectButton = binding.zzb as ImageView
        selectButton.visibility = View.INVISIBLE
        selectButton.setPadding(12, 12, 12, 12)
        selectButton.setImageResource(R.drawable.contact_backup_selected)
        selectButton.setOnClickListener(HolderClickListener(this, 1, binding))

        // With 3 entries selected the count reads "3 Contact Select", and the banner container is
        // hidden while the backup panel is shown.
        mBinding.ImgBackUpContact.setOnClickListener {
            if (!mContactSelectList.isEmpty()) {
                mBinding.TxtCount.text =
                    (mContactSelectList.size.toString() + " Contact Select")
                mBinding.adViewContainer.visibility = View.GONE
                mBinding.LayoutBackup.visibility = View.VISIBLE
            } else {
                val make = Snackbar.make(
                    mBinding.ImgOk,
                    "Select At Least One Number",
                    Snackbar.LENGTH_SHORT
                )
                make.setBackgroundTint(resources.getColor(R.color.black))
                make.setTextColor(resources.getColor(R.color.orange)).show()
            }
        }


        // Highlights XLS at start, so the UI agrees with the default mSelectedType.
        typeSelected(mBinding.ImgXLS, "XLS")
        mBinding.ImgXLS.setOnClickListener { v: View? ->
            typeSelected(mBinding.ImgXLS, "XLS")
        }
        mBinding.ImgDOC.setOnClickListener { v: View? ->
            typeSelected(mBinding.ImgDOC, "DOC")
        }
        mBinding.ImgVCF.setOnClickListener { v: View? ->
            typeSelected(mBinding.ImgVCF, "VCF")
        }
        mBinding.ImgPDF.setOnClickListener { v: View? ->
            typeSelected(mBinding.ImgPDF, "PDF")
        }
        // Cancel's listener is given the binding rather than the activity.
        mBinding.ImgCancel.setOnClickListener(
            ScreenClickListener(
                mBinding,
                5
            )
        )


        mBinding.ImgOk.setOnClickListener(ScreenClickListener(this, 6))
    }


    /**
     * Clears all four format images, then selects the one passed in, so exactly one stays
     * highlighted; for example, tapping DOC leaves ImgDOC selected and mSelectedType set to "DOC".
     * The parameter shadows the field, so the field is assigned through
     * this@ActivityContactBackup.
     */
    fun typeSelected(ImgSelected: ImageView, mSelectedType: String) {
        val ImgDeSelected1 = mBinding.ImgXLS
        val ImgDeSelected2 = mBinding.ImgDOC
        val ImgDeSelected3 = mBinding.ImgVCF
        val ImgDeSelected4 = mBinding.ImgPDF

        ImgDeSelected1!!.isSelected = false
        ImgDeSelected2!!.isSelected = false
        ImgDeSelected3!!.isSelected = false
        ImgDeSelected4!!.isSelected = false

        ImgSelected.isSelected = true
        this@ActivityContactBackup.mSelectedType = mSelectedType
    }

    /**
     * The banner lives in SharedAds, not in this activity; the safe call skips it when no banner
     * exists.
     */
    override fun onDestroy() {
        super.onDestroy()
        SharedAds.adView?.destroy()
    }

    override fun onPause() {
        super.onPause()
        SharedAds.adView?.pause()
    }

    /**
     * Runs after onCreate and again on every return to the screen, so the banner load and the task
     * below repeat each time.
     */
    override fun onResume() {
        super.onResume()
        if (SegmentPool.getAppStoreDownload(applicationContext)) {
            AppAdShow.loadGoogleAdBanner(this, mBinding.adViewContainer)
        }
        if (SharedAds.adView != null) {
            SharedAds.adView?.resume()
        }

        // The dialog is shown on the main thread before the background work starts, and is then
        // handed to ContactLoadTask along with the activity.
        val dialog = ProgressDialog(this)
        dialog.setMessage("Loading")
        dialog.show()
        CoroutineScope(Dispatchers.Default).launch {
            ContactLoadTask(
                this@ActivityContactBackup,
                dialog
            ).run()
        }
    }
}
