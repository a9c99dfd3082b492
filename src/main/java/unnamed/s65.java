package unnamed;

public class s65 {
    public static g65 a(cmf p0, lx p1, wy p2, rx4 p3) {
        return null;
    }
}
