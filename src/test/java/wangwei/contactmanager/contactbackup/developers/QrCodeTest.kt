/*
 * Exercises QR code generation, the history of saved QR images and scanning a card from the
 * gallery or the camera, all under Robolectric with native graphics so that bitmaps hold real
 * pixels. generate fills the generator's fields and taps its button, and decode reads the saved
 * PNG back with ZXing to check its text. Scanner tests feed a result either through
 * pickFromGallery, which answers the gallery request with a file uri and a fake cursor, or by
 * posting decode results to the barcode view's handler. They then read the next started activity
 * to see whether the card screen opened.
 */
package wangwei.contactmanager.contactbackup.developers

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.ContactsContract
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.view.View
import android.widget.TextView
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.fakes.RoboCursor
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaScannerConnection
import wangwei.contactmanager.contactbackup.developers.Activity.ActivityContactSaveToScanCard
import wangwei.contactmanager.contactbackup.developers.Activity.ActivityGeneratorQRContact
import wangwei.contactmanager.contactbackup.developers.Activity.ActivityQRCodeHistory
import wangwei.contactmanager.contactbackup.developers.Activity.ActivityScanToAddContact
import wangwei.contactmanager.contactbackup.developers.Activity.DeleteConfirmListener

// QR generator, QR history, scan a card
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QrCodeTest {

    @Before
    fun setUp() {
        TestSupport.setUp()
    }

    /**
     * Runs whatever the main looper has queued, so posted work has finished before the asserts.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun shows(activity: Activity, text: String) = TestSupport.texts(activity.window.decorView).contains(text)

    // fills the generator's fields and taps its QR button
    private fun generate(name: String, number: String, email: String): ActivityGeneratorQRContact {
        // Each call builds a new activity, so field values never carry over between calls.
        val activity = Robolectric.buildActivity(ActivityGeneratorQRContact::class.java).setup().get()
        val b = activity.mBinding
        b.EditTextName.setText(name)
        b.EditTextNumber.setText(number)
        b.EditTextEmail.setText(email)
        b.ImgQRGenerator.performClick()
        idle()
        return activity
    }

    /**
     * Reads the PNG with the JDK's ImageIO, passes its ARGB pixels to ZXing and returns the
     * decoded text; ZXing throws when it finds no QR code.
     */
    private fun decode(file: File): String {
        val image = ImageIO.read(file)
        val pixels = image.getRGB(0, 0, image.width, image.height, null, 0, image.width)
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(image.width, image.height, pixels)))).text
    }

    @Test
    fun generatorSavesPngThatDecodesToTheVCard() {
        val activity = generate("Ann", "12345", "ann@x.org")
        val png = File(activity.savePath)
        // The name is QR_ followed by the contact name and number, in a folder named after the
        // app.
        assertEquals("QR_Ann_12345.png", png.name)
        assertEquals(activity.getString(R.string.app_name), png.parentFile!!.name)
        // A vCard 3.0 carrying the name, number and email, with an empty URL line.
        assertEquals("BEGIN:VCARD\nVERSION:3.0\nN:Ann\nTEL:12345\nEMAIL:ann@x.org\nURL:\nEND:VCARD", decode(png))
        assertTrue(shows(activity, "QR Code Save Successfully"))
        // After saving, the name field is cleared.
        assertEquals("", activity.mBinding.EditTextName.text.toString())
    }

    @Test
    fun generatorAsksForEachMissingField() {
        // Each call leaves out only one field, so each message is checked on its own and the order
        // in which fields are checked is not tested.
        assertTrue(shows(generate("", "12345", "ann@x.org"), "Enter Name"))
        assertTrue(shows(generate("Ann", "", "ann@x.org"), "Enter Phone Number"))
        assertTrue(shows(generate("Ann", "12345", ""), "Enter Email Address"))
    }

    @Test
    fun historyListsSharesAndDeletesTheSavedPng() {
        // as on a device, the public Pictures folder lies in the external storage root (the FileProvider's root)
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath())
        val generator = generate("Bob", "777", "bob@x.org")
        val png = File(generator.savePath)
        // Clicking zzb in the header starts an activity, and that intent is used to build the
        // history screen.
        generator.mBinding.Header.zzb.performClick()
        val opened = shadowOf(generator).nextStartedActivity
        val history = Robolectric.buildActivity(ActivityQRCodeHistory::class.java, opened).setup().get()
        idle()
        // The history holds absolute paths, and the file just saved is its only entry.
        assertEquals(listOf(png.absolutePath), history.mQRList)
        val row = history.mBinding.RvQRList.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(png.name, row.findViewById<TextView>(R.id.TxtPhotoName).text.toString())

        row.findViewById<View>(R.id.ImgShare).performClick()
        val chooser = shadowOf(history).nextStartedActivity
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val uri = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The shared stream is a content uri from the provider named after the package.
        assertEquals("${history.packageName}.provider", uri.authority)

        // Android 11+: the media store asks the user, then reports back
        row.findViewById<View>(R.id.ImgDelete).performClick()
        // The delete passes the file's path to the media scanner.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(png.absolutePath))
        // An OK result for request 503 removes the row and shows the empty view.
        shadowOf(history).callOnActivityResult(503, Activity.RESULT_OK, null)
        assertTrue(history.mQRList.isEmpty())
        assertEquals(View.VISIBLE, history.mBinding.TxtNoContact.visibility)

        // older Android: the app's own dialog deletes the file and its row
        history.mQRList.add(png.absolutePath)
        // Position 0 is where the re-added path sits, so the listener removes that row.
        history.mPosition = 0
        // Calls the positive button listener directly, without showing any dialog.
        DeleteConfirmListener(png.absolutePath, history).onClick(AlertDialog.Builder(history).create(), DialogInterface.BUTTON_POSITIVE)
        // On this path the file itself is deleted.
        assertFalse(png.exists())
        assertTrue(history.mQRList.isEmpty())
    }

    // picks the image through the scanner's gallery button, its provider giving the column; returns the scanner
    private fun pickFromGallery(image: File, column: String = MediaStore.Images.Media.DATA): ActivityScanToAddContact {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val scan = Robolectric.buildActivity(ActivityScanToAddContact::class.java).setup().get()
        scan.mBinding.imgGallery.performClick()
        val pick = shadowOf(scan).nextStartedActivityForResult
        // The gallery request uses code 501 and wraps, in a chooser, a pick on the external images
        // uri.
        assertEquals(501, pick.requestCode)
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.data)
        val uri = Uri.fromFile(image)
        val cursor = RoboCursor()
        cursor.setColumnNames(listOf(column))
        // The DATA column holds the absolute path; any other column, such as a display name, holds
        // just the file name.
        cursor.setResults(arrayOf(arrayOf<Any>(if (column == MediaStore.Images.Media.DATA) image.absolutePath else image.name)))
        // The cursor answers queries on the file uri, which is the uri the result carries.
        shadowOf(scan.contentResolver).setCursor(uri, cursor)
        shadowOf(scan).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(uri))
        idle()
        return scan
    }

    @Test
    fun galleryQrOpensTheCardAndSaveHandsAnInsert() {
        val png = File(generate("Cy", "555", "cy@x.org").savePath)
        val scan = pickFromGallery(png)
        // A readable vCard opens the card screen and finishes the scanner.
        val opened = shadowOf(scan).nextStartedActivity
        assertEquals(ActivityContactSaveToScanCard::class.java.name, opened.component!!.className)
        assertTrue(scan.isFinishing)

        // The card is built from the intent the scanner started, so its fields come from the
        // decoded vCard.
        val card = Robolectric.buildActivity(ActivityContactSaveToScanCard::class.java, opened).setup().get()
        assertEquals("Cy", card.mBinding.txtEditName.text.toString())
        assertEquals("555", card.mBinding.txtEditNumber.text.toString())
        assertEquals("cy@x.org", card.mBinding.txtEditEmail.text.toString())
        card.mBinding.imgSaveContact.performClick()
        val insert = shadowOf(card).nextStartedActivity
        // Saving starts an insert intent that carries the three fields as extras.
        assertEquals(Intent.ACTION_INSERT, insert.action)
        assertEquals("Cy", insert.getStringExtra(ContactsContract.Intents.Insert.NAME))
        assertEquals("555", insert.getStringExtra(ContactsContract.Intents.Insert.PHONE))
        assertEquals("cy@x.org", insert.getStringExtra(ContactsContract.Intents.Insert.EMAIL))
    }

    @Test
    fun galleryQrFromAProviderWithoutPathsOpensTheCard() {
        // Only a display name comes back, with no file path, and the card still opens.
        val scan = pickFromGallery(File(generate("Di", "666", "di@x.org").savePath), OpenableColumns.DISPLAY_NAME)
        assertEquals(ActivityContactSaveToScanCard::class.java.name, shadowOf(scan).nextStartedActivity.component!!.className)
    }

    @Test
    fun cameraKeepsScanningAfterACodeThatIsNoCard() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val scan = Robolectric.buildActivity(ActivityScanToAddContact::class.java).setup().get()
        // Reads BarcodeView's private resultHandler by reflection so the test can post decode
        // results as if the camera had produced them.
        val results = BarcodeView::class.java.getDeclaredField("resultHandler").apply { isAccessible = true }
            .get(scan.mBinding.decoratedBarcodeView.barcodeView) as Handler
        // Sends a decode-succeeded message carrying a QR result with the given text, then idles so
        // the scanner has handled it.
        fun scanned(text: String) = results.obtainMessage(com.google.zxing.client.android.R.id.zxing_decode_succeeded,
            BarcodeResult(Result(text, null, null, BarcodeFormat.QR_CODE), null)).sendToTarget().also { idle() }
        scanned("hello")
        // Text that is not a vCard only produces a message; the vCard scanned next still opens the
        // card, so scanning goes on.
        assertTrue(shows(scan, "Contact Details Not Fount !!!"))
        scanned("BEGIN:VCARD\nVERSION:3.0\nN:Ann\nTEL:12345\nEMAIL:ann@x.org\nURL:\nEND:VCARD")
        assertEquals(ActivityContactSaveToScanCard::class.java.name, shadowOf(scan).nextStartedActivity.component!!.className)
    }

    @Test
    fun imageWithoutQrShowsNoContent() {
        val blank = File(RuntimeEnvironment.getApplication().cacheDir, "blank.png")
        // A plain white 200 by 200 image, which holds no QR code.
        val image = BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB)
        image.graphics.apply { color = java.awt.Color.WHITE; fillRect(0, 0, 200, 200) }
        ImageIO.write(image, "png", blank)
        val scan = pickFromGallery(blank)
        assertTrue(shows(scan, scan.getString(R.string.error_did_not_find_any_content)))
        // The scanner stays open after the error.
        assertFalse(scan.isFinishing)
    }
}
