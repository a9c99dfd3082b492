package unnamed;

public class ry0 {
    public static wr3 a(qy0 p0, vjg p1, le5 p2, hq5 p3) {
        return null;
    }
}
