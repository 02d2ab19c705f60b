/*
 * Two adapters render contact rows from HeaderLayoutBinding, each with a name and a selection
 * icon. Both read parallel nameArray and numberArray lists, where index i in each describes the
 * same row. A row shows as selected when selectedAt finds its name and number pair in the owning
 * activity's static selection lists. AdapterMergeContact hands row clicks to HolderClickListener.
 * AdapterDuplicateContact toggles the selection itself, keeping the name, number and ID selection
 * lists in step, then refreshes the activity's main adapter, which it reaches through an
 * AdapterMergeMainAdapter.
 */
package wangwei.contactmanager.contactbackup.developers.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import wangwei.contactmanager.contactbackup.developers.Activity.ActivityDuplicateContactRemover
import wangwei.contactmanager.contactbackup.developers.Activity.ActivityMergeDuplicateContact
import wangwei.contactmanager.contactbackup.developers.Activity.HolderClickListener
import wangwei.contactmanager.contactbackup.developers.Model.ModelContact
import wangwei.contactmanager.contactbackup.developers.R
import wangwei.contactmanager.contactbackup.developers.Util.Const
import wangwei.contactmanager.contactbackup.developers.Util.ContactHolder
import wangwei.contactmanager.contactbackup.developers.Util.selectedAt
import wangwei.contactmanager.contactbackup.developers.databinding.HeaderLayoutBinding

class AdapterMergeContact(val context : Context, val nameArray : ArrayList<*>, val numberArray : ArrayList<*>,
                          val duplicateContactInterface: ContactHolder) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        // The row count follows nameArray alone, so numberArray must be at least as long or
        // binding a row throws IndexOutOfBoundsException.
        return nameArray.size
      }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
         return Holder(
             HeaderLayoutBinding.inflate(LayoutInflater.from(context), parent)
         )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as Holder).binding
        val name = nameArray[position] as String
        val number = numberArray[position] as String

        (binding.zzc as TextView).text = name
        (binding.zzc as TextView).isSelected=true
        // A result of zero or more is the pair's index in the selection lists, and a negative
        // result means it is not selected. For example, a pair stored at index 0 yields 0 and the
        // row shows ic_selection.
        val id = if(selectedAt(ActivityMergeDuplicateContact.selectedNameArr,
            ActivityMergeDuplicateContact.selectedNumArr, name, number) >= 0){
            R.drawable.ic_selection
        } else{
            R.drawable.ic_unselection
        }
        (binding.zzb as ImageView).setImageResource(id)

        holder.itemView.setOnClickListener(HolderClickListener(this, 7, holder))
      }

    class Holder(val binding: HeaderLayoutBinding) : RecyclerView.ViewHolder(binding.zza as ConstraintLayout)
}

class AdapterDuplicateContact(val context : Context, val nameArray : ArrayList<*>, val numberArray : ArrayList<*>,
                          val duplicateContactInterface: ContactHolder) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        // As in the merge adapter, nameArray sets the count and numberArray must line up with it
        // index by index.
        return nameArray.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return Holder(
            HeaderLayoutBinding.inflate(LayoutInflater.from(context), parent)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as Holder).binding
        val name = nameArray[position] as String
        val number = numberArray[position] as String

        (binding.zzc as TextView).text = name
        (binding.zzc as TextView).isSelected=true
        val id = if(selectedAt(ActivityDuplicateContactRemover.selectedNameArr,
            ActivityDuplicateContactRemover.selectedNumArr, name, number) >= 0){
            R.drawable.ic_selection
        } else{
            R.drawable.ic_unselection
        }
        (binding.zzb as ImageView).setImageResource(id)

        holder.itemView.setOnClickListener {
            holder.adapterPosition
            val selectedNameArray = ActivityDuplicateContactRemover.selectedNameArr
            val selectedNumberArray = ActivityDuplicateContactRemover.selectedNumArr
            // The contact ID is found by matching both name and number in Const.staticContactList.
            // If nothing matches, first throws NoSuchElementException, and if several entries
            // match, the first one's ID is used.
            val contactId = Const.staticContactList.map { it as ModelContact }.first { it.mName == name && it.mNumber == number }.mID

            // Removing at the same found index from both lists keeps names and numbers paired.
            // Adding appends to all three lists, so repeated clicks alternate between selected and
            // unselected.
            val selected = selectedAt(selectedNameArray, selectedNumberArray, name, number)
            if(selected >= 0){
                selectedNameArray.removeAt(selected)
                selectedNumberArray.removeAt(selected)
                ActivityDuplicateContactRemover.selectedIDArr.remove(contactId)
            }else{
                selectedNameArray.add(name)
                selectedNumberArray.add(number)
                ActivityDuplicateContactRemover.selectedIDArr.add(contactId)
            }

            // the click is passed on through the main adapter to the activity
            val mainAdapter = duplicateContactInterface.value as AdapterMergeMainAdapter
            val activity = (mainAdapter.duplicateContactInterface as ContactHolder).value as ActivityDuplicateContactRemover
            val adapter = activity.mDuplicateContactMainAdapter
            // Rebinding every group in the main adapter redraws all the selection icons, including
            // this one, after the toggle.
            adapter.notifyDataSetChanged()
            // The no-contact label appears only when both duplicate lists are empty.
            if (activity.duplicateNameArr.isEmpty() && activity.duplicateNumArr.isEmpty()) {
                activity.mBinding.TxtNoContact.visibility = View.VISIBLE
            } else
                activity.mBinding.TxtNoContact.visibility = View.GONE
        }
    }

    class Holder(val binding: HeaderLayoutBinding) : RecyclerView.ViewHolder(binding.zza as ConstraintLayout)
}
