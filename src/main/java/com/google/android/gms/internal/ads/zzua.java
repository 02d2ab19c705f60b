package com.google.android.gms.internal.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import wangwei.contactmanager.contactbackup.developers.R;

// The app's binding of header_layout (zza back, zzb right image, zzc title) and of
// contact_duplicate_inner_item (zza root, zzb check image, zzc name); R8 gave it this name
public final class zzua {

    public final View zza;

    public final View zzb;

    public final View zzc;

    private zzua(View zza, View zzb, View zzc) {
        this.zza = zza;
        this.zzb = zzb;
        this.zzc = zzc;
    }

    public static zzua bind(View rootView) {
        return new zzua(required(rootView, R.id.ImgBack), required(rootView, R.id.ImgMenu), required(rootView, R.id.TxtHeader));
    }

    public static zzua inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.contact_duplicate_inner_item, parent, false);
        return new zzua(root, required(root, R.id.ImgContactSelect), required(root, R.id.TxtContactName));
    }

    public static View required(View rootView, int id) {
        View view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
