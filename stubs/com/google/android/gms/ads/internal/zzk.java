// Stand-in for play-services-ads' zzk (not served): only what com.google.android.gms.appset.zzb uses.
package com.google.android.gms.ads.internal;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.appset.zzb;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * The constructor drops every argument, and writing to a parcel throws, where the real class
 * writes its fields.
 */
public final class zzk extends AbstractSafeParcelable {
  @SuppressWarnings({"rawtypes", "unchecked"})
  public static final Parcelable.Creator<zzk> CREATOR = (Parcelable.Creator) new zzb(12);

  public zzk(boolean z2, boolean z3, String s4, boolean z5, float f6, int i7, boolean z8, boolean z9, boolean z10) {}

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    throw new UnsupportedOperationException("stand-in: only read by zzb");
  }
}
