package unnamed;

public class sic {
    public static tt4 a(us4 p0, lx p1) {
        return null;
    }
}
