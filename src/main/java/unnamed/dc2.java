/*
 * Holds rx4, uh4, bih and pq5 instances in public final fields, all set by its single
 * four-argument constructor.
 */
package unnamed;

public class dc2 {
    public final rx4 rx4;
    public final uh4 uh4;
    public final bih bih;
    public final pq5 pq5;

    public dc2(rx4 rx4, uh4 uh4, bih bih, pq5 pq5) {
        this.rx4 = rx4;
        this.uh4 = uh4;
        this.bih = bih;
        this.pq5 = pq5;
    }
}
