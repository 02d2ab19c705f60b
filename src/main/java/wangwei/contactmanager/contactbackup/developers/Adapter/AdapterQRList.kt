/*
 * One RecyclerView adapter serves four list kinds, and the secondary constructor that is called
 * fixes which one. Each constructor takes a callback of a different shape, stores a type code for
 * it and keeps the callback in an untyped field. onCreateViewHolder builds a holder for that code.
 * onBindViewHolder casts both the list items and the callback back to the shapes the code implies:
 * file path strings for type 0, ModelContact for types 1 and 2, and name strings for type 3. Type
 * 2 keeps its selection in each ModelContact's mIsChecked, while type 3 keeps it in the shared
 * ActivityContactWithoutNumber.SelectedContact collection.
 */
package wangwei.contactmanager.contactbackup.developers.Adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import java.io.File
import java.util.ArrayList

import androidx.viewbinding.ViewBindings

import wangwei.contactmanager.contactbackup.developers.Activity.ActivityContactDetails
import wangwei.contactmanager.contactbackup.developers.Activity.ActivityContactWithoutNumber
import wangwei.contactmanager.contactbackup.developers.Activity.ActivityQRCodeHistory
import wangwei.contactmanager.contactbackup.developers.Model.ModelContact
import wangwei.contactmanager.contactbackup.developers.R
import wangwei.contactmanager.contactbackup.developers.Util.Const
import wangwei.contactmanager.contactbackup.developers.Util.shareToAll
import wangwei.contactmanager.contactbackup.developers.databinding.ContactItemBinding
import wangwei.contactmanager.contactbackup.developers.databinding.ItemFields

// mAdapterType: 0 = QR code history, 1 = contacts, 2 = contact backup, 3 = contacts without number
class AdapterQRList private constructor(private val mAdapterType: Int, val mContext: Context, var mQRList: ArrayList<*>,
                    val mDeleteClick: Any) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Passing a callback that takes one Int selects type 3.
     */
    constructor(mContext: Context, mQRList: ArrayList<*>, mDeleteClick: (mPosition: Int) -> Unit) :
            this(3, mContext, mQRList, mDeleteClick)

    /**
     * A callback with no parameters selects type 1; it runs right after the contact details screen
     * is started.
     */
    constructor(mContext: Context, mQRList: ArrayList<*>, mDeleteClick: () -> Unit) :
            this(1, mContext, mQRList, mDeleteClick)

    /**
     * A callback taking (Any, Boolean) selects type 2; it receives the tapped ModelContact and its
     * new checked state.
     */
    constructor(mContext: Context, mQRList: ArrayList<*>, mDeleteClick: (mData: Any, mCheck: Boolean) -> Unit) :
            this(2, mContext, mQRList, mDeleteClick)

    /**
     * Type 0 also needs the context to be an ActivityQRCodeHistory, because both view creation and
     * binding cast mContext back to that class.
     */
    constructor(mContext: ActivityQRCodeHistory, mQRList: ArrayList<*>, mDeleteClick: (mPosition : Int, mPath :String) -> Unit) :
            this(0, mContext, mQRList, mDeleteClick)

    /**
     * The count is read live from mQRList, a public var, so RecyclerView must be notified whenever
     * the list is changed or replaced.
     */
    override fun getItemCount(): Int = mQRList.size

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The layout depends only on the type code; viewType is not read.
        when (mAdapterType) {
            0 -> {
                val view = LayoutInflater.from(mContext as ActivityQRCodeHistory).inflate(R.layout.qr_list_item, group, false)
                // Each required child is looked up in turn, and id is updated before each lookup,
                // so the exception names the view that was missing; if ImgPhoto is absent, id
                // still holds R.id.ImgPhoto when the throw is reached.
                var id = R.id.ImgDelete
                val imgDelete: ImageView? = ViewBindings.findChildViewById(view, id)
                if (imgDelete != null) {
                    id = R.id.ImgPhoto
                    val imgPhoto: ImageView? = ViewBindings.findChildViewById(view, id)
                    if (imgPhoto != null) {
                        id = R.id.ImgShare
                        val imgShare: ImageView? = ViewBindings.findChildViewById(view, id)
                        if (imgShare != null) {
                            id = R.id.TxtPhotoName
                            val txtPhotoName: TextView? = ViewBindings.findChildViewById(view, id)
                            if (txtPhotoName != null) {
                                val root = view as CardView
                                // During type 0 binding, mEmojiCharArray gets the image, mTypeface
                                // the file name, mRootNode the share click and mMetadataList the
                                // delete click.
                                val mBinding = ItemFields(root, imgDelete, imgPhoto, imgShare, txtPhotoName)
                                val mHolder = Holder(root)
                                mHolder.mBinding = mBinding
                                return mHolder
                            }
                        }
                    }
                }
                // This is reached only when one of the four lookups returned null.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            1 -> {
                val view = LayoutInflater.from(mContext).inflate(R.layout.contact_item, group, false)
                var id = R.id.ImgContactPhoto
                val imgContactPhoto: ImageView? = ViewBindings.findChildViewById(view, id)
                if (imgContactPhoto != null) {
                    id = R.id.TxtContactName
                    val txtContactName: TextView? = ViewBindings.findChildViewById(view, id)
                    if (txtContactName != null) {
                        // cardView must exist for the row to be built, but it is not passed into
                        // ContactItemBinding.
                        id = R.id.cardView
                        val cardView: CardView? = ViewBindings.findChildViewById(view, id)
                        if (cardView != null) {
                            // The inflated root must be a ConstraintLayout, or the cast throws.
                            val root = view as ConstraintLayout
                            val mBinding = ContactItemBinding(root, imgContactPhoto, txtContactName)
                            val mHolder = AdapterContactHolder(root)
                            mHolder.mBinding = mBinding
                            return mHolder
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            2 -> {
                val mBinding = ItemFields.inflate(LayoutInflater.from(mContext), group)
                // The holder's root view comes from the binding's mMetadataList, cast to
                // ConstraintLayout.
                val mHolder = AdapterContactBackupHolder(mBinding.mMetadataList as ConstraintLayout)
                mHolder.mBinding = mBinding
                return mHolder
            }
            else -> {
                // This holder gets its binding through its constructor, whereas the other branches
                // assign mBinding after constructing the holder.
                return AdapterContactWithoutNumberHolder(ItemFields.inflate(LayoutInflater.from(mContext), group))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {

        if (mAdapterType == 0) {

            val mHolder = holder as Holder

            // Each item is a file path string, which Glide loads straight into the row's image.
            Glide.with(mContext as ActivityQRCodeHistory)
                .load(mQRList[i] as String)
                .into(mHolder.mBinding.mEmojiCharArray as ImageView)

            val mStringArray = mQRList[i] as String

            // Only the last path segment is shown as the name.
            val mFileName = File(mStringArray)

            (mHolder.mBinding.mTypeface as TextView).text = mFileName.name
            (mHolder.mBinding.mTypeface as TextView).isSelected = true

            (mHolder.mBinding.mRootNode as ImageView).setOnClickListener {
                // The position is read when the click happens, so the share target follows the
                // item even after earlier rows are removed.
                shareToAll(mContext, File(mQRList[mHolder.adapterPosition].toString()), false)
            }

            (mHolder.mBinding.mMetadataList as ImageView).setOnClickListener {
                // The type 0 callback receives the holder's current position and the item's path
                // string.
                val mPosition = mHolder.adapterPosition

                (mDeleteClick as (mPosition : Int,mPath :String) -> Unit).invoke(mPosition, mQRList[i] as String)
            }
        }else if(mAdapterType == 3){

            val mHolder = holder as AdapterContactWithoutNumberHolder
            (mHolder.mBinding.mTypeface as TextView).text = mQRList[holder.adapterPosition] as CharSequence

            // The icon is derived from whether the name is in SelectedContact, so a recycled row
            // shows the right state regardless of what it displayed before.
            if (ActivityContactWithoutNumber.SelectedContact.contains(mQRList[holder.adapterPosition])) {
                (mHolder.mBinding.mRootNode as ImageView).setImageResource(R.drawable.ic_selection)
            } else {
                (mHolder.mBinding.mRootNode as ImageView).setImageResource(R.drawable.ic_unselection)
            }

            mHolder.itemView.setOnClickListener {
                // A tap toggles membership: if "Ann" is in the set, it is removed and the icon
                // turns unselected; a second tap adds it back and reselects the icon.
                if (ActivityContactWithoutNumber.SelectedContact.contains(mQRList[holder.adapterPosition])) {

                    // removeData turns the position back into its name string before removing it
                    // from the set.
                    accessLocalData().removeData(mHolder.adapterPosition)
                    (mHolder.mBinding.mRootNode as ImageView).setImageResource(R.drawable.ic_unselection)

                } else {

                    accessLocalData().setData(mQRList[holder.adapterPosition].toString())
                    (mHolder.mBinding.mRootNode as ImageView).setImageResource(R.drawable.ic_selection)
                }
            }
        }else if(mAdapterType == 2){
            val mHolder = holder as AdapterContactBackupHolder

            (mHolder.mBinding.mTypeface as TextView).text = (mQRList[i] as ModelContact).mName
            (mHolder.mBinding.mTypeface as TextView).isSelected = true

            // An empty mPhoto shows the placeholder directly; a non-empty one is loaded by Glide,
            // which falls back to the placeholder if loading fails.
            if ((mQRList[i] as ModelContact).mPhoto.isNotEmpty()) {
                Glide.with(mContext)
                    .load((mQRList[i] as ModelContact).mPhoto)
                    .error(R.drawable.ic_contact_placeholder)
                    .into(mHolder.mBinding.mEmojiCharArray as ImageView)
            } else
                (mHolder.mBinding.mEmojiCharArray as ImageView).setImageResource(R.drawable.ic_contact_placeholder)

            (mHolder.mBinding.mRootNode as ImageView).isSelected = (mQRList[i] as ModelContact).mIsChecked

            (mHolder.mBinding.mRootNode as ImageView).setOnClickListener {

                // The tap flips the checked state: the callback gets the item and its new value,
                // and then the icon and the model's mIsChecked are updated to match.
                if ((mQRList[i] as ModelContact).mIsChecked) {
                    (mDeleteClick as (mData: Any, mCheck: Boolean) -> Unit).invoke(mQRList[holder.adapterPosition], false)
                    (mHolder.mBinding.mRootNode as ImageView).isSelected = false
                    (mQRList[holder.adapterPosition] as ModelContact).mIsChecked = false
                } else {
                    (mDeleteClick as (mData: Any, mCheck: Boolean) -> Unit).invoke(mQRList[holder.adapterPosition], true)
                    (mHolder.mBinding.mRootNode as ImageView).isSelected = true
                    (mQRList[holder.adapterPosition] as ModelContact).mIsChecked = true
                }
            }

        }else{
            // Type 1 reads the named fields of ContactItemBinding instead of casting generic
            // fields.
            val mHolder = holder as AdapterContactHolder

            mHolder.mBinding.TxtContactName.text = (mQRList[i] as ModelContact).mName
            mHolder.mBinding.TxtContactName.isSelected = true

            // The photo rule is the same as in type 2: a non-empty path goes through Glide, and
            // the placeholder is used when the path is empty or loading fails.
            if ((mQRList[i] as ModelContact).mPhoto.isNotEmpty()) {
                Glide.with(mContext)
                    .load((mQRList[i] as ModelContact).mPhoto)
                    .error(R.drawable.ic_contact_placeholder)
                    .into(mHolder.mBinding.ImgContactPhoto)
            } else
                mHolder.mBinding.ImgContactPhoto.setImageResource(R.drawable.ic_contact_placeholder)

            // The contact is stored in Const.selectedContact before ActivityContactDetails starts,
            // and the type 1 callback runs after startActivity returns.
            mHolder.itemView.setOnClickListener {
                Const.selectedContact = mQRList[mHolder.adapterPosition] as ModelContact
                mContext.startActivity(Intent(mContext, ActivityContactDetails::class.java))
                (mDeleteClick as () -> Unit).invoke()
            }
        }

    }

    // Type 3's selection: the names kept in ActivityContactWithoutNumber.SelectedContact
    private fun accessLocalData() = object {
        // Each accessLocalData() call makes a new stateless object whose methods only forward to
        // the shared collection.
        fun setData(name: String) = ActivityContactWithoutNumber.SelectedContact.add(name)
        // The position must be valid in mQRList, and that element must be a String, or the index
        // or cast fails.
        fun removeData(position: Int) = ActivityContactWithoutNumber.SelectedContact.remove(mQRList[position] as String)
    }

    /**
     * Type 0 rows use this holder; mBinding is assigned in onCreateViewHolder before any bind, so
     * reading it earlier would throw.
     */
    class Holder(view: View):
            RecyclerView.ViewHolder(view) { lateinit var mBinding: ItemFields }
}
