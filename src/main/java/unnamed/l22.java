/*
 * Keeps a final reference to a p26. l1i also takes a p26.
 */
package unnamed;

public class l22 {
    public final p26 p26;

    public l22(p26 p26) {
        this.p26 = p26;
    }
}
