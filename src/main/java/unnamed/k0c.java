package unnamed;

public class k0c {
    public static Object a() {
        return null;
    }
}
