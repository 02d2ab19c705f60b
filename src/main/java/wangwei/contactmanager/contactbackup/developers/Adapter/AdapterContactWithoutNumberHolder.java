package wangwei.contactmanager.contactbackup.developers.Adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji2.text.MetadataRepo;
import androidx.recyclerview.widget.RecyclerView;

public final class AdapterContactWithoutNumberHolder extends RecyclerView.ViewHolder {

    public final MetadataRepo mBinding;

    public AdapterContactWithoutNumberHolder(MetadataRepo binding) {
        super((ConstraintLayout) binding.mMetadataList);
        mBinding = binding;
    }
}
