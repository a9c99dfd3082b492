/*
 * Holds one hm7 in a public final field set by the constructor.
 */
package unnamed;

public class pq5 {
    public final hm7 hm7;

    public pq5(hm7 hm7) {
        this.hm7 = hm7;
    }
}
