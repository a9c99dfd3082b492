package unnamed;

public class hid {
    public static Object a() {
        return null;
    }
}
