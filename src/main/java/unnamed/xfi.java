/*
 * Builds a new jwg from an hm7, a bk7, a zvg and a qe9 on each call.
 */
package unnamed;

public class xfi {
    public static jwg a(hm7 hm7, bk7 bk7, zvg zvg, qe9 qe9) {
        return new jwg(hm7, bk7, zvg, qe9);
    }
}
