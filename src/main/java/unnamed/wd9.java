/*
 * Returns the FirebaseAnalytics instance for the given Context, which that library keeps as a
 * process-wide singleton.
 */
package unnamed;

import android.content.Context;
import com.google.firebase.analytics.FirebaseAnalytics;

public class wd9 {
    public static FirebaseAnalytics a(vd9 vd9, Context context) {
        return FirebaseAnalytics.getInstance(context);
    }
}
