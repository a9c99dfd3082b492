/*
 * Holds an rx4 and the FirebaseAnalytics instance in public final fields; vic.a builds it from the
 * same two values in the same order.
 */
package unnamed;

import com.google.firebase.analytics.FirebaseAnalytics;

public class qd9 {
    public final rx4 rx4;
    public final FirebaseAnalytics firebaseAnalytics;

    public qd9(rx4 rx4, FirebaseAnalytics firebaseAnalytics) {
        this.rx4 = rx4;
        this.firebaseAnalytics = firebaseAnalytics;
    }
}
