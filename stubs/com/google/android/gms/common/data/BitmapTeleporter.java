// Stand-in for play-services-base' BitmapTeleporter (not served): only what com.google.android.gms.appset.zzb uses.
package com.google.android.gms.common.data;

import android.os.ParcelFileDescriptor;

public final class BitmapTeleporter {
  public BitmapTeleporter(int versionCode, ParcelFileDescriptor parcelFileDescriptor, int type) {}
}
