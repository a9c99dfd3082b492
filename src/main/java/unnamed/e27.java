package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class e27 {
    public sb4 a(hf5 p0, y9i p1, FirebaseCrashlytics p2) {
        return null;
    }
}
