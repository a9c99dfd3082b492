package unnamed;

public class ufi {
    public static md5 a(Object p0, Object p1) {
        return null;
    }
}
