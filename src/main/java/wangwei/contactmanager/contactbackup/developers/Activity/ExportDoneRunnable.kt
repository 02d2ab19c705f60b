/*
 * Resets the backup screen after an export and reports the result in an indefinite snackbar. It
 * hides the backup layout, unchecks every contact and clears the selection. It needs
 * mAdapterContactBackup to be set and every mQRList item to be a ModelContact, because of the !!
 * and the cast.
 */
package wangwei.contactmanager.contactbackup.developers.Activity

import android.app.ProgressDialog
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout

import wangwei.contactmanager.contactbackup.developers.Model.ModelContact
import wangwei.contactmanager.contactbackup.developers.R

internal  class ExportDoneRunnable(
    private val contact: ActivityContactBackup,
    private val exP: ProgressDialog,
    private val saved: Boolean
):Runnable {
    override fun run() {
        contact.mBinding.adViewContainer.visibility= View.VISIBLE
        exP.dismiss()
        contact.mBinding.LayoutBackup.visibility= View.GONE
        contact.mContactSelectList.clear()

        // Clearing each item's mIsChecked leaves no contact shown as selected after the adapter
        // refreshes.
        val size = contact.mAdapterContactBackup!!.mQRList.size
        for (l in 0 until size){
            (contact.mAdapterContactBackup!!.mQRList[l] as ModelContact).mIsChecked = false
            contact.mAdapterContactBackup!!.notifyDataSetChanged()
        }

        (contact.mBinding.Header.zzb as ImageView).isSelected = false
        (contact.mBinding.Header.zzb as ImageView).visibility = View.GONE
        contact.findViewById<TextView>(R.id.TxtMenu).text = ""
        contact.SelectAll = true

        var mSnackbar : Snackbar ?= null
        // When saved is true, the message puts contact.savePath after a line break; otherwise it
        // shows a fixed failure text.
        val success = if (saved) "Export Successfully \n File Path : " + contact.savePath else "File Not Saved"
        contact. also {
            mSnackbar = Snackbar.make(contact.mBinding.ImgBackUpContact,success, Snackbar.LENGTH_INDEFINITE)

            // LENGTH_INDEFINITE keeps the snackbar up until this Dismiss action closes it.
            val mISnackListener = View.OnClickListener {
                mSnackbar!!.dismiss()

            }
            val mSnackBarView = mSnackbar!!.view
            val actionButtonTitle = "Dismiss"
            // actionButtonTitle is a non-empty constant, so only the first branch runs.
            if (!TextUtils.isEmpty(actionButtonTitle)){
                mSnackbar!!.setAction(actionButtonTitle,mISnackListener)
            }else{
                mSnackbar!!.setAction(null,null)
            }


            // The action text is tinted orange and the message may wrap to six lines, so a long
            // file path is not cut short.
            val mColor = contact.resources.getColor(R.color.orange)
            ((mSnackBarView as ViewGroup).getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(mColor)
            ((mSnackBarView as ViewGroup).getChildAt(0) as SnackbarContentLayout).messageView.maxLines = 6
            mSnackbar!!.setBackgroundTint(contact.resources.getColor(R.color.black))
            mSnackbar!!.setTextColor(contact.resources.getColor(R.color.orange))

            mSnackbar!!.show()
        }
    }
}
