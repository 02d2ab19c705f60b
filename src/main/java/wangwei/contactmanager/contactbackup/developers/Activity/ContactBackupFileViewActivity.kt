/*
 * Opens the backup file named by the Path extra and shows its whole text in a padded, scrollable
 * TextView. File_Type picks the reader: the first sheet of an XLS workbook row by row, every page
 * of a PDF as extracted text, or any other type as plain text.
 */
package wangwei.contactmanager.contactbackup.developers.Activity

import android.os.Bundle
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.itextpdf.text.pdf.PdfReader
import com.itextpdf.text.pdf.parser.PdfTextExtractor

import java.io.File

import jxl.Workbook

// The type of the last backup opened in the file viewer
var CONTACT_BACKUP_TYPE: String? = null

// Shows the contacts of a saved backup file, read back from the file (extras Path and File_Type)
class ContactBackupFileViewActivity : AppCompatActivity() {
    lateinit var mTxtContacts: TextView

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Path must be set, because a missing extra throws at the !! before any view exists.
        val file = File(intent.getStringExtra("Path")!!)
        mTxtContacts = TextView(this)
        mTxtContacts.setPadding(24, 24, 24, 24)
        // A missing or unknown File_Type, including null, falls to the else branch and reads the
        // file as text.
        mTxtContacts.text = when (intent.getStringExtra("File_Type")) {
            "XLS" -> {
                val workbook = Workbook.getWorkbook(file)
                // Only sheet 0 is read. Each row becomes one line of cell contents joined by two
                // spaces, so a two-row sheet gives "Ann  555", a newline, then "Bob  777".
                val sheet = workbook.getSheet(0)
                (0 until sheet.rows).joinToString("\n") { row -> sheet.getRow(row).joinToString("  ") { it.contents } }
                    .also { workbook.close() }
            }
            "PDF" -> {
                // PDF pages are numbered from 1, so the range runs 1..numberOfPages, and each
                // page's text becomes one block joined by newlines.
                val reader = PdfReader(file.absolutePath)
                (1..reader.numberOfPages).joinToString("\n") { PdfTextExtractor.getTextFromPage(reader, it) }
                    .also { reader.close() }
            }
            else -> file.readText()
        }
        setContentView(ScrollView(this).apply { addView(mTxtContacts) })
    }
}
