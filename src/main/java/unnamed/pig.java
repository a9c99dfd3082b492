package unnamed;

public class pig {
    public static Object a() {
        return null;
    }
}
