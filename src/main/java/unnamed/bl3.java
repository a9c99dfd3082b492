/*
 * Returns the transactions kit that DependencyModule produces from the given nm7.
 */
package unnamed;

public class bl3 {
    public static hm7 a(nm7 nm7) {
        return DependencyModule.INSTANCE.transactionsKit(nm7);
    }
}
