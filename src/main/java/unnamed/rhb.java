package unnamed;

public class rhb {
    public static tx a(in7 p0, gmf p1) {
        return null;
    }
}
