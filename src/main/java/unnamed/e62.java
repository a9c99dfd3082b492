/*
 * Static factory passing pv5, gmf and a dagger.Lazy of in7 into a new yy5, so yy5 gets its in7
 * only when it calls get().
 */
package unnamed;

public class e62 {
    public static yy5 a(pv5 pv5, gmf gmf, dagger.Lazy<in7> in7Lazy) {
        return new yy5(pv5, gmf, in7Lazy);
    }
}
