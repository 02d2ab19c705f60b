/*
 * Dispatches a screen click by classId. The target is cast to the type that branch expects, so the
 * id and target must match. The backup branches hide the backup panel or run the export on an IO
 * coroutine, 18 opens the QR history, and 20 merges the selected duplicates and refreshes the
 * merge screen. Every other id calls handleOnBackPressed on a target that must be an
 * OnBackPressedCallback.
 */
package wangwei.contactmanager.contactbackup.developers.Activity

import android.app.ProgressDialog
import android.content.ContentValues
import android.content.Intent
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.Data
import android.view.View
import android.widget.Toast

import androidx.activity.OnBackPressedCallback

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import wangwei.contactmanager.contactbackup.developers.Model.ModelContact
import wangwei.contactmanager.contactbackup.developers.R
import wangwei.contactmanager.contactbackup.developers.Util.Const
import wangwei.contactmanager.contactbackup.developers.Util.MergeCall
import wangwei.contactmanager.contactbackup.developers.Util.getAllContacts
import wangwei.contactmanager.contactbackup.developers.Util.selectedAt
import wangwei.contactmanager.contactbackup.developers.databinding.ActivityContactBackupBinding

// The click listeners of several screens: 4, 16, 17, 19 back buttons,
// 5 and 6 the backup's cancel and OK, 18 the QR history button, 20 merge
class ScreenClickListener(private val target: Any, private val classId: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (classId) {
            5 -> {
                val binding = target as ActivityContactBackupBinding
                binding.LayoutBackup.visibility = View.GONE
                binding.adViewContainer.visibility = View.VISIBLE
            }
            6 -> {
                val backup = target as ActivityContactBackup
                val dialog = ProgressDialog(backup)
                dialog.setMessage("Please Wait...")
                // The dialog can't be cancelled by the user. It is passed to convertFile and to
                // ExportDoneRunnable.
                dialog.setCancelable(false)
                dialog.show()
                CoroutineScope(Dispatchers.IO).launch {
                    val saved = convertFile(backup, dialog)
                    // convertFile runs on an IO thread. Its result is posted with runOnUiThread so
                    // that ExportDoneRunnable runs on the main thread.
                    backup.runOnUiThread(ExportDoneRunnable(backup, dialog, saved))
                }
            }
            18 -> {
                val activity = target as ActivityGeneratorQRContact
                activity.startActivity(Intent(activity, ActivityQRCodeHistory::class.java))
            }
            20 -> {
                // Merge, in the plainest form the contacts provider supports (Data insert + contact delete): of the
                // selected contacts of one duplicate group the first stays, gets the others' numbers as Phone rows,
                // and the others are deleted
                val activity = target as ActivityMergeDuplicateContact
                // Picks the contacts whose name and number pair is in the static selection lists,
                // in staticContactList order.
                val selected = Const.staticContactList.map { it as ModelContact }.filter {
                    selectedAt(ActivityMergeDuplicateContact.selectedNameArr, ActivityMergeDuplicateContact.selectedNumArr, it.mName, it.mNumber) >= 0
                }
                if (selected.isEmpty()) {
                    Toast.makeText(activity, activity.getString(R.string.please_selected_atleast_one), Toast.LENGTH_LONG).show()
                    return
                }
                // Uses the same key as DuplicateFinderTask (the name, or the number when
                // nameless), so the contacts of one listed group end up together. group[0] is the
                // contact that is kept.
                for (group in selected.groupBy { it.mName.ifEmpty { it.mNumber } }.values) {
                    // The keeper's first Data row gives the raw contact id that the new numbers
                    // attach to. When there is no row, the group is skipped and none of its
                    // contacts change.
                    val rawContactId = activity.contentResolver.query(Data.CONTENT_URI, arrayOf(Data.RAW_CONTACT_ID),
                        Data.CONTACT_ID + " = ?", arrayOf(group[0].mID), null)!!.use { if (it.moveToFirst()) it.getLong(0) else null } ?: continue
                    for (other in group.drop(1)) {
                        // Example: with keeper Ann/111 and others Ann/222 and Ann/111, one Phone
                        // row with 222 is added to the keeper. Both others are deleted, and the
                        // second adds no number.
                        if (other.mNumber != group[0].mNumber) activity.contentResolver.insert(Data.CONTENT_URI, ContentValues().apply {
                            put(Data.RAW_CONTACT_ID, rawContactId); put(Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE); put(Phone.NUMBER, other.mNumber)
                        })
                        MergeCall.deletContactfromID(other.mID.toInt(), activity)
                    }
                }
                ActivityMergeDuplicateContact.selectedNameArr.clear()
                ActivityMergeDuplicateContact.selectedNumArr.clear()
                // The list is reloaded from the provider so that the rerun of DuplicateFinderTask
                // (classId 2, the merge screen) sees the merged state.
                Const.staticContactList.clear()
                Const.staticContactList.addAll(getAllContacts(activity))
                DuplicateFinderTask(activity, 2).execute()
                // The toast shows at once; the duplicate list refreshes only when the task
                // finishes.
                Toast.makeText(activity, activity.getString(R.string.deleted_merged), Toast.LENGTH_SHORT).show()
            }
            else -> (target as OnBackPressedCallback).handleOnBackPressed()
        }
    }
}
