package unnamed;

public class ric {
    public static i90 a(cmf p0, pac p1, us4 p2, lx p3) {
        return null;
    }
}
