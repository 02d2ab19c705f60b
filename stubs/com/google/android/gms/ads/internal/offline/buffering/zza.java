// Stand-in for play-services-ads' zza (not served): only what com.google.android.gms.appset.zzb uses.
package com.google.android.gms.ads.internal.offline.buffering;

public final class zza {
  public zza(String s1, String s2, String s3) {}
}
