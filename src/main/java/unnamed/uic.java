package unnamed;

public class uic {
    public static in7 a(rx4 p0, yx p1, cj7 p2) {
        return null;
    }
}
