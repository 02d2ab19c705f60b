/*
 * Hosts the QR contact form. onCreate inflates the layout by hand, checks that each required view
 * exists, and builds the binding from the views it found. When SegmentPool.getAppStoreDownload
 * returns true, it loads an interstitial ad, and onResume loads a banner into adViewContainer.
 * onCreate then wires system back, the header icons and the QR image to click handlers.
 * createVCard turns the form values into vCard text, and the file and savePath fields are left for
 * QrCodeGenerateBlock to fill during generation.
 */
package wangwei.contactmanager.contactbackup.developers.Activity

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd

import java.io.File

import okio.SegmentPool

import wangwei.contactmanager.contactbackup.developers.ContactApplication
import wangwei.contactmanager.contactbackup.developers.R
import wangwei.contactmanager.contactbackup.developers.Util.AppAdShow
import wangwei.contactmanager.contactbackup.developers.Util.AppAdShowCompanionLoadGoogleAdsInterstitialClosure
import wangwei.contactmanager.contactbackup.developers.Util.SharedAds
import wangwei.contactmanager.contactbackup.developers.databinding.ActivityGeneratorQrContactBinding
import wangwei.contactmanager.contactbackup.developers.databinding.HeaderLayoutBinding

class ActivityGeneratorQRContact :AppCompatActivity(){

    /**
     * Assigned once in onCreate, and onResume reads adViewContainer from it afterwards.
     */
    lateinit var mBinding: ActivityGeneratorQrContactBinding
    /**
     * Nothing in this class sets this field; QrCodeGenerateBlock assigns it on each save. Reading
     * it before then throws UninitializedPropertyAccessException.
     */
    lateinit var file : File
    /**
     * Set by QrCodeGenerateBlock just before the PNG is written; until then it is uninitialised.
     */
    lateinit var savePath:String
    internal fun createVCard(name:String,tel:String,email:String,url:String): String {
        val vCard = """
            BEGIN:VCARD
            VERSION:3.0
            N:${name}
            TEL:${tel}
            EMAIL:${email}
            URL:${url}
            END:VCARD
        """.trimIndent()
        return vCard
    }
   public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and not attached; it becomes the content view only after the
        // binding is built.
        val view = layoutInflater.inflate(R.layout.activity_generator_qr_contact, null, false)

        // Every view of the layout has to be present, a missing one makes the layout unusable
        fun <T : View> requiredView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each lookup fails fast with the view's resource name in the message. The lookups whose
        // result is discarded only prove that the view exists.
        val editTextEmail: EditText = requiredView(R.id.EditTextEmail)
        val editTextName: EditText = requiredView(R.id.EditTextName)
        val editTextNumber: EditText = requiredView(R.id.EditTextNumber)
        val editTextWebSite: EditText = requiredView(R.id.EditTextWebSite)
        val headerBinding = HeaderLayoutBinding.bind(requiredView<View>(R.id.Header))
        requiredView<ImageView>(R.id.ImgContactEmail)
        requiredView<ImageView>(R.id.ImgContactNumber)
        requiredView<ImageView>(R.id.ImgContactPhoto)
        requiredView<ImageView>(R.id.ImgContactWebSite)
        val imgQRGenerator: ImageView = requiredView(R.id.ImgQRGenerator)
        requiredView<ImageView>(R.id.ImgVector)
        requiredView<ImageView>(R.id.ImgVector1)
        requiredView<ConstraintLayout>(R.id.LayoutCenter)
        requiredView<ConstraintLayout>(R.id.LayoutEmail)
        requiredView<ConstraintLayout>(R.id.LayoutName)
        requiredView<ConstraintLayout>(R.id.LayoutNumber)
        requiredView<ConstraintLayout>(R.id.LayoutWebSite)
        requiredView<TextView>(R.id.TxtContactEmailTitle)
        requiredView<TextView>(R.id.TxtContactNameTitle)
        requiredView<TextView>(R.id.TxtContactNumberTitle)
        requiredView<TextView>(R.id.TxtContactWebSiteTitle)
        val viewEmail: View = requiredView(R.id.ViewEmail)
        val viewName: View = requiredView(R.id.ViewName)
        val viewNumber: View = requiredView(R.id.ViewNumber)
        val viewWebSite: View = requiredView(R.id.ViewWebSite)
        val adViewContainer: RelativeLayout = requiredView(R.id.ad_view_container)

        // The root must be a ConstraintLayout or the cast throws ClassCastException. The arguments
        // follow the binding constructor's parameter order.
        mBinding = ActivityGeneratorQrContactBinding(view as ConstraintLayout, editTextEmail, editTextName, editTextNumber, editTextWebSite,
            headerBinding, imgQRGenerator, viewEmail, viewName, viewNumber, viewWebSite, adViewContainer)
        setContentView(view)

        // Pan mode shifts the window so the focused field stays visible above the keyboard instead
        // of resizing the layout.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)


       val dialog_progress=ContactApplication.dialog_progress

       // The loaded interstitial is delivered to the closure, which holds this activity.
       if (SegmentPool.getAppStoreDownload(applicationContext)){
           val adRequest_Interstitial: AdRequest =AdRequest.Builder().build()
           InterstitialAd.load(this, ContactApplication.wangweicontactmanager_googleads_interstitial,adRequest_Interstitial, AppAdShowCompanionLoadGoogleAdsInterstitialClosure(this))
       }

       // This same callback object is also given to the header icon's listener below.
       val onBackPressedCallback=BackPressedHandler(this, 8)
       onBackPressedDispatcher.addCallback(onBackPressedCallback)

       val header = mBinding.Header
       (header.zza as ImageView).setOnClickListener(ScreenClickListener(onBackPressedCallback, 17))
       (header.zzc as TextView).text =getString(R.string.qr_code_generator)
       (header.zzb as ImageView).setImageResource(R.drawable.ic_history_tool)
       // Looked up by id in the content view, because it is not one of the binding's fields. The
       // text is a fixed literal rather than a string resource.
       findViewById<TextView>(R.id.TxtMenu).text = "History"
       (header.zzb as ImageView).setOnClickListener(ScreenClickListener(this, 18))

       // Tapping the QR image is what starts generation; the listener gets both the activity and
       // the binding.
       mBinding.ImgQRGenerator.setOnClickListener(HolderClickListener(this, 3, mBinding))

    }

  public override fun onDestroy() {
        super.onDestroy()
        mBinding.apply {
            // The safe call skips this when no banner has been created.
            SharedAds.adView?.destroy()
        }
    }
    public override fun onPause() {
        super.onPause()
        mBinding.apply {
            SharedAds.adView?.pause()
        }
    }
  public override fun onResume() {
        super.onResume()

        val dialog_progress=ContactApplication.dialog_progress
        if (SegmentPool.getAppStoreDownload(applicationContext)){
            // Runs on every resume while the check holds, so returning to the screen requests a
            // banner again.
            AppAdShow.loadGoogleAdBanner(this,mBinding.adViewContainer)
        }
        mBinding.apply {
            SharedAds.adView?.resume()
        }
   }

}
