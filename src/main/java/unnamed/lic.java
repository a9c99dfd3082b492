package unnamed;

public class lic {
    public static j90 a(rx4 p0, cmf p1, i90 p2, ut4 p3, us4 p4) {
        return null;
    }
}
