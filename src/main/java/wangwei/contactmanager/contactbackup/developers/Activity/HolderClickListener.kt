/*
 * Dispatches a row or button click by classId and casts target and extra to the types that branch
 * needs, so each caller must pass the matching pair. Branch 1 toggles every row of the backup
 * list, and branch 3 starts QR generation on the main dispatcher. Branch 6 marks the tapped photo
 * row in its adapter. Any other id toggles a merge row in ActivityMergeDuplicateContact's shared
 * selection lists.
 */
package wangwei.contactmanager.contactbackup.developers.Activity

import android.app.ProgressDialog
import android.view.View
import android.widget.ImageView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import wangwei.contactmanager.contactbackup.developers.Adapter.AdapterExtractPhoto
import wangwei.contactmanager.contactbackup.developers.Adapter.AdapterMergeContact
import wangwei.contactmanager.contactbackup.developers.Model.ModelContact
import wangwei.contactmanager.contactbackup.developers.R
import wangwei.contactmanager.contactbackup.developers.Util.selectedAt
import wangwei.contactmanager.contactbackup.developers.databinding.ActivityGeneratorQrContactBinding
import wangwei.contactmanager.contactbackup.developers.databinding.HeaderLayoutBinding

// The click listeners of several screens: 1 the backup's select all,
// 3 generate a QR code, 6 a photo row's menu, 7 select a merge row
class HolderClickListener(private val target: Any, private val classId: Int, private val extra: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (classId) {
            1 -> {
                val backup = target as ActivityContactBackup
                val selectButton = (extra as HeaderLayoutBinding).zzb as ImageView
                backup.mContactSelectList.clear()
                // Each row takes the current SelectAll value. True checks all rows and refills the
                // selection; false unchecks them and leaves the selection empty. A missing adapter
                // leaves the loop with nothing to do.
                for (contact in backup.mAdapterContactBackup?.mQRList ?: ArrayList<Any>()) {
                    (contact as ModelContact).mIsChecked = backup.SelectAll
                    if (backup.SelectAll) backup.mContactSelectList.add(contact)
                }
                selectButton.isSelected = backup.SelectAll
                // The flag is flipped after use, so the next tap does the opposite.
                backup.SelectAll = !backup.SelectAll
                backup.mAdapterContactBackup?.notifyDataSetChanged()
            }
            3 -> {
                val activity = target as ActivityGeneratorQRContact
                val progressDialog = ProgressDialog(activity)
                progressDialog.setMessage("Please Wait...")
                progressDialog.show()
                CoroutineScope(Dispatchers.Main).launch(block = QrCodeGenerateBlock(extra as ActivityGeneratorQrContactBinding, activity, progressDialog))
            }
            6 -> {
                val adapter = target as AdapterExtractPhoto
                // Only the tapped position is stored. notifyDataSetChanged then rebinds every row,
                // so both the previously marked row and the new one are redrawn.
                adapter.position = (extra as AdapterExtractPhoto.Holder).adapterPosition
                adapter.notifyDataSetChanged()
            }
            else -> {
                val adapter = target as AdapterMergeContact
                val position = (extra as AdapterMergeContact.Holder).adapterPosition
                val name = adapter.nameArray[position] as String
                val number = adapter.numberArray[position] as String
                // Both static lists are searched together, so the same name with another number
                // counts as unselected. Example: with the selection [Ann/111], a tap on Ann/111
                // finds index 0, removes it and shows ic_unselection. A tap on Ann/222 finds -1,
                // appends it and shows ic_selection.
                val index = selectedAt(ActivityMergeDuplicateContact.selectedNameArr,
                        ActivityMergeDuplicateContact.selectedNumArr, name, number)
                val selected = index >= 0
                if (selected) {
                    // Removing the same index from both lists keeps them aligned.
                    ActivityMergeDuplicateContact.selectedNameArr.removeAt(index)
                    ActivityMergeDuplicateContact.selectedNumArr.removeAt(index)
                } else {
                    ActivityMergeDuplicateContact.selectedNameArr.add(name)
                    ActivityMergeDuplicateContact.selectedNumArr.add(number)
                }
                (extra.binding.zzb as ImageView).setImageResource(if (selected) R.drawable.ic_unselection else R.drawable.ic_selection)
            }
        }
    }
}
