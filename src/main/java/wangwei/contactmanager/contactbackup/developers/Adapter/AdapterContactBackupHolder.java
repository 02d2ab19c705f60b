package wangwei.contactmanager.contactbackup.developers.Adapter;

import android.view.View;

import androidx.emoji2.text.MetadataRepo;
import androidx.recyclerview.widget.RecyclerView;

// class for holding items view
public final class AdapterContactBackupHolder extends RecyclerView.ViewHolder {

    public MetadataRepo mBinding;

    public AdapterContactBackupHolder(View itemView) {
        super(itemView);
    }
}
