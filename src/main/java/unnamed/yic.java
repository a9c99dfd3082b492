package unnamed;

public class yic {
    public static f8a a(rx4 p0, gmf p1, d8a p2, h8a p3) {
        return null;
    }
}
