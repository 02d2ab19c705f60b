/*
 * Binds the views of the scan card's save screen. inflate inflates the layout and passes its root
 * to bind, which finds each child by id and builds the binding. getRoot returns the root for the
 * caller to display. The views are final fields, fixed once bind returns.
 */
package wangwei.contactmanager.contactbackup.developers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import wangwei.contactmanager.contactbackup.developers.R;

//generated from activity_contact_save_to_scan_card.xml files
public final class ActivityContactSaveToScanCardBinding implements ViewBinding {

    /**
     * The root is private, with getRoot as its accessor, as ViewBinding requires.
     */
    @NonNull
    private final ConstraintLayout rootView;

    public final HeaderLayoutBinding Header;

    public final ImageView imgThumb;

    public final TextView txtEditName;

    public final TextView txtEditNumber;

    public final TextView txtEditEmail;

    public final TextView txtWebSite;

    public final ImageView imgSaveContact;

    public final RelativeLayout adViewContainer;

    public ActivityContactSaveToScanCardBinding(ConstraintLayout rootView, HeaderLayoutBinding Header, ImageView imgThumb, TextView txtEditName,
            TextView txtEditNumber, TextView txtEditEmail, TextView txtWebSite, ImageView imgSaveContact, RelativeLayout adViewContainer) {
        this.rootView = rootView;
        this.Header = Header;
        this.imgThumb = imgThumb;
        this.txtEditName = txtEditName;
        this.txtEditNumber = txtEditNumber;
        this.txtEditEmail = txtEditEmail;
        this.txtWebSite = txtWebSite;
        this.imgSaveContact = imgSaveContact;
        this.adViewContainer = adViewContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityContactSaveToScanCardBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is not attached anywhere; the caller must add getRoot() to a
        // window or container itself.
        return bind(inflater.inflate(R.layout.activity_contact_save_to_scan_card, null, false));
    }

    @NonNull
    public static ActivityContactSaveToScanCardBinding bind(@NonNull View rootView) {
        // The root must be a ConstraintLayout, or the cast fails. Each child is fetched through
        // HeaderLayoutBinding.required and cast to its field's type; for example,
        // R.id.ad_view_container becomes adViewContainer. The included header gets its own binding
        // from HeaderLayoutBinding.bind.
        return new ActivityContactSaveToScanCardBinding((ConstraintLayout) rootView, HeaderLayoutBinding.bind(HeaderLayoutBinding.required(rootView, R.id.Header)),
                (ImageView) HeaderLayoutBinding.required(rootView, R.id.ImgThumb), (TextView) HeaderLayoutBinding.required(rootView, R.id.TxtEditName),
                (TextView) HeaderLayoutBinding.required(rootView, R.id.TxtEditNumber), (TextView) HeaderLayoutBinding.required(rootView, R.id.TxtEditEmail),
                (TextView) HeaderLayoutBinding.required(rootView, R.id.TxtWebSite), (ImageView) HeaderLayoutBinding.required(rootView, R.id.ImgSaveContact),
                (RelativeLayout) HeaderLayoutBinding.required(rootView, R.id.ad_view_container));
    }
}
