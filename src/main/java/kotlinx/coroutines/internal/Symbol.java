package kotlinx.coroutines.internal;

import android.net.Uri;
import android.os.RemoteException;

import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.framework.FrameworkSQLiteProgram;

import com.google.android.gms.ads.internal.client.zzdh;
import com.google.android.gms.ads.internal.util.client.zzm;
import com.google.android.gms.internal.ads.zzdk;

import java.util.Map;
import java.util.Set;

public final class Symbol implements SupportSQLiteQuery {
    public static Symbol zzb;
    public final int $r8$classId;
    public String symbol;

    public Symbol(int i) {
        this.$r8$classId = i;
    }

    public Symbol(String str, int i) {
        this.$r8$classId = i;
        this.symbol = str;
    }

    @Override // androidx.sqlite.db.SupportSQLiteQuery
    public void bindTo(FrameworkSQLiteProgram frameworkSQLiteProgram) {
    }

    public Symbol() {
        this.$r8$classId = 5;
        this.symbol = (String) zzdk.zza_4.zze();
    }

    public Symbol(zzdh zzdhVar) {
        String str;
        this.$r8$classId = 2;
        try {
            str = zzdhVar.zze();
        } catch (RemoteException e) {
            zzm.zzh("", e);
            str = null;
        }
        this.symbol = str;
    }

    public String generateUrl(Map map) {
        Uri.Builder buildUpon = Uri.parse(this.symbol).buildUpon();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            buildUpon.appendQueryParameter((String) entry.getKey(), (String) entry.getValue());
        }
        return buildUpon.build().toString();
    }

    @Override // androidx.sqlite.db.SupportSQLiteQuery
    public String getSql() {
        return this.symbol;
    }

    @Override
    public String toString() {
        switch (this.$r8$classId) {
            case 0:
                StringBuilder sb = new StringBuilder("<");
                sb.append(this.symbol);
                sb.append('>');
                return sb.toString();
            case 1:
            default:
                return super.toString();
            case 2:
                return this.symbol;
        }
    }
}
