package unnamed;

public class qub {
    public static kof a(jye p0, hm7 p1, xw1 p2, gm5 p3) {
        return null;
    }
}
