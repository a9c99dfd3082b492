package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class hx5 {
    public static FirebaseCrashlytics a(gx5 p0, pv5 p1) {
        return null;
    }
}
