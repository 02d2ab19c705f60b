package wangwei.contactmanager.contactbackup.developers.Adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.zzqq;

// class for holding items view
public final class AdapterDuplicateMainAdapterHolder extends RecyclerView.ViewHolder {

    public zzqq mBinding;

    public AdapterDuplicateMainAdapterHolder(View itemView) {
        super(itemView);
    }
}
