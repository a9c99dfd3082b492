package unnamed;

public class iid {
    public static Object a() {
        return null;
    }
}
