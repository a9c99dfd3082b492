/*
 * Static factory that builds an emi without arguments, the same as j0c.
 */
package unnamed;

public class k0c {
    public static emi a() {
        return new emi();
    }
}
