/*
 * Binds contacts that have photos into card rows, each showing the name, the photo loaded by
 * Glide, and either a menu icon or an expanded action layout with save, share and delete. The
 * `position` field picks the one row whose action layout is open, and the menu icon's click goes
 * to HolderClickListener. Save and share reach ActivityExtractPhotoContact through
 * contactClick.value, set its photoName, then run SaveContactPhoto; share also posts
 * SharePhotoOrLeaveRunnable a second later. Delete removes the contact's photo row through the
 * ContentResolver, then drops the item from the activity's list and notifies the activity's
 * adapter. onCreateViewHolder builds the binding by hand, throwing if any required child view is
 * missing.
 */
package wangwei.contactmanager.contactbackup.developers.Adapter

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar

import wangwei.contactmanager.contactbackup.developers.Activity.ActivityExtractPhotoContact
import wangwei.contactmanager.contactbackup.developers.Activity.HolderClickListener
import wangwei.contactmanager.contactbackup.developers.Activity.SharePhotoOrLeaveRunnable
import wangwei.contactmanager.contactbackup.developers.Model.ModelContact
import wangwei.contactmanager.contactbackup.developers.R
import wangwei.contactmanager.contactbackup.developers.Util.ContactHolder
import wangwei.contactmanager.contactbackup.developers.databinding.ContactPhotoExtractItemBinding

class AdapterExtractPhoto(
    val context: Context,
    val contactListModels : ArrayList<*>,
    val contactClick : ContactHolder,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * Adapter position of the single row whose action layout is open; -1 matches no row, so every
     * row starts with its menu icon showing.
     */
    var position = -1

    override fun getItemCount(): Int {
        return contactListModels.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as Holder).binding
        // Items are held untyped; each one must be a ModelContact or this cast throws
        // ClassCastException.
        val contactModel = contactListModels[position] as ModelContact
        (binding.zzh as TextView).text = contactModel.mName
        (binding.zzh as TextView).isSelected=true

        Glide.with(context)
            .load(contactModel.mPhoto)
            .into(binding.zzd as ImageView)

        val layoutMenu = binding.zzg as LinearLayout
        val imgMenu = binding.zzc as ImageView
        // At most one row is expanded: with position 2, row 2 shows LayoutMenu and hides the menu
        // icon, and every other row does the reverse. Recycled rows keep old visibilities, so both
        // branches must set both views.
        if(holder.adapterPosition == this.position) {
            layoutMenu.visibility = View.VISIBLE
            imgMenu.visibility = View.GONE
        }else{
            layoutMenu.visibility = View.GONE
            imgMenu.visibility = View.VISIBLE
        }

        imgMenu.setOnClickListener(HolderClickListener(this, 6, holder))

        (binding.zze as ImageView).setOnClickListener {
            val phone = contactModel.mNumber
            val activity = contactClick.value as ActivityExtractPhotoContact
            activity.photoName = contactModel.mName
             activity.SaveContactPhoto(phone).execute()
        }

        (binding.zzf as ImageView).setOnClickListener {
            val name = contactModel.mName
            val phone = contactModel.mNumber
            val activity = contactClick.value as ActivityExtractPhotoContact
            activity.photoName = name
            activity.SaveContactPhoto(phone).execute()
                // The share runnable runs 1000 ms later on the main thread, on a fixed delay after
                // the save task is started rather than on its completion.
                Handler(Looper.getMainLooper()).postDelayed(
                    SharePhotoOrLeaveRunnable(activity, 0), 1000)
        }

        (binding.zzb as ImageView).setOnClickListener {
            // The position is read at click time, not taken from the bind, because earlier
            // deletions shift rows; a holder already being removed reports NO_POSITION and the
            // click does nothing.
            val pos = holder.adapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            val contactID = contactModel.mID
            val activity = contactClick.value as ActivityExtractPhotoContact

            // Matching on both contact ID and the photo MIME type deletes only this contact's
            // photo data rows and leaves its other data rows, such as phone or name, in place.
            val selection = ContactsContract.Data.CONTACT_ID + " = ? AND " + ContactsContract.Data.MIMETYPE + " = ?"
            val selectionArgs : Array<String> = arrayOf(contactID.toLong().toString(),
                ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE)

            // Delete the row based on the selection
            activity.contentResolver.delete(ContactsContract.Data.CONTENT_URI, selection, selectionArgs)

            val snackbar = Snackbar.make(activity.mBinding.TxtNoContact, "Photo Delete Successfully", Snackbar.LENGTH_SHORT)
            snackbar.setBackgroundTint(activity.resources.getColor(R.color.black))
            snackbar.setTextColor(activity.resources.getColor(R.color.orange))
            snackbar.show()

            // Removing at pos assumes staticContactPhotoList holds the rows in the same order as
            // this adapter shows them; notifyItemRemoved then animates out that one row.
            activity.staticContactPhotoList.removeAt(pos)
            activity.mContactAdapter?.notifyItemRemoved(pos)
            // The empty-state label appears once the last photo is removed and is hidden
            // otherwise.
            if (activity.staticContactPhotoList.isEmpty()) {
                activity.mBinding.TxtNoContact.visibility = View.VISIBLE
            }else
                activity.mBinding.TxtNoContact.visibility = View.GONE

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val root = LayoutInflater.from(parent.context)
            .inflate(R.layout.contact_photo_extract_item, parent, false)
        // Each required child is looked up by ID, and a missing one throws NullPointerException
        // naming the resource. A layout without these views fails when the row is created rather
        // than later, when it is bound.
        var id = R.id.ImgDelete
        val ImgDelete = ViewBindings.findChildViewById(root, id) as ImageView?
        if (ImgDelete == null)
            throw NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(id)))

        id = R.id.ImgMenu
        val ImgMenu = ViewBindings.findChildViewById(root, id) as ImageView?
        if (ImgMenu == null)
            throw NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(id)))


        id = R.id.ImgPhoto
        val ImgPhoto = ViewBindings.findChildViewById(root, id) as ImageView?
        if (ImgPhoto == null)
            throw NullPointerException("Missing required view with ID: ".plus(root.getResources()
                    .getResourceName(id)))


        id = R.id.ImgSave
        val ImgSave = ViewBindings.findChildViewById(root, id) as ImageView?
        if (ImgSave == null)
            throw NullPointerException("Missing required view with ID: ".plus(root.getResources()
                .getResourceName(id)))


        id = R.id.ImgShare

        val ImgShare = ViewBindings.findChildViewById(root, id) as ImageView?
        if (ImgShare == null)
            throw NullPointerException("Missing required view with ID: ".plus(root.getResources()
                .getResourceName(id)))

        id = R.id.LayoutMenu
        val LayoutMenu = ViewBindings.findChildViewById(root, id) as LinearLayout?
        if (LayoutMenu == null)
            throw NullPointerException("Missing required view with ID: ".plus(root.getResources()
                .getResourceName(id)))


        id = R.id.TxtName
        val TxtName = ViewBindings.findChildViewById(root, id) as TextView?
        if (TxtName == null)
            throw NullPointerException("Missing required view with ID: ".plus(root.getResources()
                .getResourceName(id)))

        // The inflated root must be a CardView. The found views go into the binding in this fixed
        // argument order.
        return Holder(ContactPhotoExtractItemBinding(root as CardView,
           ImgDelete, ImgMenu,ImgPhoto,ImgSave,ImgShare,LayoutMenu,TxtName))
    }

    class Holder(val binding: ContactPhotoExtractItemBinding) : RecyclerView.ViewHolder(binding.zza as CardView)
}
