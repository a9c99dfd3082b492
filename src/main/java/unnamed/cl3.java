/*
 * Static accessor: a() returns the nm7 that the DependencyModule singleton provides, keeping no
 * copy here.
 */
package unnamed;

public class cl3 {
    public static nm7 a() {
        return DependencyModule.INSTANCE.vivaSdk();
    }
}
