/*
 * Instance factory method: a builds a new sb4 from an hf5, a y9i and a FirebaseCrashlytics
 * instance.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class e27 {
    public sb4 a(hf5 hf5, y9i y9i, FirebaseCrashlytics firebaseCrashlytics) {
        return new sb4(hf5, y9i, firebaseCrashlytics);
    }
}
