package unnamed;

public class mub {
    public static av6 a(jye p0, gmf p1) {
        return null;
    }
}
