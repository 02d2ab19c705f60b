// Stand-in for play-services-auth' GoogleSignInAccount (not served): only what com.google.android.gms.appset.zzb uses.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.appset.zzb;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import java.util.List;

public final class GoogleSignInAccount extends AbstractSafeParcelable {
  @SuppressWarnings({"rawtypes", "unchecked"})
  public static final Parcelable.Creator<GoogleSignInAccount> CREATOR = (Parcelable.Creator) new zzb(15);

  public GoogleSignInAccount(int versionCode, String id, String idToken, String email, String displayName, Uri photoUrl,
      String serverAuthCode, long expirationTimeSecs, String obfuscatedIdentifier, List<Scope> grantedScopes,
      String givenName, String familyName) {}

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Writing throws in this stub, unlike play-services-auth, where the account's fields are
    // written into the Parcel.
    throw new UnsupportedOperationException("stand-in: only read by zzb");
  }
}
