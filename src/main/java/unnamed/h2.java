package unnamed;

public class h2 {
    public static c2 a(g2 p0, bjd p1, rx4 p2) {
        return null;
    }
}
