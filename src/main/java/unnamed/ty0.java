package unnamed;

public class ty0 {
    public static hq5 a(qy0 p0, r01 p1, nm7 p2) {
        return null;
    }
}
