package wangwei.contactmanager.contactbackup.developers.databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

//generated from activity_contact_information_list.xml files (R8 named its fields as androidx.core's FontRequest's)
public final class ActivityContactInformationListBinding {

    public final ConstraintLayout rootView;

    public final EditText mProviderAuthority;

    public final HeaderLayoutBinding mProviderPackage;

    public final RecyclerView mQuery;

    public final ImageView mIdentifier;

    public final RelativeLayout mCertificates;

    public ActivityContactInformationListBinding(ConstraintLayout rootView, EditText EditTextSearchContact, HeaderLayoutBinding Header, RecyclerView RvContactList, ImageView TxtNoContact, RelativeLayout adViewContainer) {
        this.rootView = rootView;
        this.mProviderAuthority = EditTextSearchContact;
        this.mProviderPackage = Header;
        this.mQuery = RvContactList;
        this.mIdentifier = TxtNoContact;
        this.mCertificates = adViewContainer;
    }
}
