/*
 * Refills the shared Const.staticContactList from getAllContacts. It then dismisses the progress
 * dialog through runOnUiThread and binds the list to the RecyclerView with a new AdapterQRList.
 * The activity's mLoad flag persists across reloads, while the adapter is replaced on every run.
 */
package wangwei.contactmanager.contactbackup.developers.Activity

import android.app.ProgressDialog
import android.view.View

import wangwei.contactmanager.contactbackup.developers.Adapter.AdapterQRList
import wangwei.contactmanager.contactbackup.developers.R
import wangwei.contactmanager.contactbackup.developers.Util.Const
import wangwei.contactmanager.contactbackup.developers.Util.ContactSectionCallback
import wangwei.contactmanager.contactbackup.developers.Util.DecorationContact
import wangwei.contactmanager.contactbackup.developers.Util.getAllContacts

// Reloads all contacts, then binds them to the list on the UI thread.
internal class ContactLoadTask(
    internal val contact: ActivityContactBackup,
    internal val load:ProgressDialog
):Runnable {
    override fun run() {
       // Clearing first makes a rerun replace the shared list instead of appending duplicate
       // contacts.
       Const.staticContactList.clear()
        Const.staticContactList.addAll(getAllContacts(contact))
        if(Const.staticContactList.isEmpty()){
            contact.mBinding.TxtNoContact.visibility=View.VISIBLE
        }else{
            contact.mBinding.TxtNoContact.visibility=View.GONE
        }

        contact.runOnUiThread {
            load.dismiss()
            // Decorations stack on a RecyclerView, so this guard adds the section decoration only
            // once and later reloads reuse it.
            if(!contact.mLoad){
                val mColor = contact.resources.getDimensionPixelSize(R.dimen.recycler_decoration_height)
                val mPcs = Const.staticContactList
                val mSections = ContactSectionCallback()
                mSections.contacts = mPcs
                val mDecoration = DecorationContact(mColor, mSections)
                contact.mBinding.RvContactList.addItemDecoration(mDecoration)
                contact.mLoad = true
            }
            val mList = Const.staticContactList
            val mListener = BackupSelectionCallback(contact,2)
            contact.mAdapterContactBackup = AdapterQRList(contact,mList,mListener).also {
                contact.mBinding.RvContactList.adapter = it
                val mSize = mList.size
                // The cache size matches the list size, so a list of 250 contacts keeps up to 250
                // off-screen views cached instead of rebinding them.
                contact.mBinding.RvContactList.setItemViewCacheSize(mSize)
            }

        }

    }

}
