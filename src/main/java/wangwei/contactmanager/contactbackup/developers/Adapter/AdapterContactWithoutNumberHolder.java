/*
 * Holds one RecyclerView row built from an ItemFields binding, keeping the binding final so it is
 * set from construction on.
 */
package wangwei.contactmanager.contactbackup.developers.Adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import wangwei.contactmanager.contactbackup.developers.databinding.ItemFields;

public final class AdapterContactWithoutNumberHolder extends RecyclerView.ViewHolder {

    public final ItemFields mBinding;

    public AdapterContactWithoutNumberHolder(ItemFields binding) {
        // The binding's mMetadataList becomes the row view; the cast throws ClassCastException if
        // that view is not a ConstraintLayout.
        super((ConstraintLayout) binding.mMetadataList);
        mBinding = binding;
    }
}
