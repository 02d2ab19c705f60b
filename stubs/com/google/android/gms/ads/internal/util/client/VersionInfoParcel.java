// Stand-in for play-services-ads' VersionInfoParcel (not served): only what com.google.android.gms.appset.zzb uses.
package com.google.android.gms.ads.internal.util.client;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.appset.zzb;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * The constructor drops every argument, and writing to a parcel throws, where the real class
 * writes its fields.
 */
public final class VersionInfoParcel extends AbstractSafeParcelable {
  @SuppressWarnings({"rawtypes", "unchecked"})
  public static final Parcelable.Creator<VersionInfoParcel> CREATOR = (Parcelable.Creator) new zzb(10);

  public VersionInfoParcel(String afmaVersion, int buddyApkVersion, int clientJarVersion, boolean isClientJar,
      boolean isLiteSdk) {}

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    throw new UnsupportedOperationException("stand-in: only read by zzb");
  }
}
