package wangwei.contactmanager.contactbackup.developers.databinding;

import android.view.View;

// Binding of contact_photo_extract_item (zza root, zzb delete, zzc menu, zzd photo, zze save, zzf share,
// zzg menu layout, zzh name)
public final class ContactPhotoExtractItemBinding {

    public final View zza;

    public final View zzb;

    public final View zzc;

    public final View zzd;

    public final View zze;

    public final View zzf;

    public final View zzg;

    public final View zzh;

    /**
     * All fields are typed View, so callers cast each to its widget type. The argument order
     * follows the zz letters in the class comment.
     */
    public ContactPhotoExtractItemBinding(View zza, View zzb, View zzc, View zzd, View zze, View zzf, View zzg, View zzh) {
        this.zza = zza;
        this.zzb = zzb;
        this.zzc = zzc;
        this.zzd = zzd;
        this.zze = zze;
        this.zzf = zzf;
        this.zzg = zzg;
        this.zzh = zzh;
    }
}
