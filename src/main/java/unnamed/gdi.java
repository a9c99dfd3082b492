/*
 * Holds w8d, n1i, s1i and p1i references in public final fields, all set by its four-argument
 * constructor.
 */
package unnamed;

public class gdi {
    public final w8d w8d;
    public final n1i n1i;
    public final s1i s1i;
    public final p1i p1i;

    public gdi(w8d w8d, n1i n1i, s1i s1i, p1i p1i) {
        this.w8d = w8d;
        this.n1i = n1i;
        this.s1i = s1i;
        this.p1i = p1i;
    }
}
