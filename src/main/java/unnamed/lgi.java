package unnamed;

public class lgi {
    public static h2g a(rx4 p0, gmf p1, azf p2) {
        return null;
    }
}
