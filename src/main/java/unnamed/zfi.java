package unnamed;

public class zfi {
    public static Object a() {
        return null;
    }
}
