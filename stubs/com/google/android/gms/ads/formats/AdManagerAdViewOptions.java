// Stand-in for play-services-ads' AdManagerAdViewOptions (not served): only what com.google.android.gms.appset.zzb uses.
package com.google.android.gms.ads.formats;

import android.os.IBinder;

public final class AdManagerAdViewOptions {
  public AdManagerAdViewOptions(boolean manualImpressionsEnabled, IBinder appEventListener) {}
}
