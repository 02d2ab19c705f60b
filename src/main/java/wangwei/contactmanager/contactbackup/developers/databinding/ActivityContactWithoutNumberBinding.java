/*
 * Wires the no-number contacts screen layout into typed fields. inflate builds the layout without
 * a parent, and bind looks up five child ids under the root, casts each and passes them to the
 * constructor. The Header view becomes a nested HeaderLayoutBinding. It does not implement
 * ViewBinding.
 */
package wangwei.contactmanager.contactbackup.developers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import wangwei.contactmanager.contactbackup.developers.R;

//generated from activity_contact_without_number.xml files
public final class ActivityContactWithoutNumberBinding {

    private final ConstraintLayout rootView;

    public final HeaderLayoutBinding Header;

    public final ImageView ImgDeleteContact;

    public final RecyclerView RvContactList;

    public final ImageView TxtNoContact;

    public final RelativeLayout adViewContainer;

    public ActivityContactWithoutNumberBinding(ConstraintLayout rootView, HeaderLayoutBinding Header, ImageView ImgDeleteContact, RecyclerView RvContactList, ImageView TxtNoContact, RelativeLayout adViewContainer) {
        this.rootView = rootView;
        this.Header = Header;
        this.ImgDeleteContact = ImgDeleteContact;
        this.RvContactList = RvContactList;
        this.TxtNoContact = TxtNoContact;
        this.adViewContainer = adViewContainer;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityContactWithoutNumberBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the root detached and without parent layout
        // params.
        return bind(inflater.inflate(R.layout.activity_contact_without_number, null, false));
    }

    public static ActivityContactWithoutNumberBinding bind(View rootView) {
        // Argument order must match the constructor; the root cast and each child cast throw
        // ClassCastException if the layout uses a different widget type.
        return new ActivityContactWithoutNumberBinding((ConstraintLayout) rootView, HeaderLayoutBinding.bind(HeaderLayoutBinding.required(rootView, R.id.Header)),
                (ImageView) HeaderLayoutBinding.required(rootView, R.id.ImgDeleteContact), (RecyclerView) HeaderLayoutBinding.required(rootView, R.id.RvContactList),
                (ImageView) HeaderLayoutBinding.required(rootView, R.id.TxtNoContact), (RelativeLayout) HeaderLayoutBinding.required(rootView, R.id.ad_view_container));
    }
}
