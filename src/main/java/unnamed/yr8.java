package unnamed;

public class yr8 {
    public static as8 a(wr8 p0, azf p1, suc p2) {
        return null;
    }
}
