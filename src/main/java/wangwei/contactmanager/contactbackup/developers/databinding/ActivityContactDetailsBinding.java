package wangwei.contactmanager.contactbackup.developers.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.internal.ads.zzua;

//generated from activity_contact_details.xml files
public final class ActivityContactDetailsBinding {

    public final zzua Header;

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

    public final View ViewEmail;

    public final View ViewExportContact;

    public final View ViewName;

    public final View ViewNumber;

    public final View ViewShare;

    public final RelativeLayout adViewContainer;

    public ActivityContactDetailsBinding(ConstraintLayout rootView, zzua Header, ImageView ImgCall, ImageView ImgEditContactEmail, ImageView ImgEditContactName, ImageView ImgEditContactNumber, ImageView ImgMessage, ImageView ImgPhoto, ImageView ImgWhatsApp, TextView TxtDeleteContact, TextView TxtEditEmail, TextView TxtEditName, TextView TxtEditNumber, TextView TxtExportContact, TextView TxtName, TextView TxtNumber, TextView TxtShareContact, View ViewEmail, View ViewExportContact, View ViewName, View ViewNumber, View ViewShare, RelativeLayout adViewContainer) {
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
}
