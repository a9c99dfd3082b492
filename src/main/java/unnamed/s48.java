package unnamed;

public class s48 {
    public static g48 a(r48 p0, n48 p1, td9 p2) {
        return null;
    }
}
