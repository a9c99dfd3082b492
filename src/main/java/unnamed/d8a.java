/*
 * Keeps the lx it receives as its sole public final field.
 */
package unnamed;

public class d8a {
    public final lx lx;

    public d8a(lx lx) {
        this.lx = lx;
    }
}
