package unnamed;

import com.google.android.gms.internal.firebase_auth_api.zzqh;

public final class DefaultOptionsHolder {

    /**
     * Built once when the class is initialised, from the lambda passed to zzqh.a.
     */
    public static final l9l defaultOptions =
            zzqh.a(
                    () -> l9l.c().a(64).b(l9l.b.b).c());
}
