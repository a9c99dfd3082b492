/*
 * Implements hfj and keeps final references to an rx4, an abe and a vs4.
 */
package unnamed;

public class jfj implements hfj {
    public final rx4 rx4;
    public final abe abe;
    public final vs4 vs4;

    public jfj(rx4 rx4, abe abe, vs4 vs4) {
        this.rx4 = rx4;
        this.abe = abe;
        this.vs4 = vs4;
    }
}
