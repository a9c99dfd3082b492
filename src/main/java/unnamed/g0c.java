package unnamed;

public class g0c {
    public static Object a() {
        return null;
    }
}
