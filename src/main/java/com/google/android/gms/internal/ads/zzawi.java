package com.google.android.gms.internal.ads;

import android.view.View;

// The app's binding of contact_photo_extract_item (zza root, zzb delete, zzc menu, zzd photo, zze save, zzf share,
// zzg menu layout, zzh name); R8 gave it this name
public final class zzawi {

    public final View zza;

    public final View zzb;

    public final View zzc;

    public final View zzd;

    public final View zze;

    public final View zzf;

    public final View zzg;

    public final View zzh;

    public zzawi(View zza, View zzb, View zzc, View zzd, View zze, View zzf, View zzg, View zzh) {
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
