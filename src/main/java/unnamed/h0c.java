package unnamed;

public class h0c {
    public static Object a() {
        return null;
    }
}
