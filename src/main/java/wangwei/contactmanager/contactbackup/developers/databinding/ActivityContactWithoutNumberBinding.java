package wangwei.contactmanager.contactbackup.developers.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.zzua;

//generated from activity_contact_without_number.xml files
public final class ActivityContactWithoutNumberBinding {

    public final zzua Header;

    public final ImageView ImgDeleteContact;

    public final RecyclerView RvContactList;

    public final ImageView TxtNoContact;

    public final RelativeLayout adViewContainer;

    public ActivityContactWithoutNumberBinding(ConstraintLayout rootView, zzua Header, ImageView ImgDeleteContact, RecyclerView RvContactList, ImageView TxtNoContact, RelativeLayout adViewContainer) {
        this.Header = Header;
        this.ImgDeleteContact = ImgDeleteContact;
        this.RvContactList = RvContactList;
        this.TxtNoContact = TxtNoContact;
        this.adViewContainer = adViewContainer;
    }
}
