// Stand-in for play-services-ads' zzbb (not served): only what com.google.android.gms.appset.zzb uses.
package com.google.android.gms.ads.internal.util;

public final class zzbb {
  public zzbb(String s, int i) {}
}
