package unnamed;

public class tfi {
    public static u74 a(Object p0, Object p1) {
        return null;
    }
}
