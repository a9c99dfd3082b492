package unnamed;

public class tic {
    public static ut4 a(rx4 p0, tt4 p1, us4 p2) {
        return null;
    }
}
