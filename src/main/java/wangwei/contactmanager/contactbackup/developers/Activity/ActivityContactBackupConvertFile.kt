/*
 * Writes the contacts in backup.mContactSelectList to a new timestamped file under backup.file, in
 * the format named by backup.mSelectedType: plain text lines for DOC, a two-column table for PDF,
 * vCards read from the contacts provider for VCF, or a sheet for XLS. The shared
 * ActivityContactBackup carries the inputs (type, selection, target folder) and receives the
 * outputs (savePath and, for PDF and XLS, its document and counter fields). All dialog work is
 * posted with runOnUiThread, so progress and the closing prompt appear on the UI thread. A single
 * failed flag gathers errors from every branch. It decides both the final message and the Boolean
 * result.
 */
package wangwei.contactmanager.contactbackup.developers.Activity

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import android.view.View

import com.itextpdf.text.Document
import com.itextpdf.text.DocumentException
import com.itextpdf.text.Element
import com.itextpdf.text.Font
import com.itextpdf.text.Font.FontFamily
import com.itextpdf.text.Paragraph
import com.itextpdf.text.Phrase
import com.itextpdf.text.pdf.PdfPCell
import com.itextpdf.text.pdf.PdfPTable
import com.itextpdf.text.pdf.PdfWriter

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException
import java.io.Writer
import java.util.Locale

import jxl.Workbook
import jxl.WorkbookSettings
import jxl.write.Label
import jxl.write.biff.WritableWorkbookImpl

import wangwei.contactmanager.contactbackup.developers.Model.ModelContact

/**
 * Returns true when no step set failed. The result is returned as soon as the closing Runnable is
 * posted, so it is available before the user answers the save prompt.
 */
fun convertFile(backup: ActivityContactBackup, dialog: ProgressDialog): Boolean {
    val mSelectedType = backup.mSelectedType
    // Captured by the closing Runnable; any caught exception in a format branch sets it, and
    // nothing resets it, so one failed contact marks the whole export as failed.
    var failed = false

    // Exactly one branch runs per call. A type matching none of the four branches writes no file,
    // leaves failed false and skips straight to the closing dialog.
    when (mSelectedType) {
        "DOC" -> {
            // The millisecond timestamp makes each export a fresh file, which matters because the
            // DOC and VCF branches append rather than overwrite; for example
            // Contact_BackUp_<millis>.doc.
            backup.savePath = File(
                backup.file,
                "Contact_BackUp_" + System.currentTimeMillis() + ".doc"
            ).absolutePath
            // Iterates by index so the same i drives both the progress value and the list lookup.
            for (i in 0 until backup.mContactSelectList.size) {

                try {
                    // The posted Runnable runs later on the UI thread, after this loop may have
                    // moved on; it captures its own i, so the progress value still matches the
                    // contact queued at that moment.
                    backup.runOnUiThread(
                        Runnable {
                            // Size is read again when the Runnable runs, so a list that has shrunk
                            // by then skips the update instead of reporting an index past its end.
                            // Titles are picked from the current mSelectedType, and progress is
                            // 0-based, so with 5 contacts the last update shows 4.
                            if (backup.mContactSelectList.size > i) {
                                when (
                                    backup.mSelectedType
                                    ) {
                                    "CSV" -> {
                                        dialog.setTitle("Generating Contact CSV")
                                        dialog.setMessage(backup.mContactSelectList.size.toString() + " File Generation in Progress...")
                                        dialog.setProgress(i)
                                        dialog.show()
                                    }
                                    "XLS" -> {
                                        dialog.setTitle("Generating Contact Excel")
                                        dialog.setMessage(backup.mContactSelectList.size.toString() + " File Generation in Progress...")
                                        dialog.setProgress(i)
                                        dialog.show()
                                    }
                                    "VCF" -> {
                                        dialog.setTitle("Generating Contact VCF")
                                        dialog.setMessage(backup.mContactSelectList.size.toString() + " File Generation in Progress...")
                                        dialog.setProgress(i)
                                        dialog.show()
                                    }
                                    "DOC" -> {
                                        dialog.setTitle("Generating Contact DOC")
                                        dialog.setMessage(backup.mContactSelectList.size.toString() + " File Generation in Progress...")
                                        dialog.setProgress(i)
                                        dialog.show()
                                    }
                                    "PDF" -> {
                                        dialog.setTitle("Generating Contact PDF")
                                        dialog.setMessage(backup.mContactSelectList.size.toString() + " File Generation in Progress...")
                                        dialog.setProgress(i)
                                        dialog.show()
                                    }
                                }
                            }
                        })
                    // The file is reopened in append mode (true) for every contact. Earlier
                    // entries are kept, and a failure on one contact does not stop the loop from
                    // writing the rest.
                    val file = File(backup.savePath)
                    //FileWriter is used to write the result to the file
                    val writer: Writer = FileWriter(file, true)
                    // Each contact becomes three lines, for example "Name:Ann", "PhoneNumber:123"
                    // and a blank separator line; the cast throws if a list element is not a
                    // ModelContact.
                    writer.append("Name:" + (backup.mContactSelectList[i] as ModelContact).mName + "\n")
                    writer.append("PhoneNumber:" + (backup.mContactSelectList[i] as ModelContact).mNumber + "\n")
                    writer.append("\n")
                    // Flushing and closing each pass releases the file before the next iteration
                    // reopens it; an IOException thrown first skips the close for that pass.
                    writer.flush()
                    writer.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                    failed = true
                }
            }
        }
        "PDF" -> {
            // Same naming scheme as the other branches, with a .pdf extension so each run targets
            // a new file.
            backup.savePath = File(
                backup.file,
                "Contact_BackUp_" + System.currentTimeMillis() + ".pdf"
            ).absolutePath
            backup.document = Document()
            try {
                // The writer binds the iText Document to the output stream; if either exception is
                // caught, failed is set and mPdfWriter keeps whatever value it held before this
                // call.
                backup.mPdfWriter = PdfWriter.getInstance(
                    backup.document,
                    FileOutputStream(backup.savePath)
                )
            } catch (e: DocumentException) {
                e.printStackTrace()
                failed = true
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                failed = true
            }
            // Two columns, so cells fill row by row: every pair of addCell calls below forms one
            // row (name, then number).
            backup.mPdfPTable = PdfPTable(2)
            // Above 100 percent, the table is drawn slightly wider than the page's text area.
            backup.mPdfPTable.widthPercentage = 105f
            // The writer is opened only when it was created without error; the document is opened
            // either way.
            if (!failed) backup.mPdfWriter.open()
            backup.document.open()
            try {
                // The title paragraph goes into the document before the table, so it appears above
                // it; a DocumentException here is only printed and does not set failed.
                backup.document.add(
                    Paragraph(
                        "Contact backup list PDF \n \n", Font(
                            FontFamily.TIMES_ROMAN, 18f,
                            Font.BOLD
                        )
                    )
                )
            } catch (e: DocumentException) {
                e.printStackTrace()
            }
            backup.mPdfPTable.horizontalAlignment = Element.ALIGN_CENTER
            val font =
                Font(FontFamily.TIMES_ROMAN, 18f, Font.BOLD)
            // Header row: the name header has no padding while the number header has 10 points,
            // and both are centred both ways.
            val cell3 = PdfPCell(Phrase("Contact Name", font))
            cell3.setPadding(0f)
            cell3.horizontalAlignment = Element.ALIGN_CENTER
            cell3.verticalAlignment = Element.ALIGN_MIDDLE
            backup.mPdfPTable.addCell(cell3)
            val cell2 = PdfPCell(Phrase("Contact Number", font))
            cell2.setPadding(10f)
            cell2.horizontalAlignment = Element.ALIGN_CENTER
            cell2.verticalAlignment = Element.ALIGN_MIDDLE
            backup.mPdfPTable.addCell(cell2)
            val paragraph = Paragraph()
            // One table row per contact; names and numbers are wrapped in Phrases with the default
            // font, unlike the bold 18-point headers.
            for (i in 0 until backup.mContactSelectList.size) {
                val name = (backup.mContactSelectList[i] as ModelContact).mName
                val cell31 = PdfPCell(Phrase(name))
                cell31.setPadding(10f)
                cell31.horizontalAlignment = Element.ALIGN_CENTER
                cell31.verticalAlignment = Element.ALIGN_MIDDLE
                backup.mPdfPTable.addCell(cell31)
                val number = (backup.mContactSelectList[i] as ModelContact).mNumber
                val cell21 = PdfPCell(
                    Phrase(
                        number
                    )
                )
                cell21.setPadding(10f)
                cell21.horizontalAlignment = Element.ALIGN_CENTER
                cell21.verticalAlignment = Element.ALIGN_MIDDLE
                backup.mPdfPTable.addCell(cell21)
                // Progress is posted after the row's cells are added, using the same
                // shrinking-list guard and type-based title as the other branches.
                backup.runOnUiThread(
                    Runnable {
                        if (backup.mContactSelectList.size > i) {
                            when (
                                backup.mSelectedType
                                ) {
                                "CSV" -> {
                                    dialog.setTitle("Generating Contact CSV")
                                    dialog.setMessage(backup.mContactSelectList.size.toString() + " File Generation in Progress...")
                                    dialog.setProgress(i)
                                    dialog.show()
                                }
                                "XLS" -> {
                                    dialog.setTitle("Generating Contact Excel")
                                    dialog.setMessage(backup.mContactSelectList.size.toString() + " File Generation in Progress...")
                                    dialog.setProgress(i)
                                    dialog.show()
                                }
                                "VCF" -> {
                                    dialog.setTitle("Generating Contact VCF")
                                    dialog.setMessage(backup.mContactSelectList.size.toString() + " File Generation in Progress...")
                                    dialog.setProgress(i)
                                    dialog.show()
                                }
                                "DOC" -> {
                                    dialog.setTitle("Generating Contact DOC")
                                    dialog.setMessage(backup.mContactSelectList.size.toString() + " File Generation in Progress...")
                                    dialog.setProgress(i)
                                    dialog.show()
                                }
                                "PDF" -> {
                                    dialog.setTitle("Generating Contact PDF")
                                    dialog.setMessage(backup.mContactSelectList.size.toString() + " File Generation in Progress...")
                                    dialog.setProgress(i)
                                    dialog.show()
                                }
                            }
                        }
                    })
            }
            try {
                // The table is added once, after every row is built, so the whole contact list
                // lands in the document in a single add.
                backup.document.add(backup.mPdfPTable)
            } catch (e: DocumentException) {
                e.printStackTrace()
            }
            // The document is closed before the writer, which flushes the table into the file; the
            // writer is closed only if it was opened above.
            backup.document.close()
            if (!failed) backup.mPdfWriter.close()
        }
        "VCF" -> {
            backup.savePath = File(
                backup.file,
                "Contact_BackUp_" + System.currentTimeMillis() + ".vcf"
            ).absolutePath
            // Each contact's vCard is fetched and appended to the same .vcf file, so the output is
            // the concatenation of all selected vCards in list order.
            for (i in 0 until backup.mContactSelectList.size) {
                try {
                    // The lookup key resolves to the contact's vCard
                    val uri = Uri.withAppendedPath(
                        ContactsContract.Contacts.CONTENT_VCARD_URI, (backup.mContactSelectList[i] as ModelContact).mLookUpKey
                    )
                    // Reads the provider entry for this contact's lookup key. A null descriptor
                    // makes the !! on the next line throw, which the catch below turns into failed
                    // for this contact.
                    val emptyVCFFile = backup.contentResolver.openAssetFileDescriptor(uri, "r")
                    var fis = emptyVCFFile!!.createInputStream()
                    backup.runOnUiThread(
                        Runnable {
                            if (backup.mContactSelectList.size > i) {
                                when (
                                    backup.mSelectedType
                                    ) {
                                    "CSV" -> {
                                        dialog.setTitle("Generating Contact CSV")
                                        dialog.setMessage(backup.mContactSelectList.size.toString() + " File Generation in Progress...")
                                        dialog.setProgress(i)
                                        dialog.show()
                                    }
                                    "XLS" -> {
                                        dialog.setTitle("Generating Contact Excel")
                                        dialog.setMessage(backup.mContactSelectList.size.toString() + " File Generation in Progress...")
                                        dialog.setProgress(i)
                                        dialog.show()
                                    }
                                    "VCF" -> {
                                        dialog.setTitle("Generating Contact VCF")
                                        dialog.setMessage(backup.mContactSelectList.size.toString() + " File Generation in Progress...")
                                        dialog.setProgress(i)
                                        dialog.show()
                                    }
                                    "DOC" -> {
                                        dialog.setTitle("Generating Contact DOC")
                                        dialog.setMessage(backup.mContactSelectList.size.toString() + " File Generation in Progress...")
                                        dialog.setProgress(i)
                                        dialog.show()
                                    }
                                    "PDF" -> {
                                        dialog.setTitle("Generating Contact PDF")
                                        dialog.setMessage(backup.mContactSelectList.size.toString() + " File Generation in Progress...")
                                        dialog.setProgress(i)
                                        dialog.show()
                                    }
                                }
                            }
                        })
                    val buf = ByteArrayOutputStream()
                    var n =
                        0
                    // Copies the provider stream in 1024-byte chunks into buf until read returns
                    // -1; n holds each chunk's byte count, so a final partial chunk of, say, 300
                    // bytes writes only those 300.
                    val bytes = ByteArray(1024)
                    while (fis.read(bytes).also {
                            n = it
                        } != -1) {
                        buf.write(bytes, 0, n)
                    }
                    val vcardstring = buf.toByteArray()
                    fis.read(vcardstring)
                    fis.close()
                    // Decoding as UTF-8 and encoding back with Kotlin's default toByteArray, which
                    // is also UTF-8, keeps the vCard bytes as read.
                    val cur = String(vcardstring, charset("UTF-8"))
                    // Opened in append mode so each contact's vCard follows the previous one; use
                    // closes the stream even if the write throws.
                    val stream = FileOutputStream(
                        backup.savePath, true
                    )
                    stream.use { it.write(cur.toByteArray()) }
                } catch (e: Exception) {
                    // Any exception for one contact, including a missing descriptor, marks failed
                    // but lets the loop go on to the next contact.
                    failed = true
                }
            }
        }
        "XLS" -> {
            backup.savePath = File(
                backup.file,
                "Contact_BackUp_" + System.currentTimeMillis() + ".xls"
            ).absolutePath
            try {
                val file = File(backup.savePath)
                // Default workbook settings are used; the workbook is built in memory and written
                // to file only by write() after the loop.
                val ws = WorkbookSettings()
                Locale("en", "EN")
                val workbook = Workbook.createWorkbook(file, ws) as WritableWorkbookImpl
                val sheet =
                    workbook.createSheet("Contacts", 0)
                // Column 0 holds names and is 20 characters wide; column 1 holds numbers and is 12
                // wide.
                sheet.setColumnView(0, 20)
                var label: Label
                label = Label(0, 0, "Name")
                sheet.addCell(label)
                // backup.i selects the number column (1) and ends at 2 after the increment; it is
                // a field on the shared activity, not a local.
                backup.i = 1
                sheet.setColumnView(backup.i, 12)
                label = Label(backup.i, 0, "PhoneNumber")
                sheet.addCell(label)
                backup.i++;
                // Row 0 is the header, so contact i goes to row i + 1: with three contacts the
                // data fills rows 1 to 3.
                for (i in 0 until backup.mContactSelectList.size) {
                    label =
                        Label(0, i + 1, (backup.mContactSelectList[i] as ModelContact).mName)
                    sheet.addCell(label)
                    // backup.i2 is reset to 1 for every contact, so every number lands in column
                    // 1; it is left at 2 after each row.
                    backup.i2 = 1
                    label = Label(backup.i2, i + 1, (backup.mContactSelectList[i] as ModelContact).mNumber)
                    sheet.addCell(label)
                    backup.i2++
                    backup.runOnUiThread(
                        Runnable {
                            if (backup.mContactSelectList.size > i) {
                                when (
                                    backup.mSelectedType
                                    ) {
                                    "CSV" -> {
                                        dialog.setTitle("Generating Contact CSV")
                                        dialog.setMessage(backup.mContactSelectList.size.toString() + " File Generation in Progress...")
                                        dialog.setProgress(i)
                                        dialog.show()
                                    }
                                    "XLS" -> {
                                        dialog.setTitle("Generating Contact Excel")
                                        dialog.setMessage(backup.mContactSelectList.size.toString() + " File Generation in Progress...")
                                        dialog.setProgress(i)
                                        dialog.show()
                                    }
                                    "VCF" -> {
                                        dialog.setTitle("Generating Contact VCF")
                                        dialog.setMessage(backup.mContactSelectList.size.toString() + " File Generation in Progress...")
                                        dialog.setProgress(i)
                                        dialog.show()
                                    }
                                    "DOC" -> {
                                        dialog.setTitle("Generating Contact DOC")
                                        dialog.setMessage(backup.mContactSelectList.size.toString() + " File Generation in Progress...")
                                        dialog.setProgress(i)
                                        dialog.show()
                                    }
                                    "PDF" -> {
                                        dialog.setTitle("Generating Contact PDF")
                                        dialog.setMessage(backup.mContactSelectList.size.toString() + " File Generation in Progress...")
                                        dialog.setProgress(i)
                                        dialog.show()
                                    }
                                }
                            }
                        })
                }
                // Nothing reaches the .xls file until this write; close releases it. Any exception
                // from creating the workbook through closing it sets failed.
                workbook.write()
                workbook.close()
            } catch (e: Exception) {
                e.printStackTrace()
                failed = true
            }
        }
    }
    // Runs after the chosen branch finishes: it hides the progress dialog, then shows either a
    // failure notice or a prompt to open the saved file.
    backup.runOnUiThread(Runnable {
        dialog.dismiss()
        val builder = AlertDialog.Builder(backup)
        // On failure the user only gets an OK notice and returning from the Runnable skips the
        // Yes/No prompt.
        if (failed) {
            builder.setMessage("File Not Saved").setPositiveButton("OK", null).show()
            return@Runnable
        }
        builder.setMessage("File saved successfully, Do you want to read saved file?")
        // The handler's own dialog parameter shadows the ProgressDialog, so this dismiss closes
        // the prompt.
        builder.setPositiveButton("Yes") { dialog, which ->
            dialog.dismiss()
            // Sets the shared CONTACT_BACKUP_TYPE from the activity's backup field before the
            // viewer starts.
            CONTACT_BACKUP_TYPE = backup.backup
            // Keeps the text after the last slash, for example "/dir/Contact_BackUp_42.pdf" gives
            // "Contact_BackUp_42.pdf"; savePath is always set by the branch that ran, so !! only
            // throws if no branch matched.
            val fileName: String =
                backup.savePath!!.substring(backup.savePath!!.lastIndexOf("/") + 1)
            // Passes the path (under two keys), file name, type and selected contacts to the
            // viewer, then finishes this activity so Back does not return to it.
            val intent = Intent(backup, ContactBackupFileViewActivity::class.java)
            intent.putExtra("Path", backup.savePath)
            intent.putExtra("Save_Path", backup.savePath)
            intent.putExtra("fileName", fileName)
            intent.putExtra("File_Type", backup.mSelectedType)
            intent.putExtra("Selected_Contacts", backup.mContactSelectList)
            backup.startActivity(intent)
            backup.finish()
        }
        builder.setNegativeButton(
            "No"
        ) { dialog, which ->
            dialog.dismiss()
            // Rebuilds the full path from backup.file and the file name, then shows it in
            // txtSaveFile, which is made visible here.
            val fileName: String =
                backup.savePath!!.substring(backup.savePath!!.lastIndexOf("/") + 1)
            val path = File(
                backup.file,
                fileName
            )
            backup.txtSaveFile.text = path.absolutePath
            backup.txtSaveFile.visibility = View.VISIBLE
        }
        builder.create()
        // Not cancelable, so the prompt closes only through Yes or No.
        builder.setCancelable(false)
        builder.show()
    })
    return !failed

}
