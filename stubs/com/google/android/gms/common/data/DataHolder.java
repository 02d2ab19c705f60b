// Stand-in for play-services-base' DataHolder (not served): only what com.google.android.gms.appset.zzb uses.
package com.google.android.gms.common.data;

import android.database.CursorWindow;
import android.os.Bundle;

public final class DataHolder {
  /** column name -> index */
  public Bundle zab;
  /** first row of each window */
  public int[] zac;
  public final String[] zag;
  public final CursorWindow[] zah;

  /**
   * Status code and metadata are dropped; the SDK's DataHolder keeps both.
   */
  public DataHolder(int versionCode, String[] columns, CursorWindow[] windows, int statusCode, Bundle metadata) {
    this.zag = columns;
    this.zah = windows;
  }
}
