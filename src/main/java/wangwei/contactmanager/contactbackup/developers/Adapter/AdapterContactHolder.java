package wangwei.contactmanager.contactbackup.developers.Adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

// class for holding items view
public final class AdapterContactHolder extends RecyclerView.ViewHolder {

    public DecoratedBarcodeView.WrappedCallback mBinding;

    public AdapterContactHolder(View itemView) {
        super(itemView);
    }
}
