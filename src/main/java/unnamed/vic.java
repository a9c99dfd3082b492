/*
 * Static factory building a qd9 from an rx4 and the FirebaseAnalytics instance.
 */
package unnamed;

import com.google.firebase.analytics.FirebaseAnalytics;

public class vic {
    public static qd9 a(rx4 rx4, FirebaseAnalytics firebaseAnalytics) {
        return new qd9(rx4, firebaseAnalytics);
    }
}
