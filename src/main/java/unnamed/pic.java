package unnamed;

public class pic {
    public static e04 a(rx4 p0, gmf p1, a04 p2, c04 p3) {
        return null;
    }
}
