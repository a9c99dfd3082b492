package unnamed;

import com.google.firebase.analytics.FirebaseAnalytics;

public class vic {
    public static qd9 a(rx4 p0, FirebaseAnalytics p1) {
        return null;
    }
}
