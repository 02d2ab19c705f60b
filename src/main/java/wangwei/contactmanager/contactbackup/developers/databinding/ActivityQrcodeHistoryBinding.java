package wangwei.contactmanager.contactbackup.developers.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.zzua;

//generated from activity_qrcode_history.xml files
public final class ActivityQrcodeHistoryBinding {

    public final zzua Header;

    public final RecyclerView RvQRList;

    public final ImageView TxtNoContact;

    public final RelativeLayout adViewContainer;

    public ActivityQrcodeHistoryBinding(ConstraintLayout rootView, zzua Header, RecyclerView RvQRList, ImageView TxtNoContact, RelativeLayout adViewContainer) {
        this.Header = Header;
        this.RvQRList = RvQRList;
        this.TxtNoContact = TxtNoContact;
        this.adViewContainer = adViewContainer;
    }
}
