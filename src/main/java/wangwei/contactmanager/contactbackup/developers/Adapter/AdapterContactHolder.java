/*
 * Holds one RecyclerView row and its ContactItemBinding; only the row view is passed in, so
 * mBinding stays null until the creator sets it.
 */
package wangwei.contactmanager.contactbackup.developers.Adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import wangwei.contactmanager.contactbackup.developers.databinding.ContactItemBinding;

// class for holding items view
public final class AdapterContactHolder extends RecyclerView.ViewHolder {

    public ContactItemBinding mBinding;

    public AdapterContactHolder(View itemView) {
        super(itemView);
    }
}
