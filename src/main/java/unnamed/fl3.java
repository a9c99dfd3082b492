package unnamed;

public class fl3 {
    public static Object a() {
        return null;
    }
}
