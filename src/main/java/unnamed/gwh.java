/*
 * Groups eight dependencies, zvg, sn9, hm7, bk7, kl7, qe9, ngf and n38, into public final fields
 * set once by its constructor. The kl7 can be a gmf settings store, since gmf implements kl7, and
 * a qe9 comes from fj7's factory.
 */
package unnamed;

public class gwh {
    public final zvg zvg;
    public final sn9 sn9;
    public final hm7 hm7;
    public final bk7 bk7;
    public final kl7 kl7;
    public final qe9 qe9;
    public final ngf ngf;
    public final n38 n38;

    public gwh(zvg zvg, sn9 sn9, hm7 hm7, bk7 bk7, kl7 kl7, qe9 qe9, ngf ngf, n38 n38) {
        this.zvg = zvg;
        this.sn9 = sn9;
        this.hm7 = hm7;
        this.bk7 = bk7;
        this.kl7 = kl7;
        this.qe9 = qe9;
        this.ngf = ngf;
        this.n38 = n38;
    }
}
