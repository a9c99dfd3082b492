package unnamed;

public class ajc {
    public static u7f a(rx4 p0, lx p1, gmf p2) {
        return null;
    }
}
