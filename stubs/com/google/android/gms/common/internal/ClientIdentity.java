// Stand-in for play-services-base' ClientIdentity (not served): only what com.google.android.gms.appset.zzb uses.
package com.google.android.gms.common.internal;

public final class ClientIdentity {
  public ClientIdentity(int uid, String packageName) {}
}
