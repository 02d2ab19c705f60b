package wangwei.contactmanager.contactbackup.developers.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.zzua;

//generated from activity_contact_backup.xml files
public final class ActivityContactBackupBinding {

    public final zzua Header;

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

    public final ImageView TxtNoContact;

    public final RelativeLayout adViewContainer;

    public ActivityContactBackupBinding(ConstraintLayout rootView, zzua Header, ImageView ImgBackUpContact, ImageView ImgCancel, ImageView ImgDOC, ImageView ImgOk, ImageView ImgPDF, ImageView ImgVCF, ImageView ImgXLS, ConstraintLayout LayoutBackup, RecyclerView RvContactList, TextView TxtCount, ImageView TxtNoContact, RelativeLayout adViewContainer) {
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
        this.TxtNoContact = TxtNoContact;
        this.adViewContainer = adViewContainer;
    }
}
