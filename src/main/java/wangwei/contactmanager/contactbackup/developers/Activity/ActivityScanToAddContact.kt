/*
 * Reads a barcode or QR code, either live from the camera or from a picture picked in the gallery,
 * and turns its text into contact fields for the save screen. In camera mode, a CaptureManager
 * drives the decorated barcode view, and a continuous callback handles each decoded result. In
 * gallery mode, a picker is started with request code 501; onActivityResult loads a downsampled,
 * rotated bitmap through getResizedBitmap and decodes it with the ZXing MultiFormatReader. Both
 * modes split the text on colons, store items 3 to 6 as ItemFields in the companion object, open
 * ActivityContactSaveToScanCard and finish. The lifecycle and permission overrides forward to the
 * captureManager built in onCreate, so onCreate must run first.
 */
package wangwei.contactmanager.contactbackup.developers.Activity

import android.content.Intent
import android.app.ProgressDialog
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.database.Cursor
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.google.android.material.snackbar.Snackbar
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.CaptureManager

import java.io.FileNotFoundException
import java.util.Hashtable

import wangwei.contactmanager.contactbackup.developers.R
import wangwei.contactmanager.contactbackup.developers.databinding.ActivityScanToContactBinding
import wangwei.contactmanager.contactbackup.developers.databinding.ItemFields

class ActivityScanToAddContact : AppCompatActivity() {

    /**
     * Kept in the companion object so both values outlive this activity instance, which finishes
     * right after contactModel is set.
     */
    companion object {

        /**
         * Replaced on every gallery result, and set to null when the result carried no data, which
         * leads to the could-not-load message below.
         */
        var bitmap: Bitmap? = null

        var contactModel: ItemFields? = null

    }

    /**
     * All three are assigned in onCreate; onActivityResult and the lifecycle overrides rely on
     * them already being set.
     */
    lateinit var progressDialog: ProgressDialog
    lateinit var mBinding: ActivityScanToContactBinding
    lateinit var captureManager: CaptureManager
    /**
     * Mirrors whether the torch is on; it starts false and only the flash button changes it.
     */
    var isFlash: Boolean = false

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 501 matches the request code used by the gallery button; a cancelled pick does nothing
        // here.
        if (requestCode == 501 && resultCode == RESULT_OK) {
            progressDialog.show()
            bitmap = if (data != null && resultCode == RESULT_OK) {
                Log.d("Result Code", "$resultCode")
                val fullPhotoUri = data.data
                getResizedBitmap(fullPhotoUri!!)
            } else {
                null
            }
            val scanResult = if (bitmap != null) {
                // getPixels fills one ARGB int per pixel, row by row with a stride equal to the
                // width, so an 800x600 bitmap gives 480000 ints. RGBLuminanceSource reduces these
                // to brightness values and HybridBinarizer thresholds them into black and white
                // for the reader.
                val intArray = IntArray(bitmap!!.width * bitmap!!.height)
                bitmap!!.getPixels(
                    intArray, 0, bitmap!!.width, 0, 0, bitmap!!.width, bitmap!!.height
                )
                val binaryBitmap = BinaryBitmap(
                    HybridBinarizer(
                        RGBLuminanceSource(bitmap!!.width, bitmap!!.height, intArray)
                    )
                )
                val multiFormatReader = MultiFormatReader()
                val myResult = try {
                    // TRY_HARDER lets the reader spend more time searching the image; when no code
                    // is found, decode throws, and the catch shows a message and yields null.
                    val table = Hashtable<DecodeHintType?, Any?>()
                    table[DecodeHintType.TRY_HARDER] = true
                    multiFormatReader.decode(binaryBitmap, table)
                } catch (e: Exception) {
                    progressDialog.dismiss()
                    Snackbar.make(
                        mBinding.decoratedBarcodeView,
                        getString(R.string.error_did_not_find_any_content),
                        Snackbar.LENGTH_SHORT
                    ).setBackgroundTint(
                        resources!!.getColor(R.color.black)
                    ).setTextColor(
                        resources!!.getColor(
                            R.color.orange
                        )
                    ).show()
                    Log.d("ActivityScanToAddContact", e.message ?: "Error")
                    null
                }
                // scanResult ends up non-null only when a code was decoded with non-empty text;
                // every path through this block dismisses the progress dialog.
                if (myResult != null) {
                    if (!TextUtils.isEmpty(myResult.text)) {
                        progressDialog.dismiss()
                        myResult
                    } else {
                        progressDialog.dismiss()
                        Snackbar.make(
                            mBinding.decoratedBarcodeView,
                            getString(R.string.error_did_not_find_any_content),
                            Snackbar.LENGTH_SHORT
                        ).setBackgroundTint(
                            resources!!.getColor(R.color.black)
                        ).setTextColor(
                            resources!!.getColor(
                                R.color.orange
                            )
                        ).show()
                        null
                    }
                } else {
                    null
                }
            } else {
                progressDialog.dismiss()
                Snackbar.make(
                    mBinding.decoratedBarcodeView,
                    getString(R.string.error_could_not_load_the_image),
                    Snackbar.LENGTH_SHORT
                ).setBackgroundTint(
                    resources!!.getColor(R.color.black)
                ).setTextColor(
                    resources!!.getColor(
                        R.color.orange
                    )
                ).show()
                null
            }
            // A null scanResult skips the parsing and falls to the run block, which shows the
            // not-found message.
            scanResult?.let {
                val resultImg: Uri? = if (data != null && resultCode == RESULT_OK) {
                    data.data
                } else {
                    null
                }

                // Looks up the picked image's file path through the DATA column; the resulting
                // string only decides below whether the decoded text gets parsed.
                val bmStr = if (resultImg != null) {
                    var cursor: Cursor? = null
                    var temp: String? = null
                    try {
                        val proj = arrayOf(MediaStore.Images.Media.DATA)
                        cursor = contentResolver.query(resultImg, proj, null, null, null)
                        if (cursor != null && cursor.moveToFirst()) {
                            val column_index: Int =
                                cursor
                                    .getColumnIndex(MediaStore.Images.Media.DATA)
                            // getColumnIndex returns -1 when the provider lacks the column, so
                            // temp stays null and the uri string is used instead.
                            if (column_index >= 0) temp = cursor.getString(column_index)
                        }
                        // the picked image's path, or its uri where the provider gives no path
                        temp ?: resultImg.toString()
                    } finally {
                        // Runs even when the query or getString throws, so the cursor is released
                        // on every path.
                        cursor?.close()
                    }
                } else {
                    null
                }

                if (!TextUtils.isEmpty(bmStr)) {
                    try {
                        // For text "a:b:c:d:e:f:g" the split gives seven items, and indices 3 to 6
                        // become d, e, f and g. Text with fewer than seven items throws
                        // IndexOutOfBoundsException, which the catch turns into a Snackbar. Extra
                        // items are ignored, and a colon inside a value shifts the later fields.
                        val information: List<String> =
                            it.text.split(":")

                        contactModel = ItemFields(
                            information[3],
                            information[4],
                            information[5],
                            information[6]
                        )
                        val intent1 =
                            Intent(
                                this,
                                ActivityContactSaveToScanCard::class.java
                            )
                        // SINGLE_TOP reuses the save screen if it already sits on top of the
                        // stack; finish removes the scanner, so back does not return to it.
                        intent1.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                        startActivity(intent1)
                        finish()
                    } catch (exception: Exception) {
                        Snackbar.make(
                            mBinding.decoratedBarcodeView,
                            "Contact Details Not Fount !!!",
                            Snackbar.LENGTH_SHORT
                        ).setBackgroundTint(
                            resources!!.getColor(R.color.black)
                        ).setTextColor(
                            resources.getColor(R.color.orange)
                        ).show()
                    }
                } else {
                    Snackbar.make(
                        mBinding.decoratedBarcodeView,
                        getString(R.string.error_did_not_find_any_content),
                        Snackbar.LENGTH_SHORT
                    ).setBackgroundTint(
                        resources!!.getColor(R.color.black)
                    ).setTextColor(
                        resources.getColor(R.color.orange)
                    ).show()
                }
            } ?: run {
                Snackbar.make(
                    mBinding.decoratedBarcodeView,
                    getString(R.string.error_did_not_find_any_content),
                    Snackbar.LENGTH_SHORT
                ).setBackgroundTint(
                    resources!!.getColor(R.color.black)
                ).setTextColor(
                    resources.getColor(R.color.orange)
                ).show()
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityScanToContactBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        captureManager =
            CaptureManager(this@ActivityScanToAddContact, mBinding.decoratedBarcodeView)
        // initializeFromIntent takes its scanning settings from the launching intent and the saved
        // state, and the next call turns off the library's dialog for a missing camera permission.
        captureManager.initializeFromIntent(intent, savedInstanceState)
        captureManager.setShowMissingCameraPermissionDialog(false)
        captureManager.decode()
        // This second manager replaces the first in captureManager, and it is the instance the
        // lifecycle overrides forward to.
        captureManager =
            CaptureManager(this, mBinding.decoratedBarcodeView)
        captureManager.initializeFromIntent(intent, savedInstanceState)
        captureManager.setShowMissingCameraPermissionDialog(false)
        captureManager.decode()
        // Not cancelable, so the user cannot dismiss it while a picked image is being decoded;
        // onActivityResult shows it and dismisses it on each decode outcome.
        progressDialog = ProgressDialog(this@ActivityScanToAddContact).apply {
            setMessage("Progress...")
            setCancelable(false)
        }
        // Devices without a camera flash get no torch button at all.
        if (!applicationContext
                .packageManager
                .hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
        ) {
            mBinding.imgFlash.visibility = View.GONE
        }
        //in starting, flash cannot be on
        if (!isFlash) {
            mBinding.imgFlash.setImageResource(R.drawable.ic_flash_off)
        } else {
            mBinding.imgFlash.setImageResource(R.drawable.ic_flash_on)
        }

        mBinding.imgFlash.setOnClickListener {

            val drawable = if (isFlash) ContextCompat.getDrawable(
                this@ActivityScanToAddContact, R.drawable.ic_flash_off
            ) else ContextCompat.getDrawable(
                this@ActivityScanToAddContact, R.drawable.ic_flash_on
            )

            // The state is flipped first; the torch and the icon are then both set from the new
            // value so they stay in step.
            isFlash = !isFlash
            if (isFlash) mBinding.decoratedBarcodeView.barcodeView.setTorch(true) else
                mBinding.decoratedBarcodeView.barcodeView.setTorch(false)
            if (isFlash) {
                mBinding.imgFlash.setImageResource(R.drawable.ic_flash_on)
            } else {
                mBinding.imgFlash.setImageResource(R.drawable.ic_flash_off)
            }

        }

        mBinding.imgGallery.setOnClickListener {
            // ACTION_PICK on external images, wrapped in a chooser; the picked uri comes back to
            // onActivityResult under code 501.
            val pickIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            val chooserIntent = Intent.createChooser(pickIntent, "Select Picture")
            startActivityForResult(chooserIntent, 501)

        }

        // Called for each code the live camera decodes, and parses the text the same way the
        // gallery path does.
        val callback = BarcodeCallback { result ->
            result.let {
                if (!TextUtils.isEmpty(it.text)) {
                    try {
                        val information: List<String> =
                            it.text.split(":")
                        contactModel = ItemFields(
                            information[3],
                            information[4],
                            information[5],
                            information[6]
                        )
                        val intent1 =
                            Intent(
                                this,
                                ActivityContactSaveToScanCard::class.java
                            )
                        intent1.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                        // Stopping the decoder before leaving keeps further frames from firing
                        // this callback again while the activity finishes.
                        mBinding.decoratedBarcodeView.barcodeView.stopDecoding()
                        startActivity(intent1)
                        finish()

                    } catch (exception: Exception) {
                        Snackbar.make(
                            mBinding.decoratedBarcodeView,
                            "Contact Details Not Fount !!!",
                            Snackbar.LENGTH_SHORT
                        ).setBackgroundTint(
                            resources.getColor(R.color.black)
                        ).setTextColor(
                            resources.getColor(
                                R.color.orange
                            )
                        ).show()
                    }

                } else {
                    Snackbar.make(
                        mBinding.decoratedBarcodeView,
                        getString(R.string.error_did_not_find_any_content),
                        Snackbar.LENGTH_SHORT
                    ).setBackgroundTint(
                        resources.getColor(R.color.black)
                    ).setTextColor(
                        resources.getColor(
                            R.color.orange
                        )
                    ).show()
                }
            }
        }
        // Keeps decoding camera frames and calling the callback for each result until stopDecoding
        // is called.
        mBinding.decoratedBarcodeView.decodeContinuous(callback)
    }

    /**
     * Returns null for a null uri, a file that cannot be opened, or data that does not decode.
     * Otherwise it decodes at reduced size and rotates the bitmap by the degrees in the media
     * store's ORIENTATION column.
     */
    private fun getResizedBitmap(image: Uri?): Bitmap? {
        var resizedBitmap: Bitmap? = null
        if (image != null) {
            // Only the first sample size is used
            val sizes = intArrayOf(5, 3, 2, 1)
            val sampleSize = sizes[0]

            // Decode with inSampleSize
            val options = BitmapFactory.Options()
            // An inSampleSize of 5 asks the decoder to shrink each side about fivefold, so a
            // 4000x3000 photo comes out near 800x600, which cuts memory and scan time.
            options.inSampleSize = sampleSize
            val fileDescriptor = try {
                contentResolver.openAssetFileDescriptor(image, "r")
            } catch (exception: FileNotFoundException) {
                exception.printStackTrace()
                null
            }
            if (fileDescriptor == null) {
                return null
            }
            resizedBitmap =
                BitmapFactory.decodeFileDescriptor(fileDescriptor.fileDescriptor, null, options)
                    .also { fileDescriptor.close() } ?: return null
            Log.d(
                "Decode Bitmap",
                "${options.inSampleSize} sample method bitmap ... ${resizedBitmap.width} ${resizedBitmap.height}"
            )
        }

        // Correct rotation
        var rotate = 0

        if (image != null) {
            // Any failure while reading the orientation, such as a provider without that column,
            // is swallowed and leaves rotate at 0, so the bitmap stays as decoded.
            try {
                val columns = arrayOf(MediaStore.Images.Media.ORIENTATION)
                val orientationCursorhttp =
                    contentResolver.query(image, columns, null, null, null)

                if (orientationCursorhttp != null && orientationCursorhttp.moveToFirst()) {
                    val orientationColumnIndex =
                        orientationCursorhttp.getColumnIndex(columns[0])
                    rotate = orientationCursorhttp.getInt(orientationColumnIndex)
                }
                orientationCursorhttp?.close()
            } catch (exception: Exception) {
            }
        }

        Log.d("Image rotation", rotate.toString())

        if (rotate != 0) {
            val matrix = Matrix()
            matrix.postRotate(rotate.toFloat())
            // The matrix rotates the pixels; with 90 degrees an 800x600 bitmap becomes 600x800,
            // and the final true turns on filtering for smoother edges.
            resizedBitmap = Bitmap.createBitmap(
                resizedBitmap!!,
                0,
                0,
                resizedBitmap.width,
                resizedBitmap.height,
                matrix,
                true
            )
        }

        return resizedBitmap
    }

    override fun onResume() {
        super.onResume()
        // Forwarding resume and pause lets the manager start and stop the camera preview together
        // with the activity.
        captureManager.onResume()
    }

    override fun onPause() {
        super.onPause()
        captureManager.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Passes the outgoing bundle to the manager, which receives the same state in
        // initializeFromIntent when the activity is recreated.
        captureManager.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        captureManager.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Lets the manager react to the camera permission answer.
        captureManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The barcode view gets the key first; only keys it does not consume reach the default
        // activity handling.
        return mBinding.decoratedBarcodeView.onKeyDown(keyCode, event) || super.onKeyDown(
            keyCode,
            event
        )

    }
}
