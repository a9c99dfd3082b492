/*
 * Returns DependencyModule's time source. Whether that object is shared is decided inside
 * DependencyModule.
 */
package unnamed;

public class al3 {
    public static reh a() {
        return DependencyModule.INSTANCE.timeSource();
    }
}
