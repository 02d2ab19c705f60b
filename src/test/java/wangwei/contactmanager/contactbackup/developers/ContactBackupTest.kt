/*
 * Drives the contact backup screen under Robolectric with three seeded contacts: Ann 111, Bob 222
 * and Cid 333. export selects rows 0 and 2, opens the format panel, picks a format and confirms.
 * It then waits for the result dialog to replace the progress dialog. The tests read the written
 * file, the viewer started from it, and the select-all and cancel controls. settle advances the
 * main looper clock between clicks so queued work and RecyclerView layout run.
 */
package wangwei.contactmanager.contactbackup.developers

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.DialogInterface
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.ContactsContract
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.itextpdf.text.pdf.PdfReader
import com.itextpdf.text.pdf.parser.PdfTextExtractor

import java.io.File
import java.time.Duration

import jxl.Workbook

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

import wangwei.contactmanager.contactbackup.developers.Activity.ActivityContactBackup
import wangwei.contactmanager.contactbackup.developers.Activity.CONTACT_BACKUP_TYPE
import wangwei.contactmanager.contactbackup.developers.Activity.ContactBackupFileViewActivity
import wangwei.contactmanager.contactbackup.developers.Model.ModelContact

@RunWith(RobolectricTestRunner::class)
class ContactBackupTest {
    @Before
    fun setUp() {
        TestSupport.setUp()
        // The list shows the contacts at positions 0, 1 and 2 in seed order, so positions 0 and 2
        // are Ann and Cid, as the exported files confirm.
        TestSupport.seed("Ann", "111")
        TestSupport.seed("Bob", "222")
        TestSupport.seed("Cid", "333")
    }

    /**
     * idleFor moves the looper clock forward 100 ms and runs the tasks due by then, such as posted
     * layout passes, so view holders exist before the next lookup.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun backupScreen(): ActivityContactBackup {
        val activity = Robolectric.buildActivity(ActivityContactBackup::class.java).setup().get()
        // The adapter may not be set when setup() returns, so the helper polls until it is.
        TestSupport.waitUntil { activity.mAdapterContactBackup != null }
        return activity
    }

    /**
     * Settles before each click so the row is laid out. If a position has no view holder,
     * findViewHolderForAdapterPosition returns null and the !! fails the test.
     */
    private fun select(activity: ActivityContactBackup, vararg positions: Int) = positions.forEach {
        settle()
        activity.mBinding.RvContactList.findViewHolderForAdapterPosition(it)!!.itemView
            .findViewById<View>(R.id.ImgContactSelect).performClick()
    }

    // Selects Ann and Cid, backs them up as the type and returns the "File saved" dialog
    private fun export(activity: ActivityContactBackup, type: ImageView): AlertDialog {
        select(activity, 0, 2)
        activity.mBinding.ImgBackUpContact.performClick()
        // The count text reflects the two rows just ticked.
        assertEquals("2 Contact Select", activity.mBinding.TxtCount.text.toString())
        assertEquals(View.VISIBLE, activity.mBinding.LayoutBackup.visibility)
        type.performClick()
        activity.mBinding.ImgOk.performClick()
        // Both conditions are needed: the result dialog must have replaced the progress dialog,
        // and the selection list empties only once the export has finished.
        TestSupport.waitUntil { ShadowDialog.getLatestDialog().let { it !is ProgressDialog && it.isShowing } && activity.mContactSelectList.isEmpty() }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    // Left open as the app leaves it: closing a provider's stream needs java.io opened to Robolectric
    private fun vCard(lookup: String) = String(TestSupport.app.contentResolver
        .openInputStream(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_VCARD_URI, lookup))!!.readBytes())

    @Test
    fun backsUpTheSelectedContactsInEachFormat() {
        val activity = backupScreen()
        val b = activity.mBinding
        // Every format is written to the app-named folder under the public Documents directory.
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), activity.getString(R.string.app_name))
        // A snapshot of the adapter's rows, used after each export to check the checked flags and
        // read vCard lookup keys.
        val contacts = activity.mAdapterContactBackup!!.mQRList.map { it as ModelContact }
        // One activity runs all four exports in turn. Each export can reselect rows 0 and 2 only
        // because the previous export cleared the selection.
        for ((type, ext) in listOf(b.ImgXLS to "xls", b.ImgDOC to "doc", b.ImgVCF to "vcf", b.ImgPDF to "pdf")) {
            val dialog = export(activity, type)
            // The negative button dismisses the dialog and keeps the screen open for the next
            // format.
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
            settle()
            val file = File(activity.savePath!!)
            assertEquals(dir, file.parentFile)
            // The name must be Contact_BackUp_, then digits, a dot and the extension, e.g.
            // Contact_BackUp_42.vcf.
            assertTrue(file.name, file.name.matches(Regex("Contact_BackUp_\\d+\\.$ext")))
            assertEquals(file.path, activity.txtSaveFile.text.toString())
            assertEquals(View.VISIBLE, activity.txtSaveFile.visibility)
            // doc is plain text with two labelled lines per contact and a blank line after each.
            // vcf must equal the provider's own vCards for Ann and Cid, joined in list order.
            when (ext) {
                "xls" -> {
                    val sheet = Workbook.getWorkbook(file).getSheet(0)
                    // jxl reads every row of the first sheet: the header row comes first, then one
                    // row per selected contact in list order, with Bob absent.
                    val rows = (0 until sheet.rows).map { r -> sheet.getRow(r).map { it.contents } }
                    assertEquals(listOf(listOf("Name", "PhoneNumber"), listOf("Ann", "111"), listOf("Cid", "333")), rows)
                }
                "doc" -> assertEquals("Name:Ann\nPhoneNumber:111\n\nName:Cid\nPhoneNumber:333\n\n", file.readText())
                "vcf" -> assertEquals(vCard(contacts[0].mLookUpKey) + vCard(contacts[2].mLookUpKey), file.readText())
                else -> {
                    // Text extracted from page 1 is only checked for containment, since PDF text
                    // extraction has no fixed layout.
                    val text = PdfTextExtractor.getTextFromPage(PdfReader(file.path), 1)
                    listOf("Ann", "111", "Cid", "333").forEach { assertTrue(text, text.contains(it)) }
                    assertTrue(text, !text.contains("Bob"))
                }
            }
            // The export clears the selection and reports the path
            assertTrue(contacts.none { it.mIsChecked })
            assertEquals(View.GONE, b.LayoutBackup.visibility)
            // The message joins "Export Successfully", a line break and the path, and it is found
            // among the texts of the window's views.
            assertTrue(TestSupport.texts(activity.window.decorView).any { it == "Export Successfully \n File Path : " + file.path })
        }
    }

    @Test
    fun vcfBackupThatCannotBeWrittenIsNotReportedAsSaved() {
        val activity = backupScreen()
        activity.file.deleteRecursively() // the backup folder is gone
        // With the folder gone the vCard write fails, and the result dialog must say "File Not
        // Saved" as its message instead of reporting a path.
        assertEquals("File Not Saved", shadowOf(export(activity, activity.mBinding.ImgVCF)).message)
    }

    @Test
    fun yesOpensTheViewerOnTheSavedFile() {
        val activity = backupScreen()
        // The positive button opens the viewer on the XLS file just written.
        export(activity, activity.mBinding.ImgXLS).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(ContactBackupFileViewActivity::class.java.name, intent.component!!.className)
        // The intent carries the saved path under "Path", the shared CONTACT_BACKUP_TYPE becomes
        // "XLS", and the backup screen finishes.
        assertEquals(activity.savePath, intent.getStringExtra("Path"))
        assertEquals("XLS", CONTACT_BACKUP_TYPE)
        assertTrue(activity.isFinishing)
        val viewer = Robolectric.buildActivity(ContactBackupFileViewActivity::class.java, intent).setup().get()
        // The viewer renders the sheet as lines of cells joined by two spaces, with the header
        // line first.
        assertEquals("Name  PhoneNumber\nAnn  111\nCid  333", viewer.mTxtContacts.text.toString())
    }

    @Test
    fun selectAllCancelAndBackupWithNothingSelected() {
        val activity = backupScreen()
        val b = activity.mBinding
        // The header's zzb image works as select-all and stays INVISIBLE until some row is
        // selected.
        val selectAll = b.Header.zzb as ImageView
        assertEquals(View.INVISIBLE, selectAll.visibility)
        select(activity, 1)
        assertEquals(View.VISIBLE, selectAll.visibility)

        // Select all, then none
        selectAll.performClick()
        assertEquals(3, activity.mContactSelectList.size)
        assertTrue(activity.mAdapterContactBackup!!.mQRList.all { (it as ModelContact).mIsChecked })
        // A second click clears every selection again.
        selectAll.performClick()
        assertTrue(activity.mContactSelectList.isEmpty())

        b.ImgBackUpContact.performClick()
        settle()
        // With nothing selected, the backup button shows this message and leaves the format panel
        // GONE.
        assertTrue(TestSupport.texts(activity.window.decorView).contains("Select At Least One Number"))
        assertEquals(View.GONE, b.LayoutBackup.visibility)

        // Cancel closes the format panel
        select(activity, 0)
        b.ImgBackUpContact.performClick()
        b.ImgCancel.performClick()
        assertEquals(View.GONE, b.LayoutBackup.visibility)
        // Closing the panel brings the ad container back to VISIBLE.
        assertEquals(View.VISIBLE, b.adViewContainer.visibility)
    }
}
