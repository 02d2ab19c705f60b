/*
 * Binds the duplicate-merge screen: the header, the ImgRemoveContact image, the contact
 * RecyclerView, the TxtNoContact image and the ad container. inflate inflates the layout and hands
 * the root to bind, which finds each child by id; bind can also wrap a root inflated elsewhere.
 * The header is bound in two steps: its container is found by R.id.Header, then
 * HeaderLayoutBinding.bind looks up the back, menu and title views inside it.
 */
package wangwei.contactmanager.contactbackup.developers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import wangwei.contactmanager.contactbackup.developers.R;

//generated from activity_merge_duplicate_contact.xml files
public final class ActivityMergeDuplicateContactBinding {

    private final ConstraintLayout rootView;

    public final HeaderLayoutBinding Header;

    public final ImageView ImgRemoveContact;

    public final RecyclerView RvContactList;

    public final ImageView TxtNoContact;

    public final RelativeLayout adViewContainer;

    private ActivityMergeDuplicateContactBinding(ConstraintLayout rootView, HeaderLayoutBinding Header, ImageView ImgRemoveContact, RecyclerView RvContactList, ImageView TxtNoContact, RelativeLayout adViewContainer) {
        this.rootView = rootView;
        this.Header = Header;
        this.ImgRemoveContact = ImgRemoveContact;
        this.RvContactList = RvContactList;
        this.TxtNoContact = TxtNoContact;
        this.adViewContainer = adViewContainer;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityMergeDuplicateContactBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_merge_duplicate_contact, null, false));
    }

    public static ActivityMergeDuplicateContactBinding bind(View rootView) {
        // Any missing id throws NullPointerException from HeaderLayoutBinding.required before the
        // constructor runs. Argument order alone decides which field gets which view, and the id
        // ad_view_container feeds adViewContainer.
        return new ActivityMergeDuplicateContactBinding((ConstraintLayout) rootView, HeaderLayoutBinding.bind(HeaderLayoutBinding.required(rootView, R.id.Header)),
                (ImageView) HeaderLayoutBinding.required(rootView, R.id.ImgRemoveContact), (RecyclerView) HeaderLayoutBinding.required(rootView, R.id.RvContactList),
                (ImageView) HeaderLayoutBinding.required(rootView, R.id.TxtNoContact), (RelativeLayout) HeaderLayoutBinding.required(rootView, R.id.ad_view_container));
    }
}
