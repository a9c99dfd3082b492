package unnamed;

public class thb {
    public static my a(in7 p0, gmf p1) {
        return null;
    }
}
