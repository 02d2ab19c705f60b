// Stand-in for play-services-base' zat (not served): only what com.google.android.gms.appset.zzb uses.
package com.google.android.gms.common.internal;

import android.accounts.Account;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class zat {
  public zat(int versionCode, Account account, int sessionId, GoogleSignInAccount signInAccountHint) {}
}
