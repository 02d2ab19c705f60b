package wangwei.contactmanager.contactbackup.developers.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import wangwei.contactmanager.contactbackup.developers.databinding.HeaderLayoutBinding;

// Binding of activity_generator_qr_contact (zza email, zzb name, zzc number, zzd website, zze header,
// zzf root, zzf_2 QR button, zzg..zzj the field underlines, zzk ad container)
public final class ActivityGeneratorQrContactBinding {

    public final Object zza;

    public final Object zzb;

    public final Object zzc;

    public final Object zzd;

    public final Object zze;

    public final Object zzf;

    public final Object zzf_2;

    public final Object zzg;

    public final Object zzh;

    public final Object zzi;

    public final Object zzj;

    public final Object zzk;

    public ActivityGeneratorQrContactBinding(ConstraintLayout rootView, EditText EditTextEmail, EditText EditTextName, EditText EditTextNumber,
                 EditText EditTextWebSite, HeaderLayoutBinding Header, ImageView ImgQRGenerator, View ViewEmail, View ViewName,
                 View ViewNumber, View ViewWebSite, RelativeLayout adViewContainer) {
        this.zzf = rootView;
        this.zza = EditTextEmail;
        this.zzb = EditTextName;
        this.zzc = EditTextNumber;
        this.zzd = EditTextWebSite;
        this.zze = Header;
        this.zzf_2 = ImgQRGenerator;
        this.zzg = ViewEmail;
        this.zzh = ViewName;
        this.zzi = ViewNumber;
        this.zzj = ViewWebSite;
        this.zzk = adViewContainer;
    }
}
