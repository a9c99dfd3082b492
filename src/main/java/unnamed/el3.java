package unnamed;

public class el3 {
    public static na a(Object p0, gmf p1, i07 p2) {
        return null;
    }
}
