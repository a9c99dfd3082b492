package unnamed;

public class oub {
    public static s38 a(jye p0) {
        return null;
    }
}
