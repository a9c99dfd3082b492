package unnamed;

public class qic {
    public static us4 a(gmf p0, qe9 p1, d2a p2) {
        return null;
    }
}
