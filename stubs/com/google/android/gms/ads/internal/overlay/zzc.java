// Stand-in for play-services-ads' zzc (not served): only what com.google.android.gms.appset.zzb uses.
package com.google.android.gms.ads.internal.overlay;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.appset.zzb;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * The constructor drops every argument, and writing to a parcel throws, where the real class
 * writes its fields.
 */
public final class zzc extends AbstractSafeParcelable {
  @SuppressWarnings({"rawtypes", "unchecked"})
  public static final Parcelable.Creator<zzc> CREATOR = (Parcelable.Creator) new zzb(8);

  public zzc(String s2, String s3, String s4, String s5, String s6, String s7, String s8, Intent intent,
      IBinder binder, boolean b) {}

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    throw new UnsupportedOperationException("stand-in: only read by zzb");
  }
}
