// Stand-in for play-services-auth' GoogleSignInOptions (not served): only what com.google.android.gms.appset.zzb uses.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.appset.zzb;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import java.util.List;
import java.util.Map;

public final class GoogleSignInOptions extends AbstractSafeParcelable {
  @SuppressWarnings({"rawtypes", "unchecked"})
  public static final Parcelable.Creator<GoogleSignInOptions> CREATOR = (Parcelable.Creator) new zzb(16);

  public GoogleSignInOptions(int versionCode, List<Scope> scopes, Account account, boolean idTokenRequested,
      boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken, String serverClientId, String hostedDomain,
      Map<Integer, GoogleSignInOptionsExtensionParcelable> extensions, String logSessionId) {}

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Writing throws in this stub, unlike play-services-auth, where the sign-in options are
    // written into the Parcel.
    throw new UnsupportedOperationException("stand-in: only read by zzb");
  }
}
