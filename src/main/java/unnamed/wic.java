package unnamed;

public class wic {
    public static sn9 a(ex p0, kl7 p1, hm7 p2) {
        return null;
    }
}
