/*
 * Ignores both arguments and returns the process-wide FirebaseCrashlytics instance from
 * getInstance.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class hx5 {
    public static FirebaseCrashlytics a(gx5 gx5, pv5 pv5) {
        return FirebaseCrashlytics.getInstance();
    }
}
