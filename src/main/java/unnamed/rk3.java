package unnamed;

public class rk3 {
    public static Object a() {
        return null;
    }
}
