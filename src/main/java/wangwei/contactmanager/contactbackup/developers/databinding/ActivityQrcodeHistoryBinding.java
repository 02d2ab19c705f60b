/*
 * Wires the QR-history screen layout into typed fields and implements ViewBinding. inflate builds
 * the layout with no parent, and bind looks up four child ids under the root, casts each to its
 * declared type and hands them to the constructor. The Header view is wrapped in a nested
 * HeaderLayoutBinding.
 */
package wangwei.contactmanager.contactbackup.developers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import wangwei.contactmanager.contactbackup.developers.R;

//generated from activity_qrcode_history.xml files
public final class ActivityQrcodeHistoryBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    public final HeaderLayoutBinding Header;

    public final RecyclerView RvQRList;

    public final ImageView TxtNoContact;

    public final RelativeLayout adViewContainer;

    public ActivityQrcodeHistoryBinding(ConstraintLayout rootView, HeaderLayoutBinding Header, RecyclerView RvQRList, ImageView TxtNoContact, RelativeLayout adViewContainer) {
        this.rootView = rootView;
        this.Header = Header;
        this.RvQRList = RvQRList;
        this.TxtNoContact = TxtNoContact;
        this.adViewContainer = adViewContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityQrcodeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_qrcode_history, null, false));
    }

    // also binds activity_extract_photo_contact, which has the same ids
    @NonNull
    public static ActivityQrcodeHistoryBinding bind(@NonNull View rootView) {
        // The root cast throws ClassCastException unless the layout's top view is a
        // ConstraintLayout; a child of the wrong widget type fails its cast the same way.
        return new ActivityQrcodeHistoryBinding((ConstraintLayout) rootView, HeaderLayoutBinding.bind(HeaderLayoutBinding.required(rootView, R.id.Header)),
                (RecyclerView) HeaderLayoutBinding.required(rootView, R.id.RvQRList), (ImageView) HeaderLayoutBinding.required(rootView, R.id.TxtNoContact),
                (RelativeLayout) HeaderLayoutBinding.required(rootView, R.id.ad_view_container));
    }
}
