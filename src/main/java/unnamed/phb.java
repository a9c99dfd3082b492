package unnamed;

public class phb {
    public static hx a(in7 p0, gmf p1) {
        return null;
    }
}
