/*
 * Static provider returning the om0 that DependencyModule.INSTANCE.timestampTracker builds for the
 * given bih.
 */
package unnamed;

public class pk3 {
    public static om0 a(bih bih) {
        return DependencyModule.INSTANCE.timestampTracker(bih);
    }
}
