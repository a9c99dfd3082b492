package unnamed;

public class xfi {
    public static jwg a(hm7 p0, bk7 p1, zvg p2, qe9 p3) {
        return null;
    }
}
