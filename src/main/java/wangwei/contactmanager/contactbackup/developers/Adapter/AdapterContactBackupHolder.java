/*
 * Holds one RecyclerView row view and an ItemFields binding that the constructor leaves null, so
 * whoever creates the holder has to assign it.
 */
package wangwei.contactmanager.contactbackup.developers.Adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import wangwei.contactmanager.contactbackup.developers.databinding.ItemFields;

// class for holding items view
public final class AdapterContactBackupHolder extends RecyclerView.ViewHolder {

    public ItemFields mBinding;

    public AdapterContactBackupHolder(View itemView) {
        super(itemView);
    }
}
