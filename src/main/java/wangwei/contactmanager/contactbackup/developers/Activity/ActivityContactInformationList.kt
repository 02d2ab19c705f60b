/*
 * Shows the device's contacts in a sectioned list with a live name search, an add-contact button,
 * and banner and interstitial ads. onResume reloads contacts off the main thread into the shared
 * Const.staticContactList, then rebuilds the section decoration and AdapterQRList on the main
 * thread. The search watcher filters that same list and swaps the adapter's mQRList. The
 * interstitial preloaded here is kept in SharedAds.mInterstitial, which
 * ContactInterstitialRunnable reads on back press. onCreate must run first because the watcher and
 * lifecycle methods use mBinding, and sectionItemDecoration exists only after a rebuild.
 */
package wangwei.contactmanager.contactbackup.developers.Activity

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.material.snackbar.Snackbar

import androidx.viewbinding.ViewBindings

import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okio.SegmentPool

import java.util.Locale

import wangwei.contactmanager.contactbackup.developers.Adapter.AdapterQRList
import wangwei.contactmanager.contactbackup.developers.ContactApplication
import wangwei.contactmanager.contactbackup.developers.R
import wangwei.contactmanager.contactbackup.developers.Model.ModelContact
import wangwei.contactmanager.contactbackup.developers.Util.AppAdShow
import wangwei.contactmanager.contactbackup.developers.Util.Const
import wangwei.contactmanager.contactbackup.developers.Util.ContactSectionCallback
import wangwei.contactmanager.contactbackup.developers.Util.DecorationContact
import wangwei.contactmanager.contactbackup.developers.Util.SharedAds
import wangwei.contactmanager.contactbackup.developers.Util.getAllContacts
import wangwei.contactmanager.contactbackup.developers.databinding.ActivityContactInformationListBinding
import wangwei.contactmanager.contactbackup.developers.databinding.HeaderLayoutBinding

class ActivityContactInformationList : AppCompatActivity() {
    lateinit var mBinding: ActivityContactInformationListBinding
    /**
     * Replaced, not added to, on each rebuild; the old one is removed first so section headers
     * don't stack up on the RecyclerView.
     */
    lateinit var sectionItemDecoration: DecorationContact
    /**
     * Rebuilt on every resume and whenever a deletion is typed; the filter writes into whichever
     * instance is current.
     */
    lateinit var adapterContact: AdapterQRList
    var mLoad = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_contact_information_list, null, false)

        // Returns Nothing, so each elvis below types its lookup as non-null; the message carries
        // the resource name of the absent view.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val searchField = ViewBindings.findChildViewById<View>(view, R.id.EditTextSearchContact) as EditText?
            ?: missingView(R.id.EditTextSearchContact)
        val headerView = ViewBindings.findChildViewById<View>(view, R.id.Header) as View?
            ?: missingView(R.id.Header)
        val headerBinding = HeaderLayoutBinding.bind(headerView)
        // ImgSearch, ImgVector and LayoutSearch are only checked for presence; the results are not
        // kept in the binding.
        ViewBindings.findChildViewById<View>(view, R.id.ImgSearch) as ImageView?
            ?: missingView(R.id.ImgSearch)
        ViewBindings.findChildViewById<View>(view, R.id.ImgVector) as ImageView?
            ?: missingView(R.id.ImgVector)
        ViewBindings.findChildViewById<View>(view, R.id.LayoutSearch) as ConstraintLayout?
            ?: missingView(R.id.LayoutSearch)
        val rvContactList = ViewBindings.findChildViewById<View>(view, R.id.RvContactList) as RecyclerView?
            ?: missingView(R.id.RvContactList)
        val txtNoContact = ViewBindings.findChildViewById<View>(view, R.id.TxtNoContact) as ImageView?
            ?: missingView(R.id.TxtNoContact)
        val adViewContainer = ViewBindings.findChildViewById<View>(view, R.id.ad_view_container) as RelativeLayout?
            ?: missingView(R.id.ad_view_container)
        val root = view as ConstraintLayout
        // Built by hand from the views checked above, so every field used later is non-null.
        mBinding = ActivityContactInformationListBinding(root, searchField, headerBinding, rvContactList, txtNoContact, adViewContainer)
        setContentView(root)
        ContactApplication.dialog_progress
        // An interstitial is preloaded only when SegmentPool.getAppStoreDownload returns true; on
        // failure the shared slot is set to null, which tells the back-press runnable to load
        // again.
        if (SegmentPool.getAppStoreDownload(applicationContext)) {
            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(
                this,
                ContactApplication.wangweicontactmanager_googleads_interstitial,
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        SharedAds.mInterstitial = interstitialAd
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        SharedAds.mInterstitial = null
                    }
                }
            )
        }
        // Enabled from the start, so it replaces the default back handling: back finishes the
        // screen through ContactInterstitialRunnable rather than directly.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                runOnUiThread(ContactInterstitialRunnable(this@ActivityContactInformationList))
            }
        }
        onBackPressedDispatcher.addCallback(callback)
        // The header's back icon reuses the same callback, so both routes end in the same
        // finish-and-ad path.
        val header = mBinding.Header
        (header.zza as ImageView).setOnClickListener { callback.handleOnBackPressed() }
        (header.zzc as TextView).text = getString(R.string.contacts)
        val addContactButton = header.zzb as ImageView
        addContactButton.setImageResource(R.drawable.add_contact_press_un_press)
        // Looked up after setContentView, because before it the view would not be found.
        findViewById<TextView>(R.id.TxtMenu).text = "Add"
        addContactButton.setOnClickListener {
            // ACTION_INSERT on the contacts URI asks the system to open an editor for a new
            // contact; the list picks it up on the next onResume reload.
            startActivity(Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI))
        }
        mBinding.EditTextSearchContact.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // count is the number of characters inserted, so 0 means text was deleted; the
                // full list's decoration and adapter are rebuilt before filtering so the section
                // headers return.
                if (count == 0) {
                    // The watcher already runs on the main thread, so runOnUiThread executes this
                    // block at once, before the filter below.
                    runOnUiThread {
                        val textSizePx = resources
                            .getDimensionPixelSize(R.dimen.recycler_decoration_height)
                        val headerList = Const.staticContactList
                        if (::sectionItemDecoration.isInitialized) mBinding.RvContactList.removeItemDecoration(sectionItemDecoration)
                        sectionItemDecoration = DecorationContact(textSizePx, ContactSectionCallback().apply { contacts = headerList })
                        mBinding.RvContactList.addItemDecoration(sectionItemDecoration)
                        adapterContact = AdapterQRList(
                            this@ActivityContactInformationList, headerList
                        ) { -> mLoad = true }
                        mBinding.RvContactList.adapter = adapterContact
                        mBinding.RvContactList.setItemViewCacheSize(headerList.size)
                    }
                } else {
                    // Typing narrows the list, so section headers computed for the full list are
                    // taken off.
                    mBinding.RvContactList.removeItemDecoration(sectionItemDecoration)
                }
                // Keep the contacts whose name contains the typed text
                val searchText = mBinding.EditTextSearchContact.text.toString()
                val filteredList = ArrayList<ModelContact>()
                val contactList = Const.staticContactList as ArrayList<ModelContact>
                // Case-insensitive substring match: typing "An" keeps "Joanna", since
                // "joanna".indexOf("an") is 2. An empty search text matches at index 0, so every
                // contact is kept.
                for (contact: ModelContact in contactList) {
                    if (contact.mName.lowercase().indexOf(
                            searchText.lowercase(Locale.getDefault()),
                            0
                        ) >= 0
                    ) {
                        filteredList.add(contact)
                    }
                }
                when {
                    // No match hides the list but leaves the adapter's previous items in place;
                    // the snackbar is anchored to the TxtNoContact view.
                    filteredList.isEmpty() -> {
                        mBinding.RvContactList.visibility = View.GONE
                        val snackbar = Snackbar.make(
                            mBinding.TxtNoContact,
                            "No Contact Found...", Snackbar.LENGTH_SHORT
                        )
                        snackbar.setBackgroundTint(resources.getColor(R.color.black))
                        snackbar.setTextColor(resources.getColor(R.color.orange)).show()
                    }
                    else -> {
                        mBinding.RvContactList.visibility = View.VISIBLE
                        // A copy is handed over, so later changes to filteredList never reach the
                        // adapter's list.
                        adapterContact.mQRList = ArrayList(filteredList)
                        adapterContact.notifyDataSetChanged()
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // The banner is held in SharedAds rather than in the binding, so apply only scopes the
        // call.
        mBinding.apply { SharedAds.adView?.destroy() }
    }

    override fun onPause() {
        super.onPause()
        mBinding.apply { SharedAds.adView?.pause() }
    }

    override fun onResume() {
        super.onResume()
        ContactApplication.dialog_progress
        if (SegmentPool.getAppStoreDownload(applicationContext)) {
            // Loads the banner into adViewContainer on every resume, under the same check as the
            // interstitial preload.
            AppAdShow.loadGoogleAdBanner(this, mBinding.adViewContainer)
        }
        mBinding.apply { SharedAds.adView?.resume() }
        // Stays on screen until the background load finishes; it is dismissed on the main thread
        // below.
        val dialog = ProgressDialog(this).apply {
            setMessage("Loading")
            show()
        }
        // Reload the contacts in the background, then show them on the UI thread (while the screen lives)
        lifecycleScope.launch(Dispatchers.Default) {
            val contactList = Const.staticContactList as ArrayList<ModelContact>
            // Queries contacts on Dispatchers.Default so the main thread isn't blocked during the
            // read.
            val loaded = getAllContacts(this@ActivityContactInformationList)
            withContext(Dispatchers.Main) {
                // The shared list is cleared and refilled in place on the main thread, so every
                // holder of Const.staticContactList sees the new contacts and the adapter never
                // reads it mid-change.
                contactList.clear()
                contactList.addAll(loaded)
                dialog.dismiss()
                val textSizePx = resources
                    .getDimensionPixelSize(R.dimen.recycler_decoration_height)
                if (::sectionItemDecoration.isInitialized) mBinding.RvContactList.removeItemDecoration(sectionItemDecoration)
                sectionItemDecoration = DecorationContact(textSizePx, ContactSectionCallback().apply { contacts = contactList })
                mBinding.RvContactList.addItemDecoration(sectionItemDecoration)
                adapterContact = AdapterQRList(
                    this@ActivityContactInformationList, contactList
                ) { -> mLoad = true }
                mBinding.RvContactList.adapter = adapterContact
                // Cache size equals the contact count, so rows scrolled off screen stay cached
                // instead of being rebound; 500 contacts allow up to 500 cached views.
                mBinding.RvContactList.setItemViewCacheSize(contactList.size)
            }
        }
    }
}
