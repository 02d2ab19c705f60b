// Stand-in for play-services-appset' zzc (not served): only what com.google.android.gms.appset.zzb uses.
package com.google.android.gms.appset;

public final class zzc {
  public zzc(String s1, int i2) {}
}
