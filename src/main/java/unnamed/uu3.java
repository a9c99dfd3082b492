package unnamed;

public class uu3 {
    public static zu3 a(ao0 p0, gf p1, rx4 p2, ag p3) {
        return null;
    }
}
