/*
 * A coroutine block that validates the contact form and builds vCard text with the activity's
 * createVCard. It encodes that text as a QR code and writes it as a PNG under the public Pictures
 * directory. It reads and writes the activity's views and fields (file, savePath) directly. The
 * result is reported in a Snackbar and the form is cleared. The progress dialog is dismissed on
 * the UI thread at the end of every path through invoke.
 */
package wangwei.contactmanager.contactbackup.developers.Activity

import android.app.ProgressDialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Environment
import android.view.inputmethod.InputMethodManager

import com.google.android.material.snackbar.Snackbar
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix

import java.io.File
import java.io.FileOutputStream

import kotlinx.coroutines.CoroutineScope

import wangwei.contactmanager.contactbackup.developers.R
import wangwei.contactmanager.contactbackup.developers.databinding.ActivityGeneratorQrContactBinding

/**
 * Because it implements suspend (CoroutineScope) -> Unit, an instance can be passed wherever a
 * coroutine block of that type is expected.
 */
class QrCodeGenerateBlock(
    private val binding: ActivityGeneratorQrContactBinding,
    private val activity: ActivityGeneratorQRContact,
    private val progressDialog: ProgressDialog
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Inside this block createVCard, file, savePath, getString, resources, mBinding and
        // runOnUiThread all resolve on the activity.
        with(activity) {
            val editTextName = binding.EditTextName
            val editTextNumber = binding.EditTextNumber
            val editTextEmail = binding.EditTextEmail
            val editTextWebSite = binding.EditTextWebSite
            // Fields are checked in the order name, number, email, and only the first empty one
            // gets a Snackbar. The website field is optional. A field holding only spaces counts
            // as filled.
            if (editTextName.text.toString().length > 0) {
                if (editTextNumber.text.toString().length>0){
                    if (editTextEmail.text.toString().length > 0) {
                        // When the website is empty, "" is passed, so the vCard still carries a
                        // bare "URL:" line.
                        val contactDetail= if (editTextWebSite.text.toString().length == 0) {
                            createVCard(editTextName.text.toString(),editTextNumber.text.toString(),editTextEmail.text.toString(),"")
                        } else {
                            createVCard(editTextName.text.toString(),editTextNumber.text.toString(),editTextEmail.text.toString(),editTextWebSite.text.toString())
                        }

                        binding.ImgQRGenerator.context.apply {
                            val inputMethodManager =
                                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            // The keyboard is hidden using the QR image's window token before the
                            // result Snackbar appears.
                            inputMethodManager.hideSoftInputFromWindow(binding.ImgQRGenerator.windowToken, 0)
                        }
                        // The directory is Pictures/<app name>. The result of mkdirs is not
                        // checked, so a failure there shows up only as an exception when the
                        // stream opens below.
                        file = File(Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_PICTURES), getString(R.string.app_name))
                        if (!file.exists()) {
                            file.mkdirs()
                        }
                        // The raw field text goes into the name; "Ann" and "123" give
                        // QR_Ann_123.png. An existing file with the same name and number is
                        // overwritten.
                        savePath = file.absolutePath + File.separator + "QR_"+editTextName.text+"_"+editTextNumber.text+".png"
                        var bitmap: Bitmap? = null
                        try {
                            // A 500x500 square is requested, but the loops use the width and
                            // height of the returned matrix. Set modules become black pixels and
                            // unset ones white, in an RGB_565 bitmap without alpha.
                            val bitMatrix: BitMatrix = MultiFormatWriter().encode(contactDetail, BarcodeFormat.QR_CODE, 500, 500)
                            val width: Int = bitMatrix.width
                            val height: Int = bitMatrix.height
                            val bitmapss =
                                Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
                            for (x in 0 until width) {
                                for (y in 0 until height) {
                                    bitmapss.setPixel(x, y, if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE)
                                }
                            }
                           bitmap =bitmapss
                        } catch (e: WriterException) {
                            e.printStackTrace()

                        }

                        val qrBitmap = bitmap
                        var saved = false
                        try {
                            // use closes the stream even when compress throws. saved takes
                            // compress's return value, and any exception leaves it false.
                            if (qrBitmap != null) FileOutputStream(savePath).use { out ->
                                saved = qrBitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }


                        // The message depends only on saved, so both an encoding failure and a
                        // write failure show "QR Code Not Saved".
                        val snackBarr =
                            Snackbar.make(editTextEmail, if (saved) "QR Code Save Successfully" else "QR Code Not Saved", Snackbar.LENGTH_SHORT)
                        snackBarr.setBackgroundTint(this.resources.getColor(R.color.black))
                        snackBarr.setTextColor(this.resources.getColor(R.color.orange))
                        snackBarr.show()
                        // The fields are cleared after a success or a failure alike, so the user
                        // re-enters everything to try again.
                        editTextName.setText(null)
                        editTextNumber.setText(null)
                        editTextEmail.setText(null)
                        editTextWebSite.setText(null)

                    } else {
                        val snackBar =
                            Snackbar.make(mBinding.EditTextEmail, "Enter Email Address", Snackbar.LENGTH_SHORT)
                        snackBar.setBackgroundTint(this.resources.getColor(R.color.black))
                        snackBar.setTextColor(this.resources.getColor(R.color.orange))
                        snackBar.show()
                    }

                }else{
                      val snackBar =
                          Snackbar.make(mBinding.EditTextNumber, "Enter Phone Number", Snackbar.LENGTH_SHORT)
                      snackBar.setBackgroundTint(this.resources.getColor(R.color.black))
                      snackBar.setTextColor(this.resources.getColor(R.color.orange))
                      snackBar.show()
                  }

            } else {
                  val snackBar= Snackbar.make(mBinding.EditTextName, "Enter Name", Snackbar.LENGTH_SHORT)
                  snackBar.setBackgroundTint(this.resources.getColor(R.color.black))
                  snackBar.setTextColor(this.resources.getColor(R.color.orange))
                  snackBar.show()

            }

            // Reached after the validation messages too, so the dialog is dismissed whether or not
            // anything was generated.
            runOnUiThread(DismissProgressRunnable(progressDialog, 19))
        }
    }
}
