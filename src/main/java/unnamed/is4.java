/*
 * View model that stores its application and nine collaborators in final fields, and none of them
 * is lazy. Unlike i0g, it takes wp5 directly, so a wp5 is always built before an is4 can exist.
 */
package unnamed;

public class is4 extends androidx.lifecycle.ViewModel {
    public final android.app.Application application;
    public final cmf cmf;
    public final rq5 rq5;
    public final jq5 jq5;
    public final q90 q90;
    public final wp5 wp5;
    public final dq5 dq5;
    public final udi udi;
    public final y9i y9i;
    public final qd9 qd9;

    public is4(android.app.Application application, cmf cmf, rq5 rq5, jq5 jq5, q90 q90, wp5 wp5, dq5 dq5, udi udi, y9i y9i, qd9 qd9) {
        this.application = application;
        this.cmf = cmf;
        this.rq5 = rq5;
        this.jq5 = jq5;
        this.q90 = q90;
        this.wp5 = wp5;
        this.dq5 = dq5;
        this.udi = udi;
        this.y9i = y9i;
        this.qd9 = qd9;
    }
}
