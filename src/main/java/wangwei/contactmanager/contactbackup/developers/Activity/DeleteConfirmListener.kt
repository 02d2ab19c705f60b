package wangwei.contactmanager.contactbackup.developers.Activity

import android.content.DialogInterface
import android.view.View

import java.io.File

// The QR history's "YES" of the delete dialog: deletes the QR image and removes its row
class DeleteConfirmListener(private val path: String, private val activity: ActivityQRCodeHistory) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        File(path).delete()
        activity.mQRList.removeAt(activity.mPosition)
        activity.mQRAdapter.notifyItemRemoved(activity.mPosition)
        activity.mBinding.TxtNoContact.visibility = if (activity.mQRList.isEmpty()) View.VISIBLE else View.GONE
        dialog.dismiss()
    }
}
