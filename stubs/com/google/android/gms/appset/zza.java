// Stand-in for play-services-appset' zza (not served): only what com.google.android.gms.appset.zzb uses.
package com.google.android.gms.appset;

public final class zza {
  public zza(String s1, String s2) {}
}
