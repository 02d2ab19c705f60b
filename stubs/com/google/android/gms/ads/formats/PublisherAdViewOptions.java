// Stand-in for play-services-ads' PublisherAdViewOptions (not served): only what com.google.android.gms.appset.zzb uses.
package com.google.android.gms.ads.formats;

import android.os.IBinder;

public final class PublisherAdViewOptions {
  public PublisherAdViewOptions(boolean manualImpressionsEnabled, IBinder appEventListener, IBinder delayedBannerAdListener) {}
}
