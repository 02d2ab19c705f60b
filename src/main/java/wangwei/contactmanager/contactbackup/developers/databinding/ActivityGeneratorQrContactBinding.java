/*
 * Holds references to the views of the QR contact generator screen: four text fields with their
 * underline views, the header's nested binding, the QR image and the ad container. Instances come
 * only from the public constructor, so the caller finds every view itself and passes it in
 * parameter order; nothing is looked up or checked here.
 */
package wangwei.contactmanager.contactbackup.developers.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

// Binding of activity_generator_qr_contact (the View* fields are the underlines of the text fields)
public final class ActivityGeneratorQrContactBinding {

    public final EditText EditTextEmail;

    public final EditText EditTextName;

    public final EditText EditTextNumber;

    public final EditText EditTextWebSite;

    /**
     * Nested binding for the included header, whose own views sit in its zza, zzb and zzc fields.
     */
    public final HeaderLayoutBinding Header;

    public final ConstraintLayout rootView;

    public final ImageView ImgQRGenerator;

    public final View ViewEmail;

    public final View ViewName;

    public final View ViewNumber;

    public final View ViewWebSite;

    public final RelativeLayout adViewContainer;

    /**
     * Parameter order differs from field order, with rootView first; a null argument is stored as
     * is and only fails when the field is used.
     */
    public ActivityGeneratorQrContactBinding(ConstraintLayout rootView, EditText EditTextEmail, EditText EditTextName, EditText EditTextNumber,
                 EditText EditTextWebSite, HeaderLayoutBinding Header, ImageView ImgQRGenerator, View ViewEmail, View ViewName,
                 View ViewNumber, View ViewWebSite, RelativeLayout adViewContainer) {
        this.rootView = rootView;
        this.EditTextEmail = EditTextEmail;
        this.EditTextName = EditTextName;
        this.EditTextNumber = EditTextNumber;
        this.EditTextWebSite = EditTextWebSite;
        this.Header = Header;
        this.ImgQRGenerator = ImgQRGenerator;
        this.ViewEmail = ViewEmail;
        this.ViewName = ViewName;
        this.ViewNumber = ViewNumber;
        this.ViewWebSite = ViewWebSite;
        this.adViewContainer = adViewContainer;
    }
}
