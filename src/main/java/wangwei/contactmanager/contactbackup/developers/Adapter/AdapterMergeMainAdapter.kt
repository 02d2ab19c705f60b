/*
 * Shows one row per entry of nameArray, each headed by that entry's name (or its number when the
 * name is empty) and holding a nested RecyclerView filled with the rows DatabaseHelper.getName
 * returns for that name. The constructor overload fixes classId, and classId then picks the holder
 * type in onCreateViewHolder and the nested adapter in onBindViewHolder. The two branches differ
 * only in those types. nameArrayList and numberArrayList are scratch buffers shared by every bind.
 * Each bind clears and refills them, then hands copies to the nested adapter.
 */
package wangwei.contactmanager.contactbackup.developers.Adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import wangwei.contactmanager.contactbackup.developers.Activity.ActivityMergeDuplicateContact
import wangwei.contactmanager.contactbackup.developers.DataHelper.DatabaseHelper
import wangwei.contactmanager.contactbackup.developers.Util.ContactHolder
import wangwei.contactmanager.contactbackup.developers.databinding.ContactDuplicateItemBinding

class AdapterMergeMainAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Reassigned on every bind. Because it is lateinit, reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dbHelper: DatabaseHelper

    // 0 = merge rows, 1 = duplicate rows; chosen by the constructor used
    private val classId: Int
    val mContext: Context
    val nameArray: ArrayList<String>
    val numberArray: ArrayList<String>
    /**
     * Typed Any? so that both constructors can store their different fourth-argument types in one
     * field.
     */
    val duplicateContactInterface: Any?

    val nameArrayList: ArrayList<String> = ArrayList()
    val numberArrayList: ArrayList<String> = ArrayList()

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // Set in onCreateViewHolder right after construction, before any bind reads it.
        lateinit var mBinding: ContactDuplicateItemBinding
    }

    /**
     * Kotlin resolves the overload by the static type of the fourth argument, so a bare null
     * literal there fails to compile as ambiguous.
     */
    constructor(mContext: Context, nameArray: ArrayList<String>, numberArray: ArrayList<String>, duplicateContactInterface: ActivityMergeDuplicateContact?) : super() {
        this.classId = 0
        this.mContext = mContext
        this.nameArray = nameArray
        this.numberArray = numberArray
        this.duplicateContactInterface = duplicateContactInterface
    }

    constructor(mContext: Context, nameArray: ArrayList<String>, numberArray: ArrayList<String>, duplicateContactInterface: ContactHolder?) : super() {
        this.classId = 1
        this.mContext = mContext
        this.nameArray = nameArray
        this.numberArray = numberArray
        this.duplicateContactInterface = duplicateContactInterface
    }

    /**
     * The count follows nameArray alone. numberArray must be at least as long, because binding
     * reads it at the same index when a name is empty.
     */
    override fun getItemCount(): Int {
        return when (classId) {
            0 -> nameArray.size
            else -> nameArray.size
        }
    }

    /**
     * Suppresses the lint check on passing getColumnIndex results, which may be -1, into
     * getString.
     */
    @SuppressLint("Range")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (classId) {
            0 -> {
                val itemHolder = holder as Holder
                dbHelper = DatabaseHelper(mContext)
                // The header falls back to the number: with nameArray[3] = "" the row shows
                // numberArray[3], but the lookup below still queries by the empty name.
                if (nameArray[itemHolder.adapterPosition].isNotEmpty()) {
                    (itemHolder.mBinding.zzc as TextView).text = nameArray[itemHolder.adapterPosition]
                } else {
                    (itemHolder.mBinding.zzc as TextView).text = numberArray[itemHolder.adapterPosition]
                }
                (itemHolder.mBinding.zzc as TextView).isSelected = true
                // Clearing first keeps the previous row's results out of this row's nested list.
                nameArrayList.clear()
                numberArrayList.clear()
                try {
                    val cursor = dbHelper.getName(nameArray[itemHolder.adapterPosition])
                    // use closes the cursor whether the loop finishes or throws.
                    cursor.use {
                        // An empty result skips the loop and leaves the nested list empty.
                        if (it.moveToFirst()) {
                            do {
                                // A missing column gives index -1, and getString then throws into
                                // the catch below.
                                nameArrayList.add(it.getString(it.getColumnIndex("name")))
                                numberArrayList.add(it.getString(it.getColumnIndex("number")))
                            } while (it.moveToNext())
                        }
                    }
                } catch (e: Exception) {
                    // Failures are only printed. The nested adapter is still set, using copies of
                    // whatever rows were read before the error.
                    e.printStackTrace()
                }
                (itemHolder.mBinding.zzb as RecyclerView).adapter = AdapterMergeContact(
                    mContext, ArrayList(nameArrayList),
                    ArrayList(numberArrayList),
                    ContactHolder(this)
                )
            }

            else -> {
                // This cast holds only because onCreateViewHolder builds this holder type whenever
                // classId is not 0.
                val itemHolder = holder as AdapterDuplicateMainAdapterHolder
                dbHelper = DatabaseHelper(mContext)
                if (nameArray[itemHolder.adapterPosition].isNotEmpty()) {
                    (itemHolder.mBinding.zzc as TextView).text = nameArray[itemHolder.adapterPosition]
                } else {
                    (itemHolder.mBinding.zzc as TextView).text = numberArray[itemHolder.adapterPosition]
                }
                (itemHolder.mBinding.zzc as TextView).isSelected = true
                nameArrayList.clear()
                numberArrayList.clear()
                try {
                    // Same query, cursor handling and copying as the classId 0 branch.
                    val cursor = dbHelper.getName(nameArray[itemHolder.adapterPosition])
                    cursor.use {
                        if (it.moveToFirst()) {
                            do {
                                nameArrayList.add(it.getString(it.getColumnIndex("name")))
                                numberArrayList.add(it.getString(it.getColumnIndex("number")))
                            } while (it.moveToNext())
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                (itemHolder.mBinding.zzb as RecyclerView).adapter = AdapterDuplicateContact(
                    mContext, ArrayList(nameArrayList),
                    ArrayList(numberArrayList),
                    ContactHolder(this)
                )
            }
        }
    }

    /**
     * viewType is ignored; classId alone decides the holder type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (classId) {
            0 -> {
                val binding = ContactDuplicateItemBinding.inflate(
                    LayoutInflater.from(mContext),
                    parent
                )
                // The binding's zza view becomes the itemView, and the binding is kept on the
                // holder for onBindViewHolder.
                val viewHolder = Holder(binding.zza as ConstraintLayout)
                viewHolder.mBinding = binding
                viewHolder
            }
            else -> {
                val binding = ContactDuplicateItemBinding.inflate(
                    LayoutInflater.from(mContext),
                    parent
                )
                val viewHolder = AdapterDuplicateMainAdapterHolder(binding.zza as ConstraintLayout)
                viewHolder.mBinding = binding
                viewHolder
            }
        }
    }

}
