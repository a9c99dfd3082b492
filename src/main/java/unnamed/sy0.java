package unnamed;

public class sy0 {
    public static le5 a(qy0 p0, r01 p1, u01 p2) {
        return null;
    }
}
