package unnamed;

public class bjc {
    public static zvg a(cmf p0, kl7 p1, hm7 p2, td9 p3, rx4 p4, lx p5) {
        return null;
    }
}
