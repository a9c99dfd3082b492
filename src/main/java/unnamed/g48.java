/*
 * Keeps an n48 and a td9 passed at construction in public final fields.
 */
package unnamed;

public class g48 {
    public final n48 n48;
    public final td9 td9;

    public g48(n48 n48, td9 td9) {
        this.n48 = n48;
        this.td9 = td9;
    }
}
