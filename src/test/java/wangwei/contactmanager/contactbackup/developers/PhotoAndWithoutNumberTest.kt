/*
 * Covers two screens built under Robolectric against contacts seeded through TestSupport: the one
 * that lists contacts having a photo and the one that lists contacts without a number. Each screen
 * is opened through a helper that waits until its list is ready. Rows are then tapped through row
 * and click, and the results are checked in the activity's lists, in its views and in the contacts
 * provider through count. Photos are real PNG bytes made by png, so the photo screen has images to
 * save and share.
 */
package wangwei.contactmanager.contactbackup.developers

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.Photo
import android.provider.ContactsContract.Data
import android.view.View
import android.widget.ImageView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast

import wangwei.contactmanager.contactbackup.developers.Activity.ActivityContactWithoutNumber
import wangwei.contactmanager.contactbackup.developers.Activity.ActivityExtractPhotoContact
import wangwei.contactmanager.contactbackup.developers.Model.ModelContact

@RunWith(RobolectricTestRunner::class)
class PhotoAndWithoutNumberTest {
    @Before
    fun setUp() {
        TestSupport.setUp()
    }

    /**
     * A 4 by 4 bitmap compressed to PNG, which is enough to give a contact a stored photo.
     */
    private fun png(): ByteArray = ByteArrayOutputStream().also {
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    /**
     * Fails through !! when the row at that position is not laid out.
     */
    private fun row(list: RecyclerView, position: Int): View = list.findViewHolderForAdapterPosition(position)!!.itemView

    // Taps a view of a list row and lets the screen react
    private fun click(list: RecyclerView, position: Int, id: Int) {
        row(list, position).findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Counts the provider rows that match the selection; the selection "1" used below matches
     * every row.
     */
    private fun count(uri: Uri, selection: String, vararg args: String): Int =
        TestSupport.app.contentResolver.query(uri, null, selection, arrayOf(*args), null)!!.use { it.count }

    private fun photoScreen(): ActivityExtractPhotoContact {
        val activity = Robolectric.buildActivity(ActivityExtractPhotoContact::class.java).setup().get()
        TestSupport.waitUntil { activity.mContactAdapter != null }
        return activity
    }

    @Test
    fun photoScreenListsContactsWithPhotoSavesAndDeletesAPhoto() {
        val ann = TestSupport.seed("Ann", "111", photo = png())
        TestSupport.seed("Bob", "222", photo = png())
        TestSupport.seed("Cid", "333")
        val activity = photoScreen()
        val list = activity.mBinding.RvQRList
        // Cid has no photo, so only the two contacts that have one are listed, Ann before Bob.
        assertEquals(listOf("Ann", "Bob"), activity.staticContactPhotoList.map { (it as ModelContact).mName })
        assertEquals(View.GONE, activity.mBinding.TxtNoContact.visibility)

        // A row's menu opens it and closes the other rows'
        click(list, 1, R.id.ImgMenu)
        click(list, 0, R.id.ImgMenu)
        assertEquals(View.VISIBLE, row(list, 0).findViewById<View>(R.id.LayoutMenu).visibility)
        assertEquals(View.GONE, row(list, 1).findViewById<View>(R.id.LayoutMenu).visibility)

        click(list, 0, R.id.ImgSave)
        val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
            activity.getString(R.string.app_name) + "/Ann.png")
        // The file is named after the contact and sits in a folder named after the app under
        // public Pictures; the test waits until the file has content.
        TestSupport.waitUntil { saved.length() > 0 }

        click(list, 0, R.id.ImgDelete)
        // Ann's photo row is gone from the data table, not only from the list.
        assertEquals(0, count(Data.CONTENT_URI, "contact_id = ? AND mimetype = ?", ann.toString(), Photo.CONTENT_ITEM_TYPE))
        assertEquals(listOf("Bob"), activity.staticContactPhotoList.map { (it as ModelContact).mName })
        assertEquals(1, list.adapter!!.itemCount)
    }

    @Test
    fun shareSendsTheSavedPngThroughTheFileProviderAndBackFinishes() {
        TestSupport.seed("Ann", "111", photo = png())
        // One external storage, as on a device (Robolectric gives the public directories another root)
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath())
        val activity = photoScreen()
        click(activity.mBinding.RvQRList, 0, R.id.ImgShare)
        // The share first writes the PNG into the activity's file folder; the chooser is read only
        // once that file has content and the clock has moved a second.
        TestSupport.waitUntil { File(activity.file, "Ann.png").length() > 0 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val chooser = shadowOf(activity).nextStartedActivity
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val stream = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The stream is a content uri from the app's provider, whose authority is the package name
        // plus .provider.
        assertEquals(activity.packageName + ".provider", stream.authority)
        assertTrue(stream.path!!.endsWith("/Ann.png"))

        (activity.mBinding.Header.zza as ImageView).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun photoScreenWithoutPhotosShowsTheNoContactView() {
        TestSupport.seed("Cid", "333")
        val activity = photoScreen()
        assertEquals(View.VISIBLE, activity.mBinding.TxtNoContact.visibility)
        assertEquals(0, activity.mBinding.RvQRList.adapter!!.itemCount)
    }

    private fun withoutNumberScreen(): ActivityContactWithoutNumber {
        val activity = Robolectric.buildActivity(ActivityContactWithoutNumber::class.java).setup().get()
        // Loading ends either with an adapter or with the empty view, so either one ends the wait.
        TestSupport.waitUntil { activity.contactWithoutNumberAdapter != null || activity.mBinding.TxtNoContact.visibility == View.VISIBLE }
        return activity
    }

    @Test
    fun withoutNumberScreenListsOnlyThemAndDeletesTheSelected() {
        TestSupport.seed("Ann", "111")
        // A null number seeds a contact with no phone row, which is the kind of contact this
        // screen lists.
        val dee = TestSupport.seed("Dee", null)
        val activity = withoutNumberScreen()
        assertEquals(listOf("Dee"), activity.mWithoutNumberList)

        // Tapping the row selects it; the delete button then asks for confirmation in an
        // AlertDialog.
        row(activity.mBinding.RvContactList, 0).performClick()
        activity.mBinding.ImgDeleteContact.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Every data row of Dee is gone, while Ann's one phone row is kept.
        assertEquals(0, count(Data.CONTENT_URI, "contact_id = ?", dee.toString()))
        assertEquals(1, count(Phone.CONTENT_URI, "1"))
        assertTrue(activity.mWithoutNumberList.isEmpty())
        assertEquals(View.VISIBLE, activity.mBinding.TxtNoContact.visibility)
    }

    @Test
    fun withoutNumberScreenShowsTheBannerPastFourContacts() {
        // The flag is written to the named preferences before the screen is built, so it is
        // already in place when the screen opens.
        TestSupport.app.getSharedPreferences("Contact_Manager_And_Backup", 0).edit().putBoolean("APP_STORE_DOWNLOAD", true).commit()
        // Five contacts without a number, one more than four.
        repeat(5) { TestSupport.seed("Dee$it", null) }
        assertEquals(1, withoutNumberScreen().mBinding.adViewContainer.childCount)
    }

    @Test
    fun deleteWithNothingSelectedAsksForASelection() {
        // An empty number still puts Dee in this screen's list, and the row tap below needs a row
        // at position 0.
        TestSupport.seed("Dee", "")
        val activity = withoutNumberScreen()
        val dee = row(activity.mBinding.RvContactList, 0)
        dee.performClick()
        dee.performClick() // a second tap unselects
        assertTrue(ActivityContactWithoutNumber.SelectedContact.isEmpty())
        activity.mBinding.ImgDeleteContact.performClick()
        assertEquals("Please select atleast one contact to delete", ShadowToast.getTextOfLatestToast())
        // No confirmation AlertDialog was shown; a null latest dialog also passes this check.
        assertFalse(ShadowDialog.getLatestDialog() is AlertDialog)
    }
}
