/*
 * Holds an s, an n1 and a cmi, all final after construction.
 */
package unnamed;

public class vli {
    public final s s;
    public final n1 n1;
    public final cmi cmi;

    public vli(s s, n1 n1, cmi cmi) {
        this.s = s;
        this.n1 = n1;
        this.cmi = cmi;
    }
}
