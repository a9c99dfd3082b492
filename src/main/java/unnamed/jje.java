package unnamed;

public class jje {
    public static Object a() {
        return null;
    }
}
