// Stand-in for play-services-base' zav (not served): only what com.google.android.gms.appset.zzb uses.
package com.google.android.gms.common.internal;

import android.os.IBinder;
import com.google.android.gms.common.ConnectionResult;

public final class zav {
  public zav(int versionCode, IBinder accountAccessor, ConnectionResult connectionResult, boolean saveDefaultAccount,
      boolean isFromCrossClientAuth) {}
}
