package unnamed;

public class yfi {
    public static gwh a(zvg p0, sn9 p1, hm7 p2, bk7 p3, kl7 p4, qe9 p5, ngf p6, n38 p7) {
        return null;
    }
}
