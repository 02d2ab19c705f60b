// Stand-in for play-services-ads' AdOverlayInfoParcel (not served): only what com.google.android.gms.appset.zzb uses.
package com.google.android.gms.ads.internal.overlay;

import android.os.IBinder;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.zzk;

/**
 * The constructor discards every argument, unlike the real parcel, which keeps them.
 */
public final class AdOverlayInfoParcel {
  public AdOverlayInfoParcel(zzc overlay, IBinder b3, IBinder b4, IBinder b5, IBinder b6, String s7, boolean z8, String s9,
      IBinder b10, int i11, int i12, String s13, VersionInfoParcel versionInfo, String s16, zzk settings, IBinder b18,
      String s19, String s24, String s25, IBinder b26, IBinder b27, IBinder b28, boolean z29, long l30) {}
}
