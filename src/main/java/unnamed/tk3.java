/*
 * Static provider returning the qs4 that DependencyModule.INSTANCE.deviceKit builds from the given
 * nm7.
 */
package unnamed;

public class tk3 {
    public static qs4 a(nm7 nm7) {
        return DependencyModule.INSTANCE.deviceKit(nm7);
    }
}
