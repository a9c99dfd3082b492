/*
 * Holds an hf5, a y9i and the FirebaseCrashlytics instance in public final fields set by the
 * constructor; it has no methods of its own.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class sb4 {
    public final hf5 hf5;
    public final y9i y9i;
    public final FirebaseCrashlytics firebaseCrashlytics;

    public sb4(hf5 hf5, y9i y9i, FirebaseCrashlytics firebaseCrashlytics) {
        this.hf5 = hf5;
        this.y9i = y9i;
        this.firebaseCrashlytics = firebaseCrashlytics;
    }
}
