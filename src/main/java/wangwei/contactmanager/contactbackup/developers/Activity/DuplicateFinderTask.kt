/*
 * Runs the duplicate search on AsyncTask's background thread and hands the result to the UI
 * thread. doInBackground rewrites the duplicate table and gathers the first name and number of
 * each group into two private lists. onPostExecute, which AsyncTask runs after it, copies those
 * lists into the calling screen and attaches a fresh AdapterMergeMainAdapter. The classId picks
 * the screen type the activity is cast to, so it must match the activity passed in.
 */
package wangwei.contactmanager.contactbackup.developers.Activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentValues
import android.os.AsyncTask
import android.view.View

import wangwei.contactmanager.contactbackup.developers.Adapter.AdapterMergeMainAdapter
import wangwei.contactmanager.contactbackup.developers.DataHelper.DatabaseHelper
import wangwei.contactmanager.contactbackup.developers.Model.ModelContact
import wangwei.contactmanager.contactbackup.developers.Util.Const
import wangwei.contactmanager.contactbackup.developers.Util.ContactHolder

// The duplicate finder: contacts of Const.staticContactList that share a name (or, nameless,
// a number) form a group; fills the database and the screen's lists, then its adapter. 1 duplicate remover, 2 merge
@SuppressLint("StaticFieldLeak")
class DuplicateFinderTask(private val activity: Activity, private val classId: Int) : AsyncTask<Void, Void, Void>() {
    /**
     * Filled in the background and read in onPostExecute; index i of names and of numbers
     * describes the same group.
     */
    private val names = ArrayList<String>()
    private val numbers = ArrayList<String>()

    override fun doInBackground(vararg params: Void?): Void? {
        DatabaseHelper(activity).writableDatabase.use { db ->
            db.delete("duplicate", null, null)
            // Example: Ann/111, Ann/222 and two nameless contacts with 333 give groups keyed "Ann"
            // and "333". A contact that is alone under its key is dropped by the filter below.
            val groups = Const.staticContactList.map { it as ModelContact }.groupBy { it.mName.ifEmpty { it.mNumber } }
            for (group in groups.values.filter { it.size > 1 }) {
                names.add(group[0].mName)
                numbers.add(group[0].mNumber)
                for (contact in group) {
                    // Every member goes to the table, so the table holds all rows of a group while
                    // the two lists hold one row per group.
                    db.insert("duplicate", null, ContentValues().apply { put("name", contact.mName); put("number", contact.mNumber) })
                }
            }
        }
        return null
    }

    override fun onPostExecute(result: Void?) {
        if (classId == 1) {
            val remover = activity as ActivityDuplicateContactRemover
            remover.duplicateNameArr.apply { clear(); addAll(names) }
            remover.duplicateNumArr.apply { clear(); addAll(numbers) }
            remover.mDuplicateContactMainAdapter = AdapterMergeMainAdapter(remover, remover.duplicateNameArr, remover.duplicateNumArr, ContactHolder(remover))
            remover.mBinding.RvContactList.adapter = remover.mDuplicateContactMainAdapter
            // When no group is found, names stays empty and the empty-state view is shown.
            remover.mBinding.TxtNoContact.visibility = if (names.isEmpty()) View.VISIBLE else View.GONE
        } else {
            val merge = activity as ActivityMergeDuplicateContact
            merge.duplicateNameArr.apply { clear(); addAll(names) }
            merge.duplicateNumArr.apply { clear(); addAll(numbers) }
            merge.mDuplicateContactMainAdapter = AdapterMergeMainAdapter(merge, merge.duplicateNameArr, merge.duplicateNumArr, merge)
            merge.mBinding.RvContactList.adapter = merge.mDuplicateContactMainAdapter
            merge.mBinding.TxtNoContact.visibility = if (names.isEmpty()) View.VISIBLE else View.GONE
        }
    }
}
