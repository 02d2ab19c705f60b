/*
 * Wires the views of the contact-details layout into typed fields and implements ViewBinding so
 * getRoot can be used through that interface. inflate builds the layout with no parent and passes
 * it to bind. bind looks up all twenty-two child ids under the root, casts each to its declared
 * type and feeds them to the constructor in its parameter order. The Header view is wrapped in a
 * nested HeaderLayoutBinding.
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

//generated from activity_contact_details.xml files
public final class ActivityContactDetailsBinding implements ViewBinding {

    /**
     * Exposed only through getRoot; bind fills it with the cast root view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    public final HeaderLayoutBinding Header;

    public final ImageView ImgCall;

    public final ImageView ImgEditContactEmail;

    public final ImageView ImgEditContactName;

    public final ImageView ImgEditContactNumber;

    public final ImageView ImgMessage;

    public final ImageView ImgPhoto;

    public final ImageView ImgWhatsApp;

    public final TextView TxtDeleteContact;

    public final TextView TxtEditEmail;

    public final TextView TxtEditName;

    public final TextView TxtEditNumber;

    public final TextView TxtExportContact;

    public final TextView TxtName;

    public final TextView TxtNumber;

    public final TextView TxtShareContact;

    /**
     * The View fields here are typed as plain View, so bind passes their lookups through without a
     * cast and any widget type in the layout is accepted.
     */
    public final View ViewEmail;

    public final View ViewExportContact;

    public final View ViewName;

    public final View ViewNumber;

    public final View ViewShare;

    public final RelativeLayout adViewContainer;

    /**
     * Takes twenty-three arguments, with the root first; bind must list them in exactly this
     * order. The many same-typed ImageView, TextView and View parameters would let a swapped pair
     * compile and silently wire the wrong view.
     */
    public ActivityContactDetailsBinding(ConstraintLayout rootView, HeaderLayoutBinding Header, ImageView ImgCall, ImageView ImgEditContactEmail, ImageView ImgEditContactName, ImageView ImgEditContactNumber, ImageView ImgMessage, ImageView ImgPhoto, ImageView ImgWhatsApp, TextView TxtDeleteContact, TextView TxtEditEmail, TextView TxtEditName, TextView TxtEditNumber, TextView TxtExportContact, TextView TxtName, TextView TxtNumber, TextView TxtShareContact, View ViewEmail, View ViewExportContact, View ViewName, View ViewNumber, View ViewShare, RelativeLayout adViewContainer) {
        this.rootView = rootView;
        this.Header = Header;
        this.ImgCall = ImgCall;
        this.ImgEditContactEmail = ImgEditContactEmail;
        this.ImgEditContactName = ImgEditContactName;
        this.ImgEditContactNumber = ImgEditContactNumber;
        this.ImgMessage = ImgMessage;
        this.ImgPhoto = ImgPhoto;
        this.ImgWhatsApp = ImgWhatsApp;
        this.TxtDeleteContact = TxtDeleteContact;
        this.TxtEditEmail = TxtEditEmail;
        this.TxtEditName = TxtEditName;
        this.TxtEditNumber = TxtEditNumber;
        this.TxtExportContact = TxtExportContact;
        this.TxtName = TxtName;
        this.TxtNumber = TxtNumber;
        this.TxtShareContact = TxtShareContact;
        this.ViewEmail = ViewEmail;
        this.ViewExportContact = ViewExportContact;
        this.ViewName = ViewName;
        this.ViewNumber = ViewNumber;
        this.ViewShare = ViewShare;
        this.adViewContainer = adViewContainer;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower ConstraintLayout return type, so callers
     * holding this class get the layout type without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityContactDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent with attachToRoot false skips parent layout params; the returned
        // binding's root is left detached for the caller to attach.
        return bind(inflater.inflate(R.layout.activity_contact_details, null, false));
    }

    // HeaderLayoutBinding.required: ViewBindings.findChildViewById or "Missing required view with ID: ..."
    @NonNull
    public static ActivityContactDetailsBinding bind(@NonNull View rootView) {
        // Casting the root throws ClassCastException unless the layout's top view is a
        // ConstraintLayout. The same happens for any child whose widget type differs from its
        // cast, such as a non-TextView under TxtName.
        return new ActivityContactDetailsBinding((ConstraintLayout) rootView, HeaderLayoutBinding.bind(HeaderLayoutBinding.required(rootView, R.id.Header)),
                (ImageView) HeaderLayoutBinding.required(rootView, R.id.ImgCall), (ImageView) HeaderLayoutBinding.required(rootView, R.id.ImgEditContactEmail), (ImageView) HeaderLayoutBinding.required(rootView, R.id.ImgEditContactName),
                (ImageView) HeaderLayoutBinding.required(rootView, R.id.ImgEditContactNumber), (ImageView) HeaderLayoutBinding.required(rootView, R.id.ImgMessage), (ImageView) HeaderLayoutBinding.required(rootView, R.id.ImgPhoto),
                (ImageView) HeaderLayoutBinding.required(rootView, R.id.ImgWhatsApp), (TextView) HeaderLayoutBinding.required(rootView, R.id.TxtDeleteContact), (TextView) HeaderLayoutBinding.required(rootView, R.id.TxtEditEmail),
                (TextView) HeaderLayoutBinding.required(rootView, R.id.TxtEditName), (TextView) HeaderLayoutBinding.required(rootView, R.id.TxtEditNumber), (TextView) HeaderLayoutBinding.required(rootView, R.id.TxtExportContact),
                (TextView) HeaderLayoutBinding.required(rootView, R.id.TxtName), (TextView) HeaderLayoutBinding.required(rootView, R.id.TxtNumber), (TextView) HeaderLayoutBinding.required(rootView, R.id.TxtShareContact),
                HeaderLayoutBinding.required(rootView, R.id.ViewEmail), HeaderLayoutBinding.required(rootView, R.id.ViewExportContact), HeaderLayoutBinding.required(rootView, R.id.ViewName),
                HeaderLayoutBinding.required(rootView, R.id.ViewNumber), HeaderLayoutBinding.required(rootView, R.id.ViewShare), (RelativeLayout) HeaderLayoutBinding.required(rootView, R.id.ad_view_container));
    }
}
