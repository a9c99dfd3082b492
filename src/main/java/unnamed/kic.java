package unnamed;

public class kic {
    public static mz a(rx4 p0, lx p1, nm7 p2, gmf p3) {
        return null;
    }
}
