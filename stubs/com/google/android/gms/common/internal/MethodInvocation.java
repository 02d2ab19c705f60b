// Stand-in for play-services-base' MethodInvocation (not served): only what com.google.android.gms.appset.zzb uses.
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.appset.zzb;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class MethodInvocation extends AbstractSafeParcelable {
  @SuppressWarnings({"rawtypes", "unchecked"})
  public static final Parcelable.Creator<MethodInvocation> CREATOR = (Parcelable.Creator) new zzb(24);

  public MethodInvocation(int methodKey, int resultStatusCode, int connectionResultStatusCode, long startTimeMillis,
      long endTimeMillis, String callingModuleId, String callingEntryPoint, int serviceId, int latencyMillis) {}

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Throws in this stub, unlike the real class, which writes its fields to the parcel.
    throw new UnsupportedOperationException("stand-in: only read by zzb");
  }
}
