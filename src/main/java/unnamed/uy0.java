package unnamed;

public class uy0 {
    public static vjg a(qy0 p0, r01 p1, u01 p2) {
        return null;
    }
}
