/*
 * Wires the views of the contact-backup screen layout into typed fields. inflate builds the layout
 * with no parent and hands it to bind, which looks up each view id under the root, casts it to its
 * widget type and passes all of them to the constructor. The Header view gets its own nested
 * HeaderLayoutBinding. Unlike the details and QR-history bindings, this class does not implement
 * ViewBinding, so it cannot be passed where that interface is expected.
 */
package wangwei.contactmanager.contactbackup.developers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import wangwei.contactmanager.contactbackup.developers.R;

//generated from activity_contact_backup.xml files
public final class ActivityContactBackupBinding {

    /**
     * Kept private and reachable only through getRoot.
     */
    private final ConstraintLayout rootView;

    public final HeaderLayoutBinding Header;

    public final ImageView ImgBackUpContact;

    public final ImageView ImgCancel;

    public final ImageView ImgDOC;

    public final ImageView ImgOk;

    public final ImageView ImgPDF;

    public final ImageView ImgVCF;

    public final ImageView ImgXLS;

    public final ConstraintLayout LayoutBackup;

    public final RecyclerView RvContactList;

    public final TextView TxtCount;

    public final TextView TxtSaveFile;

    public final ImageView TxtNoContact;

    public final RelativeLayout adViewContainer;

    /**
     * Arguments must arrive in this order; many share the ImageView type, so swapping two in bind
     * would still compile but wire the wrong views.
     */
    public ActivityContactBackupBinding(ConstraintLayout rootView, HeaderLayoutBinding Header, ImageView ImgBackUpContact, ImageView ImgCancel, ImageView ImgDOC, ImageView ImgOk, ImageView ImgPDF, ImageView ImgVCF, ImageView ImgXLS, ConstraintLayout LayoutBackup, RecyclerView RvContactList, TextView TxtCount, TextView TxtSaveFile, ImageView TxtNoContact, RelativeLayout adViewContainer) {
        this.rootView = rootView;
        this.Header = Header;
        this.ImgBackUpContact = ImgBackUpContact;
        this.ImgCancel = ImgCancel;
        this.ImgDOC = ImgDOC;
        this.ImgOk = ImgOk;
        this.ImgPDF = ImgPDF;
        this.ImgVCF = ImgVCF;
        this.ImgXLS = ImgXLS;
        this.LayoutBackup = LayoutBackup;
        this.RvContactList = RvContactList;
        this.TxtCount = TxtCount;
        this.TxtSaveFile = TxtSaveFile;
        this.TxtNoContact = TxtNoContact;
        this.adViewContainer = adViewContainer;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityContactBackupBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false means no parent layout params are applied, and the
        // root comes back detached for the caller to attach.
        return bind(inflater.inflate(R.layout.activity_contact_backup, null, false));
    }

    public static ActivityContactBackupBinding bind(View rootView) {
        // The root cast throws ClassCastException if the layout's top view is not a
        // ConstraintLayout, and each per-id cast does the same for a mismatched widget type.
        return new ActivityContactBackupBinding((ConstraintLayout) rootView, HeaderLayoutBinding.bind(HeaderLayoutBinding.required(rootView, R.id.Header)),
                (ImageView) HeaderLayoutBinding.required(rootView, R.id.ImgBackUpContact), (ImageView) HeaderLayoutBinding.required(rootView, R.id.ImgCancel),
                (ImageView) HeaderLayoutBinding.required(rootView, R.id.ImgDOC), (ImageView) HeaderLayoutBinding.required(rootView, R.id.ImgOk),
                (ImageView) HeaderLayoutBinding.required(rootView, R.id.ImgPDF), (ImageView) HeaderLayoutBinding.required(rootView, R.id.ImgVCF),
                (ImageView) HeaderLayoutBinding.required(rootView, R.id.ImgXLS), (ConstraintLayout) HeaderLayoutBinding.required(rootView, R.id.LayoutBackup),
                (RecyclerView) HeaderLayoutBinding.required(rootView, R.id.RvContactList), (TextView) HeaderLayoutBinding.required(rootView, R.id.TxtCount),
                (TextView) HeaderLayoutBinding.required(rootView, R.id.TxtSaveFile), (ImageView) HeaderLayoutBinding.required(rootView, R.id.TxtNoContact),
                (RelativeLayout) HeaderLayoutBinding.required(rootView, R.id.ad_view_container));
    }
}
