package unnamed;

public class hub {
    public static xw1 a(jye p0, rx4 p1) {
        return null;
    }
}
