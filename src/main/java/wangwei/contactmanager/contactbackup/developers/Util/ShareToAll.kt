package wangwei.contactmanager.contactbackup.developers.Util

import android.content.Context
import android.content.Intent

import androidx.core.content.FileProvider

import java.io.File

// Shares an image of the app (a saved QR code) through the app's FileProvider (flag: its only caller passes false)
fun shareToAll(context: Context, file: File, flag: Boolean) {
    val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", file)
    val intent = Intent(Intent.ACTION_SEND)
    intent.type = "image/*"
    intent.putExtra(Intent.EXTRA_STREAM, uri)
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    context.startActivity(Intent.createChooser(intent, "Share"))
}
