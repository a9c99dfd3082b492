/*
 * Keeps final references to four collaborators given at construction: an hm7, a bk7, a zvg and a
 * qe9.
 */
package unnamed;

public class jwg {
    public final hm7 hm7;
    public final bk7 bk7;
    public final zvg zvg;
    public final qe9 qe9;

    public jwg(hm7 hm7, bk7 bk7, zvg zvg, qe9 qe9) {
        this.hm7 = hm7;
        this.bk7 = bk7;
        this.zvg = zvg;
        this.qe9 = qe9;
    }
}
