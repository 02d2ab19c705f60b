// Stand-in for play-services-base' WebImage (not served): only what com.google.android.gms.appset.zzb uses.
package com.google.android.gms.common.images;

import android.net.Uri;

public final class WebImage {
  public WebImage(int versionCode, Uri url, int width, int height) {}
}
