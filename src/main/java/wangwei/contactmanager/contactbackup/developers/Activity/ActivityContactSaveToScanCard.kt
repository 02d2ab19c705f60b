/*
 * Shows the contact held in ActivityScanToAddContact's static contactModel and bitmap, and lets
 * the user share it as plain text or open the system's new-contact screen with it. onCreate reads
 * four strings from the model, strips marker words and line separators, stores them in fields and
 * shows them. The share and save click handlers read those fields later. The lifecycle methods
 * forward resume, pause and destroy to the shared banner ad view. contactModel must be set before
 * this activity starts, because every `!!` access throws if it is null.
 */
package wangwei.contactmanager.contactbackup.developers.Activity

import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity

import okio.SegmentPool

import wangwei.contactmanager.contactbackup.developers.ContactApplication
import wangwei.contactmanager.contactbackup.developers.R
import wangwei.contactmanager.contactbackup.developers.Util.AppAdShow
import wangwei.contactmanager.contactbackup.developers.Util.SharedAds
import wangwei.contactmanager.contactbackup.developers.databinding.ActivityContactSaveToScanCardBinding

class ActivityContactSaveToScanCard : AppCompatActivity() {

    lateinit var mBinding: ActivityContactSaveToScanCardBinding

    /**
     * These are assigned in onCreate after the click listeners are attached; clicks can only
     * arrive once onCreate returns, so the handlers see the assigned values.
     */
    lateinit var name: String
    lateinit var number: String
    lateinit var email: String
    lateinit var webSite: String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityContactSaveToScanCardBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        //OnBackPressed
        val callback = onBackPressedDispatcher.addCallback {
            finish()
        }

        //Toolbar
        val mHeader = mBinding.Header
        mHeader.zza.setOnClickListener {
            // The toolbar back button reuses the dispatcher callback, so it and the system back
            // gesture both just finish the activity.
            callback.handleOnBackPressed()
        }
        (mHeader.zzc as TextView).text = getString(R.string.backup_contact)
        (mHeader.zzb as ImageView).setImageResource(R.drawable.contact_share_press_un_press)
        findViewById<TextView>(R.id.TxtMenu).text = "Share"

        mHeader.zzb.setOnClickListener {
            val i = Intent()
            i.action = Intent.ACTION_SEND
            // The shared text holds name, number and email; webSite is shown on screen but not
            // shared.
            i.putExtra(
                Intent.EXTRA_TEXT,
                "Name :- $name\nNumber :- $number\nEmail :- $email"
            )
            i.type = "text/plain"
            startActivity(i)

        }
        // replace removes every occurrence anywhere in the string: "Ann Lee" + lineSeparator +
        // "TEL" becomes "Ann Lee".
        name = ActivityScanToAddContact.contactModel!!.getmMetadataList().replace("TEL", "").replace(System.lineSeparator(), "")
        // Both "EMAIL" and "URL" are removed here, along with line separators.
        number = ActivityScanToAddContact.contactModel!!.getmEmojiCharArray().replace("EMAIL", "").replace(System.lineSeparator(), "").replace("URL", "")
        email =
            ActivityScanToAddContact.contactModel!!.getmRootNode().replace("END", "").replace(System.lineSeparator(), "").replace("URL", "")
        webSite = ActivityScanToAddContact.contactModel!!.getmTypeface().replace("END", "").replace(System.lineSeparator(), "").replace("URL", "")
        mBinding.imgThumb.setImageBitmap(ActivityScanToAddContact.bitmap)
        mBinding.txtEditName.text = name
        mBinding.txtEditNumber.text = number
        mBinding.txtEditEmail.text = email
        mBinding.txtWebSite.text = webSite

        mBinding.imgSaveContact.setOnClickListener {
            val intent = Intent(
                Intent.ACTION_INSERT)
            // With this type, ACTION_INSERT opens the contacts editor filled in from the Insert
            // extras, and the user still confirms the save there.
            intent.type = ContactsContract.Contacts.CONTENT_TYPE


            intent.putExtra(ContactsContract.Intents.Insert.NAME, name)
            intent.putExtra(ContactsContract.Intents.Insert.PHONE, number)

            intent.putExtra(ContactsContract.Intents.Insert.EMAIL, email)

            startActivity(intent)

        }

    }
    public override fun onResume() {
        super.onResume()
        val isLoaded = ContactApplication.dialog_progress

        // The banner is loaded into adViewContainer only when this check returns true.
        if (SegmentPool.getAppStoreDownload(applicationContext)) {
            AppAdShow.loadGoogleAdBanner(this as AppCompatActivity, mBinding.adViewContainer)
        }

        // SharedAds.adView is static and may be null when no banner was created, so each lifecycle
        // call checks it first.
        if (SharedAds.adView != null) {
            SharedAds.adView!!.resume()
        }
    }

    override fun onPause() {
        super.onPause()
        if (SharedAds.adView != null) {
            SharedAds.adView!!.pause()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (SharedAds.adView != null) {
            SharedAds.adView!!.destroy()
        }
    }
}
