package com.google.android.material.datepicker

import android.app.ProgressDialog
import android.content.Intent
import android.view.View

import androidx.activity.OnBackPressedCallback

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import wangwei.contactmanager.contactbackup.developers.Activity.ActivityContactBackup
import wangwei.contactmanager.contactbackup.developers.Activity.ActivityGeneratorQRContact
import wangwei.contactmanager.contactbackup.developers.Activity.ActivityQRCodeHistory
import wangwei.contactmanager.contactbackup.developers.Activity.ExportDoneRunnable
import wangwei.contactmanager.contactbackup.developers.Activity.convertFile
import wangwei.contactmanager.contactbackup.developers.databinding.ActivityContactBackupBinding

// The app's click listeners of several screens (R8 gave them this name): 4, 16, 17, 19 back buttons,
// 5 and 6 the backup's cancel and OK, 18 the QR history button, 20 merge
class MaterialDatePickerLambda0(private val target: Any, private val classId: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (classId) {
            5 -> {
                val binding = target as ActivityContactBackupBinding
                binding.LayoutBackup.visibility = View.GONE
                binding.adViewContainer.visibility = View.VISIBLE
            }
            6 -> {
                val backup = target as ActivityContactBackup
                val dialog = ProgressDialog(backup)
                dialog.setMessage("Please Wait...")
                dialog.setCancelable(false)
                dialog.show()
                CoroutineScope(Dispatchers.IO).launch {
                    convertFile(backup, dialog)
                    backup.runOnUiThread(ExportDoneRunnable(backup, dialog))
                }
            }
            18 -> {
                val activity = target as ActivityGeneratorQRContact
                activity.startActivity(Intent(activity, ActivityQRCodeHistory::class.java))
            }
            20 -> {
            }
            else -> (target as OnBackPressedCallback).handleOnBackPressed()
        }
    }
}
