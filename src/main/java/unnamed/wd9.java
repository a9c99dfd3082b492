package unnamed;

import com.google.firebase.analytics.FirebaseAnalytics;

import android.content.Context;

public class wd9 {
    public static FirebaseAnalytics a(vd9 p0, Context p1) {
        return null;
    }
}
