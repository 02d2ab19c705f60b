// Stand-in for play-services-auth' GoogleSignInOptionsExtensionParcelable (not served): only what com.google.android.gms.appset.zzb uses.
package com.google.android.gms.auth.api.signin.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.appset.zzb;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Only the type argument is kept; the version code and bundle are dropped, and writing to a parcel
 * throws, where the real class writes its fields.
 */
public final class GoogleSignInOptionsExtensionParcelable extends AbstractSafeParcelable {
  @SuppressWarnings({"rawtypes", "unchecked"})
  public static final Parcelable.Creator<GoogleSignInOptionsExtensionParcelable> CREATOR = (Parcelable.Creator) new zzb(14);

  public final int zab;

  public GoogleSignInOptionsExtensionParcelable(int versionCode, int type, Bundle bundle) {
    this.zab = type;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    throw new UnsupportedOperationException("stand-in: only read by zzb");
  }
}
