/*
 * Keeps a final reference to the zej given to its constructor.
 */
package unnamed;

public class k2e {
    public final zej zej;

    public k2e(zej zej) {
        this.zej = zej;
    }
}
