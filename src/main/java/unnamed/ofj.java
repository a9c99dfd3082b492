/*
 * Holds an n5c and mc9 fixed at construction in final fields.
 */
package unnamed;

public class ofj {
    public final n5c n5c;
    public final mc9 mc9;

    public ofj(n5c n5c, mc9 mc9) {
        this.n5c = n5c;
        this.mc9 = mc9;
    }
}
