/*
 * Drives the duplicate remover and duplicate merge screens under Robolectric against contacts
 * seeded through TestSupport, then checks the results both on screen and in the contacts provider.
 * Each test builds a screen, waits for its list adapter, checks the single duplicate group with
 * assertOneGroup, taps rows through tap and presses the screen's action button. numbers() reads
 * every phone row back as a contact id and number pair, so a deletion or merge is judged by which
 * contact each number ends up under.
 */
package wangwei.contactmanager.contactbackup.developers

import android.os.Looper
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import java.time.Duration

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

import wangwei.contactmanager.contactbackup.developers.Activity.ActivityDuplicateContactRemover
import wangwei.contactmanager.contactbackup.developers.Activity.ActivityMergeDuplicateContact
import wangwei.contactmanager.contactbackup.developers.Adapter.AdapterMergeContact

@RunWith(RobolectricTestRunner::class)
class DuplicateContactTest {
    /**
     * Contact ids returned by TestSupport.seed in setUp; the tests compare them with the
     * CONTACT_ID column that numbers() reads back.
     */
    private var ann1 = 0L
    private var ann2 = 0L
    private var bob = 0L

    // Two contacts share a name, one is unique
    @Before
    fun setUp() {
        TestSupport.setUp()
        ann1 = TestSupport.seed("Ann", "111")
        ann2 = TestSupport.seed("Ann", "222")
        bob = TestSupport.seed("Bob", "333")
    }

    /**
     * Sorted by number, so with the seeded numbers the pairs come back as 111, 222, 333; rows that
     * share a number have no fixed order between them.
     */
    private fun numbers(): List<Pair<Long, String>> = TestSupport.app.contentResolver
        .query(Phone.CONTENT_URI, arrayOf(Phone.CONTACT_ID, Phone.NUMBER), null, null, Phone.NUMBER)!!
        .use { c -> generateSequence { if (c.moveToNext()) c.getLong(0) to c.getString(1) else null }.toList() }

    // The one duplicate group: its title and its rows (name, number)
    private fun assertOneGroup(list: RecyclerView): RecyclerView {
        assertEquals(1, list.adapter!!.itemCount)
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, and the !!
        // then fails the test.
        val group = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Ann", group.findViewById<TextView>(R.id.TxtContactName).text.toString())
        val rows = group.findViewById<RecyclerView>(R.id.RvList)
        assertEquals(2, rows.adapter!!.itemCount)
        return rows
    }

    private fun tap(rows: RecyclerView, position: Int) {
        rows.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // Idling the main looper runs the work the click posts, so the selection has changed
        // before the test goes on.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun remover(): ActivityDuplicateContactRemover {
        val activity = Robolectric.buildActivity(ActivityDuplicateContactRemover::class.java).setup().get()
        // The adapter is not necessarily set when setup returns, so the test waits for it before
        // reading the list.
        TestSupport.waitUntil { activity.mBinding.RvContactList.adapter != null }
        return activity
    }

    @Test
    fun removerListsTheGroupAndDeletesTheSelectedContact() {
        val activity = remover()
        tap(assertOneGroup(activity.mBinding.RvContactList), 0)
        // The selection is a list read through the activity class, not an instance, and it holds
        // ids as strings; tapping row 0 selects the first seeded Ann.
        assertEquals(listOf(ann1.toString()), ActivityDuplicateContactRemover.selectedIDArr)

        activity.mBinding.ImgDeleteContact.performClick()
        // Advances the main looper clock two seconds so the delayed work after the delete has run
        // before the toast and the provider are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(activity.getString(R.string.deleted_merged), ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(ann2 to "222", bob to "333"), numbers())
        // The list is found again: no duplicates are left
        TestSupport.waitUntil { activity.mBinding.TxtNoContact.visibility == View.VISIBLE }
        assertEquals(0, activity.mBinding.RvContactList.adapter!!.itemCount)
    }

    @Test
    fun removerWithNothingSelectedAsksForASelection() {
        val activity = remover()
        val rows = assertOneGroup(activity.mBinding.RvContactList)
        tap(rows, 1)
        // The rows are fetched again through assertOneGroup, which also checks that the group is
        // still shown after the first tap.
        tap(assertOneGroup(activity.mBinding.RvContactList), 1) // a second tap unselects
        assertTrue(ActivityDuplicateContactRemover.selectedIDArr.isEmpty())

        activity.mBinding.ImgDeleteContact.performClick()
        assertEquals(activity.getString(R.string.please_selected_atleast_one), ShadowToast.getTextOfLatestToast())
        // All three seeded phone rows remain, so nothing was deleted.
        assertEquals(3, numbers().size)
    }

    @Test
    fun mergeLeavesOneContactForTheGroupAndBackFinishes() {
        val activity = Robolectric.buildActivity(ActivityMergeDuplicateContact::class.java).setup().get()
        TestSupport.waitUntil { activity.mDuplicateContactMainAdapter != null }
        val rows = assertOneGroup(activity.mBinding.RvContactList)
        // Pressed before any row is selected, so the merge must refuse.
        activity.mBinding.ImgRemoveContact.performClick()
        assertEquals(activity.getString(R.string.please_selected_atleast_one), ShadowToast.getTextOfLatestToast())

        tap(rows, 0)
        tap(rows, 1)
        activity.mBinding.ImgRemoveContact.performClick()
        assertEquals(activity.getString(R.string.deleted_merged), ShadowToast.getTextOfLatestToast())
        // One Ann keeps both numbers; Bob is untouched
        assertEquals(listOf(ann1 to "111", ann1 to "222", bob to "333"), numbers())
        TestSupport.waitUntil { activity.mBinding.TxtNoContact.visibility == View.VISIBLE }

        activity.mBinding.Header.zza.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun mergeTakesTheSelectedContactsOnlyAcrossGroups() {
        // A second Bob makes a second group; the taps below expect Ann at position 0 and Bob at
        // position 1.
        val bob2 = TestSupport.seed("Bob", "222")
        val activity = Robolectric.buildActivity(ActivityMergeDuplicateContact::class.java).setup().get()
        TestSupport.waitUntil { activity.mDuplicateContactMainAdapter != null }
        fun rows(group: Int) = activity.mBinding.RvContactList.findViewHolderForAdapterPosition(group)!!.itemView
            .findViewById<RecyclerView>(R.id.RvList)
        // Ann 111 and Bob 222: Ann 222 is not selected, and each group has one selected contact
        tap(rows(0), (rows(0).adapter as AdapterMergeContact).numberArray.indexOf("111"))
        tap(rows(1), (rows(1).adapter as AdapterMergeContact).numberArray.indexOf("222"))
        activity.mBinding.ImgRemoveContact.performClick()
        // Every phone row keeps its own contact id, so nothing was merged; a set is compared
        // because the two 222 rows have no fixed order.
        assertEquals(setOf(ann1 to "111", ann2 to "222", bob to "333", bob2 to "222"), numbers().toSet())
    }
}
