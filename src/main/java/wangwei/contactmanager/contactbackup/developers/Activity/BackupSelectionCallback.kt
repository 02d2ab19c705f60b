/*
 * Keeps ActivityContactBackup's selection in step with a row's check box and refreshes the header
 * after each change.
 */
package wangwei.contactmanager.contactbackup.developers.Activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import wangwei.contactmanager.contactbackup.developers.R

// The backup list's row callback: adds or removes the row's contact in the selection
class BackupSelectionCallback(private val contact: ActivityContactBackup, private val classId: Int) : (Any, Boolean) -> Unit {
    override fun invoke(mData: Any, mCheck: Boolean) {
        if (mCheck) {
            contact.mContactSelectList.add(mData)
        } else {
            contact.mContactSelectList.remove(mData)
        }
        (contact.mBinding.Header.zzb as ImageView).visibility =
            if (contact.mContactSelectList.isEmpty()) View.INVISIBLE else View.VISIBLE
        // The header reads the list's state after the change: with one item selected the zzb image
        // shows and TxtMenu reads "All", and removing the last item hides the image and blanks the
        // text.
        contact.findViewById<TextView>(R.id.TxtMenu).text = if (contact.mContactSelectList.isEmpty()) "" else "All"
    }
}
