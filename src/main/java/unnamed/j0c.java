package unnamed;

public class j0c {
    public static Object a() {
        return null;
    }
}
