/*
 * Holds the contact information list screen's views in public final fields, set once by the
 * constructor. It has no inflate or bind of its own and does not implement ViewBinding, so whoever
 * creates it must supply each view.
 */
package wangwei.contactmanager.contactbackup.developers.databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

//generated from activity_contact_information_list.xml files
public final class ActivityContactInformationListBinding {

    public final ConstraintLayout rootView;

    public final EditText EditTextSearchContact;

    public final HeaderLayoutBinding Header;

    public final RecyclerView RvContactList;

    /**
     * Despite its name, TxtNoContact is typed as an ImageView.
     */
    public final ImageView TxtNoContact;

    public final RelativeLayout adViewContainer;

    public ActivityContactInformationListBinding(ConstraintLayout rootView, EditText EditTextSearchContact, HeaderLayoutBinding Header, RecyclerView RvContactList, ImageView TxtNoContact, RelativeLayout adViewContainer) {
        this.rootView = rootView;
        this.EditTextSearchContact = EditTextSearchContact;
        this.Header = Header;
        this.RvContactList = RvContactList;
        this.TxtNoContact = TxtNoContact;
        this.adViewContainer = adViewContainer;
    }
}
