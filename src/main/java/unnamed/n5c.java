/*
 * Holds rx4, c5c and bih fixed at construction; ofj takes an n5c.
 */
package unnamed;

public class n5c {
    public final rx4 rx4;
    public final c5c c5c;
    public final bih bih;

    public n5c(rx4 rx4, c5c c5c, bih bih) {
        this.rx4 = rx4;
        this.c5c = c5c;
        this.bih = bih;
    }
}
