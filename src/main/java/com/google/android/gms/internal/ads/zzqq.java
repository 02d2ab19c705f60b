package com.google.android.gms.internal.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import wangwei.contactmanager.contactbackup.developers.R;

// The app's binding of contact_duplicate_item (zza root, zzb inner RecyclerView, zzc name); R8 gave it this name
public final class zzqq {

    public final View zza;

    public final View zzb;

    public final View zzc;

    private zzqq(View zza, View zzb, View zzc) {
        this.zza = zza;
        this.zzb = zzb;
        this.zzc = zzc;
    }

    public static zzqq inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.contact_duplicate_item, parent, false);
        return new zzqq(root, zzua.required(root, R.id.RvList), zzua.required(root, R.id.TxtContactName));
    }
}
