// Stand-in for play-services-base' TelemetryData (not served): only what com.google.android.gms.appset.zzb uses.
package com.google.android.gms.common.internal;

import java.util.List;

public final class TelemetryData {
  public TelemetryData(int telemetryConfigVersion, List<MethodInvocation> methodInvocations) {}
}
