/*
 * Holds one RecyclerView row and its ContactDuplicateItemBinding; only the row view is passed in,
 * so mBinding stays null until its creator sets it.
 */
package wangwei.contactmanager.contactbackup.developers.Adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import wangwei.contactmanager.contactbackup.developers.databinding.ContactDuplicateItemBinding;

// class for holding items view
public final class AdapterDuplicateMainAdapterHolder extends RecyclerView.ViewHolder {

    public ContactDuplicateItemBinding mBinding;

    public AdapterDuplicateMainAdapterHolder(View itemView) {
        super(itemView);
    }
}
