/*
 * Tests the contact list and contact details screens under Robolectric against four seeded
 * contacts, reading results back from the contacts provider. The list test checks sort order, "#"
 * and letter sections, the decoration count after a resume, search filtering and opening details
 * from a row. The details tests put a contact in Const.selectedContact and then edit name, number
 * and email through the popup menu and update dialog. They also open a chat link, share and
 * delete, checking provider rows and started intents after each step.
 */
package wangwei.contactmanager.contactbackup.developers

import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.provider.ContactsContract.CommonDataKinds.Email
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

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
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast

import wangwei.contactmanager.contactbackup.developers.Activity.ActivityContactDetails
import wangwei.contactmanager.contactbackup.developers.Activity.ActivityContactInformationList
import wangwei.contactmanager.contactbackup.developers.Activity.ActivityMain
import wangwei.contactmanager.contactbackup.developers.Model.ModelContact
import wangwei.contactmanager.contactbackup.developers.Util.Const
import wangwei.contactmanager.contactbackup.developers.Util.ContactSectionCallback

// Contact list and contact details
@RunWith(RobolectricTestRunner::class)
class ContactListTest {
    /**
     * Contact ids returned by seeding; column() filters provider rows by them.
     */
    private var ann = 0L
    private var bob = 0L

    @Before
    fun setUp() {
        TestSupport.setUp()
        // Only Ann gets an email, so Bob serves the add-email case.
        ann = TestSupport.seed("Ann", "5550101", "ann@mail.com")
        bob = TestSupport.seed("Bob", "5550102")
        // Names that begin with a digit and with a symbol, both of which land in the "#" section.
        TestSupport.seed("7Eleven", "5550103")
        TestSupport.seed("@Home", "5550104")
    }

    /**
     * Runs everything already queued on the main looper without moving its clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Needs every row laid out; a row with no view holder makes the !! fail the test.
     */
    private fun names(list: RecyclerView) = (0 until list.adapter!!.itemCount).map {
        list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.TxtContactName).text.toString()
    }

    /**
     * Returns the column from the first row with the given contact_id, or null when no row
     * matches; use closes the cursor either way.
     */
    private fun column(uri: android.net.Uri, column: String, id: Long = ann): String? = TestSupport.app.contentResolver
        .query(uri, arrayOf(column), "contact_id = ?", arrayOf(id.toString()), null)!!
        .use { if (it.moveToFirst()) it.getString(0) else null }

    @Test
    fun listShowsSectionsSearchesAndATapOpensDetails() {
        val screen = Robolectric.buildActivity(ActivityContactInformationList::class.java).setup()
        val activity = screen.get()
        val list = activity.mBinding.RvContactList
        TestSupport.waitUntil { list.adapter != null }
        // Coming back to the screen draws its sections once
        val first = list.adapter
        screen.pause().resume()
        // The resume rebuilds the adapter, so the test waits for a new instance before it counts
        // decorations.
        TestSupport.waitUntil { list.adapter !== first }
        idle()
        // A count of one after the rebuild shows the section decoration was not added a second
        // time.
        assertEquals(1, list.itemDecorationCount)
        // The digit name sorts first, then the symbol name, then the letters.
        assertEquals(listOf("7Eleven", "@Home", "Ann", "Bob"), names(list))
        // A digit and a symbol share the "#" section; each letter starts one
        val offset = activity.resources.getDimensionPixelSize(R.dimen.recycler_decoration_height)
        // Rows 0, 2 and 3 each begin a section and get the header height on top; row 1 continues
        // "#" and gets 0.
        assertEquals(listOf(offset, 0, offset, offset),
            (0..3).map { list.layoutManager!!.getTopDecorationHeight(list.findViewHolderForAdapterPosition(it)!!.itemView) })
        // A fresh callback over the same shared list the screen filled yields the headers of the
        // displayed rows.
        val sections = ContactSectionCallback().apply { contacts = Const.staticContactList }
        assertEquals(listOf("#", "#", "A", "B"), (0..3).map { sections.getSectionHeader(it).toString() })

        // "AN" keeps Ann even though the name holds "An", so the filter ignores case; no other
        // name contains those letters.
        activity.mBinding.EditTextSearchContact.setText("AN")
        idle()
        assertEquals(listOf("Ann"), names(list))
        activity.mBinding.EditTextSearchContact.setText("zz")
        idle()
        // "zz" matches no name, so the list is GONE and a snackbar reports it.
        assertEquals(View.GONE, list.visibility)
        assertEquals("No Contact Found...",
            activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        activity.mBinding.EditTextSearchContact.setText("")
        idle()
        // Clearing the search restores all four rows and still leaves a single decoration.
        assertEquals(View.VISIBLE, list.visibility)
        assertEquals(4, list.adapter!!.itemCount)
        assertEquals(1, list.itemDecorationCount)

        // Position 2 is Ann in the sorted list. The click starts the details screen, which is then
        // built from that same intent.
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(ActivityContactDetails::class.java.name, intent.component!!.className)
        val details = Robolectric.buildActivity(ActivityContactDetails::class.java, intent).setup().get()
        assertEquals("Ann", details.mBinding.TxtName.text.toString())
        assertEquals("5550101", details.mBinding.TxtNumber.text.toString())
        assertEquals("ann@mail.com", details.mBinding.TxtEditEmail.text.toString())
    }

    @Test
    fun sectionsStartAtEachNewFirstLetterWhateverItsCase() {
        // Contacts that differ only in name, which is all the section callback reads here.
        fun contact(name: String) = ModelContact("1", name, "5550101", "", "", "0r1")
        val sections = ContactSectionCallback().apply { contacts = arrayListOf(contact(""), contact("ann"), contact("Anna"), contact("bob")) }
        // The empty name at 0 starts a section with an empty header. "ann" starts A, "Anna" shares
        // it despite the case difference, and "bob" starts B.
        assertEquals(listOf(true, true, false, true), (0..3).map { sections.isSection(it) })
        assertEquals("", sections.getSectionHeader(0).toString())
        // a row on its way out of the list has no position
        assertFalse(sections.isSection(-1))
    }

    private fun details(name: String = "Ann"): ActivityContactDetails {
        TestSupport.loadContacts()
        // loadContacts fills Const.staticContactList; the named contact is taken from it and put
        // in Const.selectedContact before the screen is built without an intent.
        Const.selectedContact = Const.staticContactList.first { (it as ModelContact).mName == name } as ModelContact
        return Robolectric.buildActivity(ActivityContactDetails::class.java).setup().get()
    }

    // Edit from the field's menu, type into the update dialog and press OK; returns the dialog
    private fun edit(editButton: View, text: String): AlertDialog {
        editButton.performClick()
        // Edit is chosen by calling the popup's listener with the Edit item.
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(R.id.Edit))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The dialog's field and OK image are found by the ids that UpdateDialogBinding binds.
        dialog.findViewById<EditText>(R.id.EditText)!!.setText(text)
        dialog.findViewById<View>(R.id.ImgOK)!!.performClick()
        // Lets the provider write and the screen refresh run before the caller checks them.
        idle()
        return dialog
    }

    @Test
    fun detailsEditsTheNameAndTheNumberInTheProvider() {
        val activity = details()
        edit(activity.mBinding.ImgEditContactName, "Annie")
        // The new name is read back as the phone row's DISPLAY_NAME.
        assertEquals("Annie", column(Phone.CONTENT_URI, Phone.DISPLAY_NAME))
        assertEquals("Annie", activity.mBinding.TxtName.text.toString())

        val dialog = edit(activity.mBinding.ImgEditContactNumber, "5559999")
        // A valid number closes the dialog, and the name check after it shows that the number edit
        // keeps the earlier new name.
        assertFalse(dialog.isShowing)
        assertEquals("5559999", column(Phone.CONTENT_URI, Phone.NUMBER))
        assertEquals("Annie", column(Phone.CONTENT_URI, Phone.DISPLAY_NAME))
        assertEquals("5559999", activity.mBinding.TxtEditNumber.text.toString())
    }

    @Test
    fun detailsSavesAValidEmailAndRefusesAnInvalidOne() {
        val activity = details()
        val refused = edit(activity.mBinding.ImgEditContactEmail, "not-an-email")
        // An invalid address keeps the dialog open, shows a snackbar and leaves the stored email
        // unchanged.
        assertTrue(refused.isShowing)
        assertEquals("Enter Valid Email",
            activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        assertEquals("ann@mail.com", column(Email.CONTENT_URI, Email.ADDRESS))
        // Cancel closes the refused dialog so the next edit finds a new latest dialog.
        refused.findViewById<View>(R.id.ImgCancel)!!.performClick()

        val saved = edit(activity.mBinding.ImgEditContactEmail, "ann.new@mail.com")
        assertFalse(saved.isShowing)
        assertEquals("ann.new@mail.com", column(Email.CONTENT_URI, Email.ADDRESS))
        assertEquals("ann.new@mail.com", activity.mBinding.TxtEditEmail.text.toString())
        // A "|" in the local part fails isEmailValid.
        assertFalse(ActivityContactDetails.isEmailValid("ann|x@mail.com"))
    }

    @Test
    fun detailsAddsAnEmailToAContactWithoutOne() {
        val activity = details("Bob")
        // Bob has no email row, so saving inserts one; a "+" in the local part and a "-" in the
        // domain are accepted.
        assertFalse(edit(activity.mBinding.ImgEditContactEmail, "bob+news@my-site.com").isShowing)
        assertEquals("bob+news@my-site.com", column(Email.CONTENT_URI, Email.ADDRESS, bob))
    }

    @Test
    fun detailsOpensTheContactsWhatsAppChatAndSharesTheContact() {
        val activity = details()
        val whatsApp = ComponentName("com.whatsapp", "com.whatsapp.Send")
        // Registers an activity for https VIEW intents so the chat button's intent resolves in the
        // test package manager.
        shadowOf(activity.packageManager).addActivityIfNotPresent(whatsApp)
        shadowOf(activity.packageManager).addIntentFilterForActivity(whatsApp,
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https") })
        activity.mBinding.ImgWhatsApp.performClick()
        // The chat link carries the contact's number as its phone query parameter.
        assertEquals("5550101", shadowOf(activity).nextStartedActivity.data!!.getQueryParameter("phone"))
        activity.mBinding.TxtShareContact.performClick()
        val share = shadowOf(activity).nextStartedActivity.data!!
        // The share link has no phone parameter; its text parameter holds the name and number on
        // two labelled lines.
        assertEquals(null, share.getQueryParameter("phone"))
        assertEquals("Name :- Ann\nNumber :- 5550101", share.getQueryParameter("text"))
    }

    @Test
    fun detailsDeletesTheContactAndReturnsToTheMainScreen() {
        val activity = details()
        activity.mBinding.TxtDeleteContact.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the deletion queued by the confirm button.
        idle()
        // Ann's phone row is gone, and the remaining numbers, sorted, belong to the three other
        // contacts.
        assertEquals(null, column(Phone.CONTENT_URI, Phone.NUMBER))
        assertEquals(listOf("5550102", "5550103", "5550104"), TestSupport.app.contentResolver
            .query(Phone.CONTENT_URI, arrayOf(Phone.NUMBER), null, null, Phone.NUMBER)!!
            .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() })
        // After deleting, the screen starts ActivityMain and shows a toast.
        assertEquals(ActivityMain::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals("Contact Deleted!", ShadowToast.getTextOfLatestToast())
    }
}
