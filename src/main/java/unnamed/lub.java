package unnamed;

public class lub {
    public static zu6 a(jye p0, gmf p1) {
        return null;
    }
}
