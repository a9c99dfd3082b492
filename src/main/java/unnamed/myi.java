/*
 * Holds an l41, hm7, pq5 and uh4 fixed at construction; an m41 can serve as its l41.
 */
package unnamed;

public class myi {
    public final l41 l41;
    public final hm7 hm7;
    public final pq5 pq5;
    public final uh4 uh4;

    public myi(l41 l41, hm7 hm7, pq5 pq5, uh4 uh4) {
        this.l41 = l41;
        this.hm7 = hm7;
        this.pq5 = pq5;
        this.uh4 = uh4;
    }
}
