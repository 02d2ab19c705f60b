// Stand-in for play-services-base' zax (not served): only what com.google.android.gms.appset.zzb uses.
package com.google.android.gms.common.internal;

import com.google.android.gms.common.api.Scope;

public final class zax {
  public zax(int versionCode, int clientPlayServicesVersion, int callingPackage, Scope[] scopes) {}
}
