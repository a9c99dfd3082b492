/*
 * Builds a new gwh from its eight arguments, passed through in order.
 */
package unnamed;

public class yfi {
    public static gwh a(zvg zvg, sn9 sn9, hm7 hm7, bk7 bk7, kl7 kl7, qe9 qe9, ngf ngf, n38 n38) {
        return new gwh(zvg, sn9, hm7, bk7, kl7, qe9, ngf, n38);
    }
}
